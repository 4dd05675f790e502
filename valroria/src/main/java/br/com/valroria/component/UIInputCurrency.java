/*
 * Input component for money values. When useValidate is on and the base UIInput checks pass, it
 * hands each non-empty value to CurrencyValidator. A thrown failure becomes a field message plus
 * an invalid state.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.CurrencyValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputCurrency extends UIInput {

	public static final String COMPONENT_TYPE = "br.com.valroria.InputCurrency";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputCurrency";

	private static final String MESSAGE_BUNDLE_ID = "valroria.inputCurrency.VALIDATION";
	private static final String DEFAULT_MESSAGE_ERROR = "Valor inválido";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);
		Boolean useValidate = (Boolean) getAttributes().get("useValidate");
		if (useValidate && isValid() && value != null && String.valueOf(value).length() > 0) {
			try {
				// The bundle key and the fallback text are passed together, so the validator has a
				// message text to use.
				CurrencyValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR);
			} catch (ValidatorException e) {
				context.addMessage(getClientId(context), e.getFacesMessage());
				setValid(false);
			}
		}
	}

}
