/*
 * Abstract component base that only declares its type and family strings, both equal.
 */
package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

public abstract class UIMp3Player extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.Mp3Player";
	public static final String COMPONENT_FAMILY = "br.com.valroria.Mp3Player";

}
