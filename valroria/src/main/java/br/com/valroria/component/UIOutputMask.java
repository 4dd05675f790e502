/*
 * UIOutput subclass that only declares its component type and family strings.
 */
package br.com.valroria.component;

import javax.faces.component.UIOutput;

public abstract class UIOutputMask extends UIOutput {
	
	public static final String COMPONENT_TYPE = "br.com.valroria.OutputMask";
	public static final String COMPONENT_FAMILY = "br.com.valroria.OutputMask";
	
}
