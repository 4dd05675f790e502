/*
 * Accepts a UIInputCnpj value only if, once '.', '/' and '-' are removed, it is fourteen digits
 * and its last two equal check digits computed from the others by weighted sums modulo 11. Other
 * components pass unchecked. validate parses the digits into a local array, hands that array to
 * both calculate methods, and reports each failure through Util.createException with the inputCnpj
 * bundle key.
 */
package br.com.valroria.component.validator;

import br.com.valroria.component.UIInputCnpj;
import br.com.valroria.component.util.Util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class CnpjValidator {
	
	/**
	 * Weights for both check digits: the first uses entries 1 to 12, and the second uses entries 0
	 * to 12.
	 */
	private static final int[] cnpjVerifier = new int[] {6,5,4,3,2,9,8,7,6,5,4,3,2};
	
	public static void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		
		if(component instanceof UIInputCnpj){
			// A null value becomes the text "null", which fails the length check.
			String cnpjString =  String.valueOf(value);
			cnpjString = cnpjString.replace(".","");
			cnpjString = cnpjString.replace("/","");
			cnpjString = cnpjString.replace("-","");
			
			if(cnpjString.length() != 14){
				Util.createException("valroria.inputCnpj.VALIDATION", "Cnpj inválido");
			}

			int[] cnpj = new int[14];
		
			try{
				for(int i=0;i<cnpj.length;i++){
					// Each character is parsed alone, so any non-digit, including a sign, raises
					// NumberFormatException.
					cnpj[i] = Integer.parseInt(cnpjString.charAt(i) + "");
				}
			}catch(NumberFormatException e){
				Util.createException("valroria.inputCnpj.VALIDATION", "Cnpj inválido");
			}
			
			int firstVerifier = calculateFirstVerifier(cnpj);
			int secondVerifier = calculateSecondVerifier(cnpj);
			
			if(firstVerifier != cnpj[cnpj.length-2] || secondVerifier != cnpj[cnpj.length-1]){
				Util.createException("valroria.inputCnpj.VALIDATION", "Cnpj inválido");
			}	
			
		}
		
	}
	
	/**
	 * Remainders 0 and 1 give 0. Twelve leading 1s sum to 58, remainder 3, so the digit is 8.
	 */
	private static int calculateFirstVerifier(int[] cnpj){
		int aux = 0, dividendo = 11, resto, result;

		for(int i=0;i<cnpj.length-2;i++){
			aux += (cnpj[i]*cnpjVerifier[i+1]);
		}
		
		resto = (aux % dividendo);
		
		if (resto < 2){
			result = 0;
        } else {
	        result = (dividendo - resto);
        }
		
		return result;
	}
	
	/**
	 * The sum includes the first check digit: twelve 1s followed by 8 give 62 + 16 = 78, remainder
	 * 1, so the digit is 0.
	 */
	private static int calculateSecondVerifier(int[] cnpj){
		int aux = 0, dividendo = 11, resto, result;


		for(int i=0;i<cnpj.length-1;i++){
			aux += (cnpj[i]*cnpjVerifier[i]);
		}
		
		resto = (aux % dividendo);
		
		if (resto < 2){
			result = 0;
        } else {
	        result = (dividendo - resto);
        }
		
		return result;
	}
}
