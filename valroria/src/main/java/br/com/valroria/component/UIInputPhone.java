/*
 * Input component for phone numbers that checks non-empty values against the fixed MASK after the
 * base UIInput validation, when useValidate is on.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.MaskValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputPhone extends UIInput {

	public static final String COMPONENT_TYPE = "br.com.valroria.InputPhone";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputPhone";

	private static final String MESSAGE_BUNDLE_ID = "valroria.inputPhone.VALIDATION";
	private static final String DEFAULT_MESSAGE_ERROR = "Phone inválido";
	/**
	 * Public so other code can format or check against the same pattern this component validates
	 * with.
	 */
	public static final String MASK = "(99)9999-9999";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);
		Boolean useValidate = (Boolean) getAttributes().get("useValidate");
		if (useValidate && isValid() && value != null && String.valueOf(value).length() > 0) {
			try {
				MaskValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR, MASK);
			} catch (ValidatorException e) {
				context.addMessage(getClientId(context), e.getFacesMessage());
				setValid(false);
			}
		}
	}

}
