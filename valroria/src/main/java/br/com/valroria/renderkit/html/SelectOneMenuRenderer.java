/*
 * Renders a UISelectOneMenu as an HTML select built from the component's list attribute. Each
 * element becomes an option whose value is its position in the list, and whose text comes from
 * getLabelAttribute using the label attribute. An optional leading prompt option can be written
 * first.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UISelectOneMenu;
import br.com.valroria.renderkit.SelectOneMenuRendererBase;

import java.io.IOException;
import java.util.Collection;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class SelectOneMenuRenderer extends SelectOneMenuRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		UISelectOneMenu select = (UISelectOneMenu) component;
		String clientId = select.getClientId(context);
		String label = (String) select.getAttributes().get("label");
		Boolean useFirstOption = (Boolean) select.getAttributes().get("useFirstOption");
		Collection<?> list = (Collection<?>) select.getAttributes().get("list");

		writer.startElement("select", select);
		getUtils().writeAttribute(writer, "id", clientId);
		getUtils().writeAttribute(writer, "name", clientId);
		// The prompt option uses value -1, outside the 0-based index range, so it never matches a
		// list entry.
		if (useFirstOption) {
			writer.startElement("option", select);
			getUtils().writeAttribute(writer, "value", "-1");
			writer.writeText("Selecione", null);
			writer.endElement("option");
		}
		// A null list yields an empty select, holding only the prompt option when it is enabled.
		if (list != null) {
			int i = 0;
			for (Object element : list) {
				writer.startElement("option", select);
				// Values are positions, not the elements themselves: the third element gets value
				// 2, so a submitted value identifies an element only by this iteration order.
				getUtils().writeAttribute(writer, "value", String.valueOf(i++));
				// isSelected decides per element whether to mark it as the chosen option.
				if (isSelected(select, element)) {
					getUtils().writeAttribute(writer, "selected", "selected");
				}
				writer.writeText(getLabelAttribute(element, label), null);
				writer.endElement("option");
			}
		}
		writer.endElement("select");

	}

}
