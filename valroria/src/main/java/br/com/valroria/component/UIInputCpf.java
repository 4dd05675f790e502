/*
 * Input component for CPF values that adds a CPF check and a mask check after the standard UIInput
 * validation. The value must be non-empty, useValidate must be on, and the base checks must have
 * passed.
 */
package br.com.valroria.component;

import br.com.valroria.component.validator.CpfValidator;
import br.com.valroria.component.validator.MaskValidator;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public abstract class UIInputCpf extends UIInput {

	
	public static final String COMPONENT_TYPE = "br.com.valroria.InputCpf";
	public static final String COMPONENT_FAMILY = "br.com.valroria.InputCpf";
	
	public static final String MESSAGE_BUNDLE_ID = "valroria.inputCpf.VALIDATION";
	public static final String DEFAULT_MESSAGE_ERROR = "Cpf inválido";
	public static final String MASK = "999.999.999-99";

	protected void validateValue(FacesContext context, Object value) {
		super.validateValue(context, value);
		boolean useValidate = (boolean) getAttributes().get("useValidate");
		// Runs only if super.validateValue left the component valid, so errors from required or
		// attached validators are not doubled.
		if (useValidate && isValid()) {
			if (value != null && String.valueOf(value).length() > 0) {
				try {
					// The CPF check runs first; if it throws, the mask check never runs, so only
					// one message is added per submit.
					CpfValidator.validate(context, this, value);
					MaskValidator.validate(context, this, value, MESSAGE_BUNDLE_ID, DEFAULT_MESSAGE_ERROR, MASK);
				} catch (ValidatorException e) {
					context.addMessage(getClientId(context), e.getFacesMessage());
					setValid(false);
				}
			}
		}

	}

}
