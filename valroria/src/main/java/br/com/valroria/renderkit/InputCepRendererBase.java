/*
 * Renders and decodes a UIInputCep field whose value may be shown with a hyphen after the fifth
 * character. decode copies the request parameter into the submitted value. getConvertedValue
 * strips the hyphen and converts the text to an object. getInputValue and getFormattedValue
 * convert the other way and put the hyphen back. Masking on either side happens only when useMask
 * is true and submitWithMask is false, so in that case the converter always sees bare digits.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputCep;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputCepRendererBase extends HeaderResourcesRendererBase
{
    public InputCepRendererBase()
    {
    }

    @Override
    public void decode(FacesContext context, UIComponent component) {
		ExternalContext external = context.getExternalContext();
		Map requestParams = external.getRequestParameterMap();

		UIInputCep inputCep = (UIInputCep) component;
		String clientId = inputCep.getClientId(context);
		String submittedValue = (String) requestParams.get(clientId);
		
		// An absent parameter leaves the component's submitted value as it was.
		if (submittedValue != null) {
			inputCep.setSubmittedValue(submittedValue);
		}
	}
	
    public String getInputValue(FacesContext context, UIComponent component) {
		UIInputCep input = (UIInputCep) component;
		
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
		UIInputCep inputCep = (UIInputCep) component;
		converter = inputCep.getConverter();
		valueString = removeMaskIfNeed(valueString, inputCep);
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
		UIInputCep inputCep = (UIInputCep) component;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = inputCep.getConverter();
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context,valueExpression);
		}
		String valueString = converter.getAsString(context, component, currentValue);
		valueString = addMaskIfNeed(inputCep, valueString);
		return valueString;
	}
    
    private String removeMaskIfNeed(String valueString, UIInputCep inputCep) {
		// Both attributes must be present, because a null would fail unboxing in the condition.
		Boolean submitWithMask = (Boolean) inputCep.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCep.getAttributes().get("useMask");
		String noMaskValue = valueString;
		if (!submitWithMask && useMask) {
			noMaskValue = valueString.replace("-", "");
		}
		return noMaskValue;
	}
    
    private String addMaskIfNeed(UIInputCep inputCep, String valueString) {
		Boolean submitWithMask = (Boolean) inputCep.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputCep.getAttributes().get("useMask");
		if (!submitWithMask && useMask) {
			valueString = valueString.replace("-", "");
			// Existing hyphens are removed first so the mask is not doubled; "12345678" becomes
			// "12345-678". Fewer than eight characters make substring throw, and getInputValue
			// catches that.
			valueString = new StringBuffer().append(valueString.substring(0, 5)).append("-").append(valueString.substring(5, 8)).toString();
		}
		return valueString;
	}
}
