/*
 * Input component for email addresses. It runs EmailValidator on each non-empty value once
 * useValidate is set and the standard UIInput validation has passed. Failures are reported as
 * messages on this field.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.EmailValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputEmail extends UIInput {

	public static final String COMPONENT_TYPE = "br.com.valroria.InputEmail";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputEmail";

	private static final String MESSAGE_BUNDLE_ID = "valroria.inputEmail.VALIDATION";
	private static final String DEFAULT_MESSAGE_ERROR = "Email inválido";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);
		boolean useValidate = (boolean) getAttributes().get("useValidate");
		// Null or empty input skips the email check, so an optional field can be left blank.
		if (useValidate && isValid() && value != null && String.valueOf(value).length() > 0) {
			try {
				EmailValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR);
			} catch (ValidatorException e) {
				context.addMessage(getClientId(context), e.getFacesMessage());
				setValid(false);
			}
		}

	}

}
