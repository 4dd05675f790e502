/*
 * Handles a password field with a strength indicator across the request cycle. decode copies the
 * raw parameter into the component, and getConvertedValue turns it into the model type.
 * doEncodeEnd writes the indicator script, the password input and an empty span. The input and
 * span are linked only through the derived id passed to the oninput handler.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIPasswordStrength;
import br.com.valroria.component.util.Util;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public class PasswordStrengthRenderer extends HeaderResourcesRendererBase {

	public void decode(FacesContext context, UIComponent component) {
		String submittedValue = (String) context.getExternalContext().getRequestParameterMap().get(component.getClientId(context));
		// A missing parameter leaves the submitted value unset, so the component is treated as not
		// submitted in this request.
		if (submittedValue != null) {
			((UIPasswordStrength) component).setSubmittedValue(submittedValue);
		}
	}

	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
		Converter converter = ((UIPasswordStrength) component).getConverter();
		// Without an explicit converter, one is chosen from the value expression through
		// Util.getConverterByValueExpression.
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, component.getValueExpression("value"));
		}
		return converter.getAsObject(context, component, (String) submittedValue);
	}

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		String clientId = component.getClientId(context);
		// Suffixing the client id gives the indicator span an id unique to this input.
		String strengthId = clientId + ":strength";

		writer.startElement("script", component);
		getUtils().writeAttribute(writer, "src", getResource("/br/com/valroria/renderkit/html/script/passwordStrength.js").getUri(context, component));
		getUtils().writeAttribute(writer, "type", "text/javascript");
		writer.endElement("script");

		writer.startElement("input", component);
		getUtils().writeAttribute(writer, "id", clientId);
		getUtils().writeAttribute(writer, "name", clientId);
		// Each keystroke passes the input element and the span id to the script's function, which
		// updates the span.
		getUtils().writeAttribute(writer, "oninput", "valroriaPasswordStrength(this, '" + strengthId + "');");
		// No value attribute is written, so a redisplayed form always shows an empty password
		// field.
		getUtils().writeAttribute(writer, "type", "password");
		writer.endElement("input");

		writer.startElement("span", component);
		getUtils().writeAttribute(writer, "id", strengthId);
		writer.endElement("span");

	}

}
