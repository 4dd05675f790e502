/*
 * Produces display text for the "value" attribute. A Date is first turned into day, month and year
 * digits, and the result is passed with a fixed mask to Util.insertMask.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class OutputCalendarRendererBase extends HeaderResourcesRendererBase {
	
	private static final String MASK = "99/99/9999";
	
	
	public String getFormattedValue(FacesContext context, UIComponent component) {
		Object value = component.getAttributes().get("value");
		
		String valueString = "";
		if (value != null) {
			valueString = convertToString(value);
		}

		// Null values, or values whose text is empty, render as null instead of a masked string.
		if (value != null && !valueString.equals("")) {
			valueString = Util.insertMask(valueString, MASK);

		} else {
			return null;
		}

		return valueString;
	}

	private String convertToString(Object value){
		// A Date becomes two-digit day, two-digit month and four-digit year with no separators,
		// eight digits in all; any other value uses String.valueOf.
		if (value instanceof Date) {
			DateFormat df = new SimpleDateFormat("ddMMyyyy");
			
			return df.format((Date) value);
		}
		return String.valueOf(value);
	}

}
