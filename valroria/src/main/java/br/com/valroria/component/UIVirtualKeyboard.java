package br.com.valroria.component;

import javax.faces.component.UIInput;

/**
 * UIInput subclass that only declares its component type and family strings, both the same value.
 */
public abstract class UIVirtualKeyboard extends UIInput {
	
	public static final String COMPONENT_TYPE = "br.com.valroria.VirtualKeyboard";
	public static final String COMPONENT_FAMILY = "br.com.valroria.VirtualKeyboard";
}
