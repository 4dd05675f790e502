/*
 * Renders and decodes a UIInputCpf field whose value may be shown in the form 000.000.000-00.
 * decode copies the request parameter into the submitted value. getConvertedValue strips '.' and
 * '-' and converts the text to an object. getInputValue and getFormattedValue convert the other
 * way and rebuild the punctuation. Masking on either side happens only when useMask is true and
 * submitWithMask is false, so in that case the converter always sees bare digits.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputCpf;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputCpfRendererBase extends HeaderResourcesRendererBase
{
    public InputCpfRendererBase()
    {
    }

    @Override
    public void decode(FacesContext context, UIComponent component) {
		ExternalContext external = context.getExternalContext();
		Map requestParams = external.getRequestParameterMap();

		UIInputCpf inputCpf = (UIInputCpf) component;
		String clientId = inputCpf.getClientId(context);
		String submittedValue = (String) requestParams.get(clientId);

		// An absent parameter leaves the component's submitted value as it was.
		if (submittedValue != null) {
			inputCpf.setSubmittedValue(submittedValue);
		}
	}

    public String getInputValue(FacesContext context, UIComponent component) {
		UIInputCpf input = (UIInputCpf) component;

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
		UIInputCpf input = (UIInputCpf) component;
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
		UIInputCpf input = (UIInputCpf) component;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = input.getConverter();
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context,valueExpression);
		}
		String valueString = converter.getAsString(context, component, currentValue);
		valueString = addMaskIfNeed(input, valueString);
		return valueString;
	}

    private String removeMaskIfNeed(String valueString, UIInputCpf inputCpf) {
		// Both attributes must be present, because a null would fail unboxing in the condition.
		Boolean submitWithMask = (Boolean) inputCpf.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCpf.getAttributes().get("useMask");
		String noMaskValue = valueString;
		if (!submitWithMask && useMask) {
			noMaskValue = valueString.replace(".", "").replace("-", "");
		}
		return noMaskValue;
	}

    private String addMaskIfNeed(UIInputCpf inputCpf, String valueString) {
		Boolean submitWithMask = (Boolean) inputCpf.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCpf.getAttributes().get("useMask");
		if (!submitWithMask && useMask) {
			valueString = valueString.replace(".", "").replace("-", "");
			// Existing punctuation is stripped first so it is not doubled; "12345678901" becomes
			// "123.456.789-01". Fewer than eleven characters make substring throw, and
			// getInputValue catches that.
			valueString = new StringBuffer().append(valueString.substring(0, 3)).append(".").append(valueString.substring(3, 6)).append(".").append(valueString.substring(6, 9)).append("-").append(valueString.substring(9, 11)).toString();
		}
		return valueString;
	}
}
