/*
 * Formats the "value" attribute with a mask supplied by the component. In the mask, '*' marks a
 * value character and every other character is literal. An absent or empty mask leaves the string
 * form unchanged.
 */
package br.com.valroria.renderkit;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class OutputMaskRendererBase extends HeaderResourcesRendererBase{
	
	
	public String getFormattedValue(FacesContext context, UIComponent component) {
		Object value = component.getAttributes().get("value");
		String mask = (String)component.getAttributes().get("mask");
		
		String valueString = "";
		if(value != null){
			valueString = String.valueOf(value);
		}
		
		if(value != null && !valueString.equals("")){
			if(mask != null && !mask.equals(""))
				valueString = UtilOutputMask.insertMask(valueString, mask);
		}else{
			return null;
		}
		
		return valueString;
	}
	
	
	
	
	
	private static class UtilOutputMask {

		public static String removeMask(String value,String mask){
			String semMascara = value;
			// Every literal mask character is removed from the value wherever it occurs, so a
			// value that is already masked is not masked twice.
			if (value == null || mask == null || value.equals("") || mask.equals("")){
				return "";
			}

			for (int i = 0; i < mask.length(); i++) {
				if (!isCharReserved(mask.charAt(i))){
					semMascara = semMascara.replace(String.valueOf(mask.charAt(i)), "");
				}
			}

			return semMascara;
		}


		public static String insertMask(String value, String mask){
			String newValue = "";
			int j = 0;

			value = removeMask(value,mask);

			// Stops once the value is used up, so literals after it are dropped. Mask "***-**"
			// turns "12345" into "123-45" but turns "123" into "123". Value characters beyond the
			// placeholders are also dropped.
			for (int i = 0; i < mask.length() && j < value.length(); i++) {
				if (isCharReserved(mask.charAt(i))) {
					newValue = newValue.concat(String.valueOf(value.charAt(j)));
					j++;
				}else
					newValue = newValue.concat(String.valueOf(mask.charAt(i)));
			}

			return newValue;
		}


		public static boolean isCharReserved(char character){
			switch(character){
			case '*':
				return true;
			}
			return false;
		}
	}
	

}
