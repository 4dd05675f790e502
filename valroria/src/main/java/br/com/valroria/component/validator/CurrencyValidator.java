/*
 * Accepts a UIInputCurrency value only when it is already written exactly as the pattern #,##0.00
 * would format it with the component's decimalSeparator and groupSeparator. Both separators are
 * stripped and the decimal separator is put back before the last two digits. The result is then
 * parsed and reformatted, and the reformatted text must equal the submitted value.
 */
package br.com.valroria.component.validator;

import br.com.valroria.component.UIInputCurrency;
import br.com.valroria.component.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class CurrencyValidator {
	
	public static void validate (FacesContext context, UIComponent comp, Object submittedValue, String messageBundleId, String defaultMessage) throws ValidatorException {
		
		if(comp instanceof UIInputCurrency){
			UIInputCurrency component = (UIInputCurrency) comp;

			Boolean returnDecimal = (Boolean) component.getAttributes().get("returnDecimal");
			String decimalSeparator = (String) component.getAttributes().get("decimalSeparator");
			String groupSeparator = (String) component.getAttributes().get("groupSeparator");


			// With returnDecimal set, the value is read as a plain Java number and formatted
			// first; with ',' as decimal and '.' as group separator, 1234.5 becomes "1.234,50".
			if(returnDecimal){
				DecimalFormatSymbols dfs = new DecimalFormatSymbols();
				dfs.setDecimalSeparator(decimalSeparator.charAt(0));
				dfs.setGroupingSeparator(groupSeparator.charAt(0));

				DecimalFormat df = new DecimalFormat("#,##0.00");
				df.setDecimalFormatSymbols(dfs);
				submittedValue = df.format(Double.parseDouble(submittedValue+""));
			}

			String value = submittedValue.toString();
			value = value.replace(groupSeparator.charAt(0)+"", "").replace(decimalSeparator.charAt(0)+"", "");
			
			int length = value.length();
			// Fewer than three digits cannot supply a unit and two decimals; for example, "1,5"
			// strips to "15".
			if(length < 3){
				Util.createException(messageBundleId, defaultMessage);
			}
			
			value = value.substring(0,length-2)+decimalSeparator.charAt(0)+value.substring(length-2);
			
			Number valueDouble = null;
			DecimalFormat df = new DecimalFormat("#,##0.00");
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setDecimalSeparator(decimalSeparator.charAt(0));
			dfs.setGroupingSeparator(groupSeparator.charAt(0));
			df.setDecimalFormatSymbols(dfs);

			try{
				valueDouble = df.parse(value);
			}catch(ParseException e){
				Util.createException(messageBundleId, defaultMessage);
			}

			// This rejects misplaced grouping or a wrong count of decimals: with ',' as decimal
			// and '.' as group separator, "1234,50" reformats as "1.234,50" and so fails.
			if(!df.format(valueDouble).equals(submittedValue)){
				Util.createException(messageBundleId, defaultMessage);
			}
		}
		
	}

}
