/*
 * Accepts a UIInputCpf value only if, once '.' and '-' are removed, it is eleven digits and its
 * last two match check digits computed by weighted sums modulo 11. Other components pass
 * unchecked. The digits go into a static array that both calculate methods read, so validate must
 * fill that array before calling them. validate is synchronized so that concurrent calls do not
 * overwrite each other's digits.
 */
package br.com.valroria.component.validator;

import br.com.valroria.component.UIInputCpf;
import br.com.valroria.component.util.Util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class CpfValidator {
	
	private static int[] cpf;
	
	private static final int[] cpfVerifier = new int[] {11,10,9,8,7,6,5,4,3,2};
	
	public static synchronized void validate (FacesContext context, UIComponent component, Object value) throws ValidatorException {

		if(component instanceof UIInputCpf){
			
			String cpfString =  String.valueOf(value);
			cpfString = cpfString.replace(".","");
			cpfString = cpfString.replace("-","");
			
			if(cpfString.length() != 11){
				Util.createException("valroria.inputCpf.VALIDATION", "Cpf inválido");
			}
			
			cpf = new int[11];
			
			try{
				for(int i=0;i<cpf.length;i++){
					cpf[i] = Integer.parseInt(cpfString.charAt(i) + "");
				}
			}catch(NumberFormatException nfe){
				Util.createException("valroria.inputCpf.VALIDATION", "Cpf inválido");
			}
			
			int firstVerifier = calculateFirstVerifier();
			int secondVerifier = calculateSecondVerifier();
			
			if(firstVerifier != cpf[cpf.length-2] || secondVerifier != cpf[cpf.length-1]){
				Util.createException("valroria.inputCpf.VALIDATION", "Cpf inválido");
			}
				
		}
		
	}
	
	/**
	 * Applies weights 10 down to 2 over the first nine digits. Nine 1s sum to 54, remainder 10, so
	 * the digit is 1.
	 */
	private static int calculateFirstVerifier(){
		int aux = 0, dividendo = 11;
		int resto;
		int result;	

		for(int i=0; i<cpf.length-2; i++){
			aux += (cpf[i]*cpfVerifier[i+1]);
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
	 * Applies weights 11 down to 2 over ten digits. Nine 1s followed by 1 give 63 + 2 = 65,
	 * remainder 10, so the digit is 1.
	 */
	private static int calculateSecondVerifier(){
		int aux = 0, dividendo = 11;
		int resto;
		int result;

		for(int i=0;i<cpf.length-1;i++){
			aux += (cpf[i]*cpfVerifier[i]);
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
