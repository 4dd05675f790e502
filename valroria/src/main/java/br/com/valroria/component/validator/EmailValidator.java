package br.com.valroria.component.validator;

import br.com.valroria.component.UIInputEmail;
import br.com.valroria.component.util.Util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class EmailValidator {

	public static void validate (FacesContext context, UIComponent comp, Object value, String messageBundleId, String defaultMessage) throws ValidatorException {
		
		if(comp instanceof UIInputEmail){
			
			String email = value.toString();
			
			// '@' must exist and not be the first character.
			if(email.indexOf('@') < 1){
				Util.createException(messageBundleId, defaultMessage);
			}
			
			// A '.' must follow the first '@' with at least one character between, so "a@.b"
			// fails.
			if(email.indexOf('.',email.indexOf('@')+1) <= email.indexOf('@')+1){
				Util.createException(messageBundleId, defaultMessage);
			}
			
			if(email.endsWith(".") || email.startsWith(".")){
				Util.createException(messageBundleId, defaultMessage);
			}
			
		}
		
	}
}
