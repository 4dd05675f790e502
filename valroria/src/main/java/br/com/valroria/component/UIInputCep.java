/*
 * Input component that validates a submitted value against a fixed mask. The mask check runs only
 * after the standard UIInput checks, when the useValidate attribute is on. A failure becomes an
 * error message on this field instead of an exception.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.MaskValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputCep extends UIInput {

	public static final String COMPONENT_TYPE = "br.com.valroria.InputCep";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputCep";

	private static final String MESSAGE_BUNDLE_ID = "valroria.inputCep.VALIDATION";
	private static final String DEFAULT_MESSAGE_ERROR = "Cep inválido";
	public static final String MASK = "99999-999";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);
		Boolean useValidate = (Boolean) getAttributes().get("useValidate");
		// Skipped if the base checks already failed, so only one layer of errors shows; null and
		// empty values are never mask-checked.
		if (useValidate && isValid() && value != null && String.valueOf(value).length() > 0) {
			try {
				MaskValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR, MASK);
			} catch (ValidatorException e) {
				// The message is tied to this field's client id, and setValid(false) keeps the
				// value from being applied.
				context.addMessage(getClientId(context), e.getFacesMessage());
				setValid(false);
			}
		}
	}

}
