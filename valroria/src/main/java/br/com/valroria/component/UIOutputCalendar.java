/*
 * Abstract component base that only declares its type and family strings, both the same value.
 */
package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

public abstract class UIOutputCalendar extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.OutputCalendar";
	public static final String COMPONENT_FAMILY = "br.com.valroria.OutputCalendar";

}
