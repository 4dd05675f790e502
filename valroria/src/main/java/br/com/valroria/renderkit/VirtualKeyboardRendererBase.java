/*
 * Provides request decoding and value conversion for the virtual keyboard field, whose value
 * travels in a request parameter named by the component's client id. getValue produces the text
 * written back to the page, and getConvertedValue turns submitted text into the model value. Both
 * pick a converter the same way: the component's own first, then the one Util derives from the
 * "value" expression.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.UIVirtualKeyboard;
import br.com.valroria.component.util.Util;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class VirtualKeyboardRendererBase extends HeaderResourcesRendererBase {
	
	/**
	 * Copies the parameter under the client id into the submitted value; a missing parameter
	 * leaves it unchanged.
	 */
	public void decode(FacesContext context, UIComponent component){
		
		ExternalContext external = context.getExternalContext();
		Map requestParams = external.getRequestParameterMap();
		UIVirtualKeyboard virtualKeyboard = (UIVirtualKeyboard)component;
		String clientId = virtualKeyboard.getClientId(context);
		String submittedValue = (String)requestParams.get(clientId);
	
		if (submittedValue != null) {
			virtualKeyboard.setSubmittedValue(submittedValue);
		}
		
	}
	
    /**
     * A pending submitted value is returned as is. Otherwise the model value is turned into text
     * by the chosen converter.
     */
    public String getValue(FacesContext context, UIComponent component) {

        UIVirtualKeyboard virtualKeyboard = (UIVirtualKeyboard)component;
        Object value = virtualKeyboard.getSubmittedValue();
        if (value == null) {
            ValueExpression valueExpression = component.getValueExpression("value");
            Converter converter = virtualKeyboard.getConverter();
            if (converter == null) {
                converter = Util.getConverterByValueExpression(context, valueExpression);
            }
            value = converter.getAsString(context, component, virtualKeyboard.getValue());
        }

        // The converter's null result stays null rather than becoming "null".
        return value == null ? null : value.toString();

    }
    
	/**
	 * Mirror of getValue: the same converter lookup order, applied with getAsObject to the
	 * submitted string.
	 */
	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue) throws ConverterException {
        
        String valueString = (String) submittedValue;
        Converter converter = null;
        ValueExpression valueExpression = component.getValueExpression("value");
        UIVirtualKeyboard virtualKeyboard = (UIVirtualKeyboard)component;
        
        converter = virtualKeyboard.getConverter();
        
        if (converter == null) {
            converter = Util.getConverterByValueExpression(context, valueExpression);
        }

        return converter.getAsObject(context, component, valueString);

	}

}
