/*
 * UIOutput subclass that only declares its component type and family strings, both set
 * identically.
 */
package br.com.valroria.component;

import javax.faces.component.UIOutput;

public abstract class UIOutputCurrency extends UIOutput {
	
	public static final String COMPONENT_TYPE = "br.com.valroria.OutputCurrency";
	public static final String COMPONENT_FAMILY = "br.com.valroria.OutputCurrency";
	
}
