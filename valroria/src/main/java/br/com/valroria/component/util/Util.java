/*
 * Static helpers for components: raising a localized validation error, stripping and applying
 * input masks whose placeholders are '9', 'a' and '*', and choosing a converter from a value
 * expression's type, with a pass-through text converter as the fallback.
 */
package br.com.valroria.component.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.el.ValueExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.validator.ValidatorException;

public class Util {

	/**
	 * Pass-through converter: strings come in unchanged and objects go out through toString, with
	 * null rendered as the empty string.
	 */
	private static final Converter TEXT_CONVERTER = new Converter() {

		public Object getAsObject(FacesContext context, UIComponent component, String value) {
			return value;
		}

		public String getAsString(FacesContext context, UIComponent component, Object value) {
			return value == null ? "" : value.toString();
		}
	};

	/**
	 * Never returns normally. The text comes from the application's message bundle for the view
	 * locale under messageBundleId, falling back to defaultMessage when no bundle is configured or
	 * the bundle or key cannot be found; it is used as both summary and detail.
	 */
	public static void createException(String messageBundleId, String defaultMessage) throws ValidatorException {
		String message = defaultMessage;
		FacesContext context = FacesContext.getCurrentInstance();
		String bundleName = context.getApplication().getMessageBundle();
		if (bundleName != null) {
			try {
				message = ResourceBundle.getBundle(bundleName, context.getViewRoot().getLocale(),
						Thread.currentThread().getContextClassLoader()).getString(messageBundleId);
			} catch (MissingResourceException e) {
				message = defaultMessage;
			}
		}
		throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message));
	}

	/**
	 * Deletes from value every character that appears as a literal, non-placeholder character in
	 * mask, wherever it occurs; "12.345-678" with mask "99.999-999" becomes "12345678". Null or
	 * empty input on either side gives "".
	 */
	public static String removeMask(String value, String mask) {
		String noMask = value;
		if (value == null || mask == null || value.equals("") || mask.equals("")) {
			return "";
		}
		for (int i = 0; i < mask.length(); i++) {
			if (!isCharReserved(mask.charAt(i))) {
				noMask = noMask.replace(String.valueOf(mask.charAt(i)), "");
			}
		}
		return noMask;
	}

	/**
	 * Strips the mask first, then walks the mask, copying literals and filling each placeholder
	 * with the next value character; it stops when the value runs out, so "123" with "99.999"
	 * gives "12.3" with no trailing literal.
	 */
	public static String insertMask(String value, String mask) {
		String newValue = "";
		int j = 0;
		value = removeMask(value, mask);
		for (int i = 0; i < mask.length() && j < value.length(); i++) {
			if (isCharReserved(mask.charAt(i))) {
				newValue = newValue.concat(String.valueOf(value.charAt(j)));
				j++;
			} else {
				newValue = newValue.concat(String.valueOf(mask.charAt(i)));
			}
		}
		return newValue;
	}

	public static boolean isCharReserved(char character) {
		switch (character) {
		case '9':
		case 'a':
		case '*':
			return true;
		}
		return false;
	}

	/**
	 * Returns the application's converter for the expression's type; a null expression, a null,
	 * String or Object type, or a type with no registered converter all yield TEXT_CONVERTER.
	 */
	public static Converter getConverterByValueExpression(FacesContext context, ValueExpression valueExpression) {
		Converter converter = null;
		if (valueExpression != null) {
			Class<?> type = valueExpression.getType(context.getELContext());
			if (type != null && type != String.class && type != Object.class) {
				converter = context.getApplication().createConverter(type);
			}
		}
		return converter == null ? TEXT_CONVERTER : converter;
	}

}
