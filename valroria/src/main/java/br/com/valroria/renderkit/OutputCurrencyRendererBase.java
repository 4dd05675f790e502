/*
 * Formats the "value" attribute as currency text with two decimals, using the component's own
 * decimal and group separators. A String value is read as a run of digits whose last two are the
 * fraction.
 */
package br.com.valroria.renderkit;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class OutputCurrencyRendererBase extends HeaderResourcesRendererBase {

	public String getFormattedValue(FacesContext context, UIComponent component) {
		Object value = component.getAttributes().get("value");
		String decimalSeparator = (String) component.getAttributes().get("decimalSeparator");
		String groupSeparator = (String) component.getAttributes().get("groupSeparator");

		if (value != null && !value.toString().equals("")) {
			DecimalFormat df = new DecimalFormat("#,##0.00");
			DecimalFormatSymbols dfs = new DecimalFormatSymbols();
			dfs.setDecimalSeparator(decimalSeparator.charAt(0));
			dfs.setGroupingSeparator(groupSeparator.charAt(0));
			df.setDecimalFormatSymbols(dfs);

			// Non-String values such as numbers are formatted directly, for example 1234.5 becomes
			// "1.234,50" with ',' as the decimal and '.' as the grouping separator.
			if (!(value instanceof String)) {
				return df.format(value);
			}

			String valueString = value.toString();
			for (int i = 0; i < valueString.length(); i++)
				if (!Character.isDigit(valueString.charAt(i))) {
					valueString = valueString.replace(String.valueOf(valueString.charAt(i)), "");
					// the removed character shifted the rest left, so check this position again
					i--;
				}

			// Left-padding to three digits guarantees at least one integer digit, so "5" becomes
			// "005" and then "0,05". "123456" becomes "1234,56" and formats as "1.234,56".
			while (valueString.length() < 3) {
				valueString = "0".concat(valueString);
			}
			valueString = valueString.substring(0, valueString.length() - 2).concat(decimalSeparator.substring(0, 1).concat(valueString.substring(valueString.length() - 2)));
			try {
				return df.format(df.parse(valueString));
			} catch (ParseException e) {
				// Text the pattern cannot parse renders as null, as do null and empty values.
				return null;
			}
		}
		return null;
	}
	
}
