/*
 * Abstract component base that only declares its type and family strings, both the same value.
 */
package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

public abstract class UIOutputCnpj extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.OutputCnpj";
	public static final String COMPONENT_FAMILY = "br.com.valroria.OutputCnpj";

}
