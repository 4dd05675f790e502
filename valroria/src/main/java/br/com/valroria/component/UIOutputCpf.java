/*
 * Abstract component base that only declares its type and family strings, both equal.
 */
package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

public abstract class UIOutputCpf extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.OutputCpf";
	public static final String COMPONENT_FAMILY = "br.com.valroria.OutputCpf";

}
