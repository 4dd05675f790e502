/*
 * Outputs the calendar component's formatted value as escaped text with no wrapping element.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.renderkit.OutputCalendarRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class OutputCalendarRenderer extends OutputCalendarRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
		String formattedValue = getFormattedValue(context, component);
		// A null formatted value writes nothing, so the component leaves no trace in the page.
		if (formattedValue != null) {
			writer.writeText(formattedValue, null);
		}
	}

}
