/*
 * Handles a phone number input, stripping the punctuation of a "(xx)xxxx-xxxx" layout before
 * conversion and rebuilding it for display. decode stores the posted string, and getConvertedValue
 * removes the punctuation and converts. getInputValue formats the submitted or model value, and
 * getFormattedValue converts to text and applies the layout again. Stripping and rebuilding both
 * require useMask to be true and submitWithMask to be false.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputPhone;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputPhoneRendererBase extends HeaderResourcesRendererBase {

	/**
	 * The submitted value changes only when the request carries a parameter under the client id.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		ExternalContext externalContext = context.getExternalContext();
		Map requestParameterMap = externalContext.getRequestParameterMap();
		
		UIInputPhone inputPhoneComponent = (UIInputPhone) component;
		
		String clientId = inputPhoneComponent.getClientId(context);
		String submittedValue = (String) requestParameterMap.get(clientId);
		if (submittedValue != null) {
			inputPhoneComponent.setSubmittedValue(submittedValue);
		}
	}
	
	
	public String getInputValue(FacesContext context, UIComponent component) {
		UIInputPhone inputPhoneComponent = (UIInputPhone) component;
		
		Object value = inputPhoneComponent.getSubmittedValue();
		// Falls back to the model value when nothing is pending. An exception during formatting,
		// including one from a value too short for the layout, yields the raw value instead.
		if (value == null)
			value = inputPhoneComponent.getValue();
		
		try {
			
			return getFormattedValue(context, component, value);
		} catch (Exception ex) {
			return (String) value;
		}
	}

	
	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
		
		String valueString = (String) submittedValue;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = null;
		UIInputPhone inputPhoneComponent = (UIInputPhone) component;
		
		converter = inputPhoneComponent.getConverter();
		
		// Punctuation is removed before the converter runs, so "(11)3333-4444" reaches it as
		// "1133334444".
		valueString = this.removeMaskIfNeed(valueString, inputPhoneComponent);
		
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		return converter.getAsObject(context, component, valueString);
	}

	
	protected String getFormattedValue(FacesContext context, UIComponent component, Object currentValue) throws ConverterException {
		if (currentValue == null) {
			return "";
		}

		UIInputPhone inputPhoneComponent = (UIInputPhone) component;

		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = inputPhoneComponent.getConverter();

		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		String valueString = converter.getAsString(context, component, currentValue);

		valueString = this.addMaskIfNeed(inputPhoneComponent, valueString);
		
		return valueString;
	}

	private String removeMaskIfNeed(String valueString, UIInputPhone inputPhoneComponent) {
		Boolean submitWithMask = (Boolean) inputPhoneComponent.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputPhoneComponent.getAttributes().get("useMask");
		
		if(!submitWithMask && useMask){
			// Only '-', '(' and ')' are removed; spaces and other characters reach the converter
			// unchanged.
			valueString = valueString.replace("-", "");
			valueString = valueString.replace("(", "");
			valueString = valueString.replace(")", "");
			
			return valueString;
		}else{
			return valueString;
		}
	}


	private String addMaskIfNeed(UIInputPhone inputPhoneComponent, String valueString) {
		Boolean submitWithMask = (Boolean) inputPhoneComponent.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputPhoneComponent.getAttributes().get("useMask");
		
		if(!submitWithMask && useMask){
			// Existing punctuation is stripped first so an already formatted value is not wrapped
			// twice.
			valueString = valueString.replace("-", "");
			valueString = valueString.replace("(", "");
			valueString = valueString.replace(")", "");
			
			
			// Takes characters 0-1 as the part in brackets and 2-5 and 6-9 as the two halves, so
			// "1133334444" becomes "(11)3333-4444". Characters past the tenth are dropped, and
			// fewer than ten make substring throw StringIndexOutOfBoundsException.
			valueString = new StringBuffer()
			.append("(")
			.append(valueString.substring(0, 2))
			.append(")")
			.append(valueString.substring(2,6))
			.append("-")
			.append(valueString.substring(6, 10))
			.toString();
			
		}
		return valueString;
	}
	
}
