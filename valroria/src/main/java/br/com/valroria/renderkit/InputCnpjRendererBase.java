/*
 * Renders and decodes a UIInputCnpj field whose value may be shown in the form 00.000.000/0000-00.
 * decode copies the request parameter into the submitted value. getConvertedValue strips '.', '/'
 * and '-' and converts the text to an object. getInputValue and getFormattedValue convert the
 * other way and rebuild that punctuation. Masking on either side happens only when useMask is true
 * and submitWithMask is false, so in that case the converter always sees bare digits.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputCnpj;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputCnpjRendererBase extends HeaderResourcesRendererBase
{
    public InputCnpjRendererBase()
    {
    }

    @Override
    public void decode(FacesContext context, UIComponent component) {
		ExternalContext external = context.getExternalContext();
		Map requestParams = external.getRequestParameterMap();

		UIInputCnpj inputCnpj = (UIInputCnpj) component;
		String clientId = inputCnpj.getClientId(context);
		String submittedValue = (String) requestParams.get(clientId);

		// An absent parameter leaves the component's submitted value as it was.
		if (submittedValue != null) {
			inputCnpj.setSubmittedValue(submittedValue);
		}
	}

    public String getInputValue(FacesContext context, UIComponent component) {
		UIInputCnpj input = (UIInputCnpj) component;

		// A pending submitted value wins over the model value, so text not yet accepted is shown
		// as typed.
		Object value = input.getSubmittedValue();

		if (value == null) {
			value = input.getValue();
		}
		try {
			return getFormattedValue(context, component, value);
		} catch (Exception e) {
			// Any failure in conversion or masking falls back to the unformatted value, which must
			// then be a String or null.
			return (String) value;
		}
	}

    public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
		String valueString = (String) submittedValue;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = null;
		UIInputCnpj input = (UIInputCnpj) component;
		converter = input.getConverter();
		valueString = removeMaskIfNeed(valueString, input);
		// The component's own converter takes precedence; Util derives one from the value
		// expression only when none is set.
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context,valueExpression);
		}
		return converter.getAsObject(context,component, valueString);
	}

    protected String getFormattedValue(FacesContext context, UIComponent component, Object currentValue) throws ConverterException {
		// Null renders as an empty field rather than reaching the converter.
		if (currentValue == null) {
			return "";
		}
		UIInputCnpj input = (UIInputCnpj) component;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = input.getConverter();
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context,valueExpression);
		}
		String valueString = converter.getAsString(context, component, currentValue);
		valueString = addMaskIfNeed(input, valueString);
		return valueString;
	}

    private String removeMaskIfNeed(String valueString, UIInputCnpj inputCnpj) {
		// Both attributes must be present, because a null would fail unboxing in the condition.
		Boolean submitWithMask = (Boolean) inputCnpj.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCnpj.getAttributes().get("useMask");
		String noMaskValue = valueString;
		if (!submitWithMask && useMask) {
			// Removes every '.', '/' and '-', not only those in mask positions.
			noMaskValue = valueString.replace(".", "").replace("/", "").replace("-", "");
		}
		return noMaskValue;
	}

    private String addMaskIfNeed(UIInputCnpj inputCnpj, String valueString) {
		Boolean submitWithMask = (Boolean) inputCnpj.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCnpj.getAttributes().get("useMask");
		if (!submitWithMask && useMask) {
			valueString = valueString.replace(".", "").replace("/", "").replace("-", "");
			// Existing punctuation is stripped first so it is not doubled; "12345678901234"
			// becomes "12.345.678/9012-34". Fewer than fourteen characters make substring throw,
			// and getInputValue catches that.
			valueString = new StringBuffer().append(valueString.substring(0, 2)).append(".").append(valueString.substring(2, 5)).append(".").append(valueString.substring(5, 8)).append("/").append(valueString.substring(8, 12)).append("-").append(valueString.substring(12, 14)).toString();
		}
		return valueString;
	}
}
