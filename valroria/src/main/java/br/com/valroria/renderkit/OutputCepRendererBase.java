/*
 * Formats the "value" attribute for display by passing its string form, with the fixed MASK, to
 * Util.insertMask.
 */
package br.com.valroria.renderkit;

import br.com.valroria.component.util.Util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class OutputCepRendererBase extends HeaderResourcesRendererBase {
	
	private static final String MASK = "99999-999";


	public String getFormattedValue(FacesContext context, UIComponent component) {
		Object value = component.getAttributes().get("value");
		
		String valueString = "";
		if (value != null) {
			valueString = String.valueOf(value);
		}

		// A null value, or one whose string form is empty, returns null, so nothing is masked.
		if (value != null && !valueString.equals("")) {
			valueString = Util.insertMask(valueString, MASK);
		} else {
			return null;
		}
		
		return valueString;
	}

}
