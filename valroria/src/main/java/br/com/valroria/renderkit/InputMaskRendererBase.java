/*
 * Renders an input whose text follows a mask, converting between the masked display form and the
 * model value. On the way in, getConvertedValue strips the mask with Util.removeMask before
 * conversion. On the way out, getFormattedValue converts the value to text and applies the mask
 * again with Util.insertMask. Both steps run only when useMask is true and submitWithMask is
 * false, so the model holds unmasked text while the display shows masked text. Otherwise the text
 * passes through as submitted.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputMask;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputMaskRendererBase extends HeaderResourcesRendererBase {
	
	/**
	 * Captures the posted text under the client id, and only when that parameter is present.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		ExternalContext externalContext = context.getExternalContext();
		Map requestParameterMap = externalContext.getRequestParameterMap();
		
		UIInputMask inputMaskComponent = (UIInputMask) component;
		
		String clientId = inputMaskComponent.getClientId(context);
		String submittedValue = (String) requestParameterMap.get(clientId);
		if (submittedValue != null) {
			inputMaskComponent.setSubmittedValue(submittedValue);
		}
	}
	
	
	public String getInputValue(FacesContext context, UIComponent component) {
		UIInputMask inputMaskComponent = (UIInputMask) component;
		
		Object value = inputMaskComponent.getSubmittedValue();
		// The submitted value is preferred so an entry that failed conversion is redisplayed; on
		// any exception the raw value is returned.
		if (value == null)
			value = inputMaskComponent.getValue();
		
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
		UIInputMask inputMaskComponent = (UIInputMask) component;
		converter = inputMaskComponent.getConverter();
		
		// Unmasking comes before conversion so the converter receives the bare characters rather
		// than the masked form.
		valueString = this.removeMaskIfNeed(valueString, inputMaskComponent);
		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		return converter.getAsObject(context, component, valueString);
	}

	
	protected String getFormattedValue(FacesContext context, UIComponent component, Object currentValue) throws ConverterException {
		if (currentValue == null) {
			return "";
		}

		UIInputMask inputMaskComponent = (UIInputMask) component;

		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = inputMaskComponent.getConverter();

		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		String valueString = converter.getAsString(context, component, currentValue);

		valueString = this.addMaskIfNeed(inputMaskComponent, valueString);
		
		return valueString;
	}

	private String removeMaskIfNeed(String valueString, UIInputMask inputMaskComponent) {
		// The attributes are read from the component on every call. The same pair of flags drives
		// both removeMaskIfNeed and addMaskIfNeed, so their conditions must stay alike for a value
		// to round-trip.
		Boolean submitWithMask = (Boolean) inputMaskComponent.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputMaskComponent.getAttributes().get("useMask");
		String mask = (String) inputMaskComponent.getAttributes().get("mask");
		
		String noMaskValue = valueString;
		// When submitWithMask is true the posted text already carries the mask and is kept as is.
		if(!submitWithMask && useMask)
			noMaskValue = Util.removeMask(valueString, mask);
					
		return noMaskValue;
	}


	private String addMaskIfNeed(UIInputMask inputMaskComponent, String valueString) {
		Boolean submitWithMask = (Boolean) inputMaskComponent.getAttributes().get("submitWithMask");
		Boolean useMask = (Boolean) inputMaskComponent.getAttributes().get("useMask");
		String mask = (String) inputMaskComponent.getAttributes().get("mask");
		
		if(!submitWithMask && useMask){
			valueString = Util.insertMask(valueString, mask);
		}
		return valueString;
	}
	
	
}
