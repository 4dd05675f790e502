/*
 * Checks a value against a mask position by position: '9' needs a digit, 'a' needs a letter, other
 * reserved characters accept anything, and every other mask character must appear literally. When
 * submitWithMask is false, the mask first goes through Util.removeMask. When useMask is false, the
 * mask's unreserved characters are dropped and must not appear anywhere in the value.
 */
package br.com.valroria.component.validator;

import br.com.valroria.component.util.Util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class MaskValidator {
	
	public static void validate (FacesContext context, UIComponent component, Object valorObj, String messageBundleId, String defaultMessage, String mask) throws ValidatorException {
		
		Boolean useMask = (Boolean) component.getAttributes().get("useMask");
		
		String value = valorObj.toString();

		boolean submitWithMask = (Boolean) component.getAttributes().get("submitWithMask");

		if(!submitWithMask){
			mask = Util.removeMask(mask, mask);
		}

		if(mask != null && mask.length() > 0){

			if(!useMask){
				// If '-' is unreserved, mask "99-aa" shrinks to "99aa", so "12ab" passes and
				// "12-ab" fails.
				for(int i = 0; i < mask.length(); i++){
					char character = mask.charAt(i);

					if(!Util.isCharReserved(character)){
						if(value.contains(String.valueOf(character))){
							Util.createException(messageBundleId, defaultMessage);
						}
						mask = mask.replace(String.valueOf(character), "");
						// Every occurrence was removed, so stepping back re-reads the same index,
						// which now holds the next character.
						i--;
					}
				}
			}

			if(value.length() != mask.length()) {
				Util.createException(messageBundleId, defaultMessage);
			}

			for(int i = 0; i < mask.length(); i++){
				char character = mask.charAt(i);

				if(Util.isCharReserved(character)){

					switch(character){
						case '9':
							if(!validNumber(value.charAt(i))) {
								Util.createException(messageBundleId, defaultMessage);
							}
							break;
						case 'a':
							if(!validLetter(value.charAt(i))) {
								Util.createException(messageBundleId, defaultMessage);
							}
							break;
					}

				}else{
					if(character != value.charAt(i)){
						Util.createException(messageBundleId, defaultMessage);
					}
				}
			}

		}
		
	}
	
	private static boolean validNumber(char character){
		return Character.isDigit(character);
	}
	
	private static boolean validLetter(char character){
		return Character.isLetter(character);
	}
}
