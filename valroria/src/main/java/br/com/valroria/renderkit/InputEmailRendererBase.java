/*
 * Moves an e-mail input's value between the request and the model without any masking. decode
 * captures the posted string as the submitted value, and getConvertedValue turns it into the model
 * object. getInputValue produces the text to render, preferring the submitted value over the model
 * value. Each conversion uses the component's own converter or, otherwise, one resolved from the
 * "value" value expression.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputEmail;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputEmailRendererBase extends HeaderResourcesRendererBase {

	/**
	 * Only a parameter present under the client id replaces the submitted value; an absent one
	 * leaves it untouched.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		ExternalContext externalContext = context.getExternalContext();
		Map requestParameterMap = externalContext.getRequestParameterMap();
		
		UIInputEmail inputEmailComponent = (UIInputEmail) component;
		
		String clientId = inputEmailComponent.getClientId(context);
		String submittedValue = (String) requestParameterMap.get(clientId);
		if (submittedValue != null) {
			inputEmailComponent.setSubmittedValue(submittedValue);
		}
	}
	
	
	public String getInputValue(FacesContext context, UIComponent component) {
		UIInputEmail inputEmailComponent = (UIInputEmail) component;
		
		Object value = inputEmailComponent.getSubmittedValue();
		// A pending submitted value wins, so an entry that failed conversion is redisplayed
		// exactly as typed.
		if (value == null)
			value = inputEmailComponent.getValue();
		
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
		UIInputEmail inputEmailComponent = (UIInputEmail) component;
		converter = inputEmailComponent.getConverter();
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		return converter.getAsObject(context, component, valueString);
	}

	
	protected String getFormattedValue(FacesContext context, UIComponent component, Object currentValue) throws ConverterException {
		// Null renders as an empty string instead of going through the converter.
		if (currentValue == null) {
			return "";
		}

		UIInputEmail inputEmailComponent = (UIInputEmail) component;

		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = inputEmailComponent.getConverter();

		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		return converter.getAsString(context, component, currentValue);
	}
}
