/*
 * Writes one text input for the email component. The id and name are both the client id, and the
 * value is taken from getInputValue in the base renderer. No client-side script or mask is added.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.renderkit.InputEmailRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class InputEmailRenderer extends InputEmailRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
		String clientId = component.getClientId(context);
		writer.startElement("input", component);
		getUtils().writeAttribute(writer, "id", clientId);
		getUtils().writeAttribute(writer, "name", clientId);
		getUtils().writeAttribute(writer, "type", "text");
		getUtils().writeAttribute(writer, "value", getInputValue(context, component));
		writer.endElement("input");
	}

}
