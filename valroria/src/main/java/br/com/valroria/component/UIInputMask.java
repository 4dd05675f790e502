/*
 * Input component whose mask comes from its own mask attribute rather than a constant. The mask
 * check needs useValidate, useMask and a non-empty mask to be set.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.MaskValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputMask extends UIInput {

	public static final String COMPONENT_TYPE = "br.com.valroria.InputMask";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputMask";

	private static final String MESSAGE_BUNDLE_ID = "valroria.inputMask.VALIDATION";
	private static final String DEFAULT_MESSAGE_ERROR = "Valor inválido, respeite a máscara";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);

		boolean useValidate = (boolean) getAttributes().get("useValidate");
		boolean useMask = (boolean) getAttributes().get("useMask");
		String mask = (String) getAttributes().get("mask");

		// An absent or empty mask turns the check off instead of failing, so for example mask ""
		// accepts any text.
		if (useValidate && isValid() && useMask && mask != null && !"".equals(mask)) {
			if (value != null && String.valueOf(value).length() > 0) {
				try {
					// The attribute mask is passed through as is, for example
					// "99.999.999/9999-99".
					MaskValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR, mask);
				} catch (ValidatorException e) {
					context.addMessage(getClientId(context), e.getFacesMessage());
					setValid(false);
				}
			}
		}

	}

}
