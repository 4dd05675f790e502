/*
 * Single-choice menu whose validation replaces the UISelectOne logic instead of extending it. Its
 * required check can count the value "-1" as no choice. It then runs the attached validators.
 */
package br.com.valroria.component;

import javax.faces.application.FacesMessage;
import javax.faces.component.UISelectOne;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

public abstract class UISelectOneMenu extends UISelectOne {
	
	public static final String COMPONENT_TYPE = "br.com.valroria.SelectOneMenu";
	public static final String COMPONENT_FAMILY = "br.com.valroria.SelectOneMenu";
	
	protected void validateValue(FacesContext context, Object value) {
        // The valid flag is reset first because super.validateValue is not called, so no earlier
        // result carries over.
        setValid(true);
        Boolean useFirstOption = (Boolean) getAttributes().get("useFirstOption");
        // With useFirstOption on, a required menu left at "-1" fails just like a null value, e.g.
        // "-1" is rejected and "3" is not.
        if (isRequired() && (value == null || (useFirstOption && "-1".equals(value)))) {
            setValid(false);
            FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, "", "Selecione uma opção");
            context.addMessage(getClientId(context), message);
        }
        if(isValid()) {
            Validator[] v = getValidators();
            // The loop keeps going after a failure, so every failing validator adds its own
            // message.
            for (int i = 0; i < v.length; i++) {
            	try {
            		v[i].validate(context, this, value);
				} catch (ValidatorException e) {
					setValid(false);  
					context.addMessage(getClientId(context), e.getFacesMessage());
				}
            }
		}
        
        
    }
	
}
