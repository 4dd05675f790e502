/*
 * Converts currency text between the browser and the model for an input component. decode stores
 * the posted string as the submitted value, and getConvertedValue can normalise the separators
 * before it hands the text to a converter. getInputValue and getFormattedValue go the other way,
 * turning the submitted or model value into text and optionally adding grouping back. Both
 * directions take the converter from the component or, failing that, from the "value" value
 * expression. Both also read the returnDecimal, decimalSeparator and groupSeparator attributes.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIInputCurrency;
import br.com.valroria.component.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class InputCurrencyRendererBase extends HeaderResourcesRendererBase {

	/**
	 * Reads the request parameter named by the client id; when the field was not posted, the
	 * submitted value is left as it was.
	 */
	@Override
	public void decode(FacesContext context, UIComponent component) {
		ExternalContext externalContext = context.getExternalContext();
		Map requestParameterMap = externalContext.getRequestParameterMap();
		
		UIInputCurrency inputCurrencyComponent = (UIInputCurrency) component;
		
		String clientId = inputCurrencyComponent.getClientId(context);
		String submittedValue = (String) requestParameterMap.get(clientId);
		if (submittedValue != null) {
			inputCurrencyComponent.setSubmittedValue(submittedValue);
		}
	}
	
	
	public String getInputValue(FacesContext context, UIComponent component) {
		UIInputCurrency inputCurrencyComponent = (UIInputCurrency) component;
		String returnValue = null;
		
		Object value = inputCurrencyComponent.getSubmittedValue();
		if (value != null) {
			// A submitted value is formatted again through the converter for redisplay. If
			// conversion or masking throws, the raw posted text is shown instead, so the user sees
			// what they typed.
			try{
				returnValue = getFormattedValue(context, inputCurrencyComponent, value);
			} catch(Exception ex){
				returnValue = (String) value;
			}
		}else {
			
			// This model-value branch has no fallback, so an exception from the converter or from
			// Double.parseDouble propagates.
			returnValue = getFormattedValue(context, inputCurrencyComponent, inputCurrencyComponent.getValue());
		}
			
		return returnValue;
	}

	
	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
		String valueString = (String) submittedValue;
		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = null;
		UIInputCurrency inputCurrencyComponent = (UIInputCurrency) component;
		converter = inputCurrencyComponent.getConverter();
		
		// Separators are normalised before conversion so the converter sees a plain decimal
		// string.
		valueString = getDecimalNumberIfNeed(component, valueString);
		
		if (converter == null) 
			converter = Util.getConverterByValueExpression(context, valueExpression);
		return converter.getAsObject(context, component, valueString);
	}

	
	protected String getFormattedValue(FacesContext context, UIComponent component, Object currentValue) throws ConverterException {
		if (currentValue == null) {
			return "";
		}

		UIInputCurrency inputCurrencyComponent = (UIInputCurrency) component;

		ValueExpression valueExpression = component.getValueExpression("value");
		Converter converter = inputCurrencyComponent.getConverter();

		if (converter == null) {
			converter = Util.getConverterByValueExpression(context, valueExpression);
		}

		String valueString = converter.getAsString(context, component, currentValue);

		valueString = this.addMaskIfNeed(component, valueString);
	

		return valueString;
	}


	private String getDecimalNumberIfNeed(UIComponent component, String value) {
		Boolean returnDecimal = (Boolean) component.getAttributes().get("returnDecimal");
		
		if(returnDecimal){
			String decimalSeparator = (String) component.getAttributes().get("decimalSeparator");
			String groupSeparator = (String) component.getAttributes().get("groupSeparator");
			
			// Example with groupSeparator '.' and decimalSeparator ',': "1.234,56" loses its dots
			// to give "1234,56", which parses to 1234.56 and yields "1234.56". "100,00" parses to
			// a Long and yields "100". Text that cannot be parsed is returned with only its group
			// separators removed.
			value = value.replace(groupSeparator, "");
			
			DecimalFormat df = new DecimalFormat("0.00");
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			
			dfs.setDecimalSeparator(decimalSeparator.charAt(0));
			df.setDecimalFormatSymbols(dfs);
			
			try {
				return df.parse(value).toString();
			} catch (ParseException e) {
				return value;
			}
		}
		return value;
	}
	
	
	private String addMaskIfNeed(UIComponent component, String valueString){
		Boolean returnDecimal = (Boolean) component.getAttributes().get("returnDecimal");
		
		if(returnDecimal){
			String decimalSeparator = (String) component.getAttributes().get("decimalSeparator");
			String groupSeparator = (String) component.getAttributes().get("groupSeparator");
			
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setDecimalSeparator(decimalSeparator.charAt(0));
			dfs.setGroupingSeparator(groupSeparator.charAt(0));
			
			DecimalFormat df = new DecimalFormat("#,##0.00");
			df.setDecimalFormatSymbols(dfs);
			
			// The converter's string must be one Double.parseDouble accepts. With '.' grouping and
			// ',' decimal, "1234.56" becomes "1.234,56", always with two fraction digits.
			return df.format(Double.parseDouble(valueString));
		}
		return valueString;
	}
	
	
}
