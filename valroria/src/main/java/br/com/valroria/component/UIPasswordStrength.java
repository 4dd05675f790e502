/*
 * UIInput subclass that only declares its component type and family strings, both equal.
 */
package br.com.valroria.component;

import javax.faces.component.UIInput;

public abstract class UIPasswordStrength extends UIInput {
	
	public static final String COMPONENT_TYPE = "br.com.valroria.PasswordStrength";
	public static final String COMPONENT_FAMILY = "br.com.valroria.PasswordStrength";
	
}
