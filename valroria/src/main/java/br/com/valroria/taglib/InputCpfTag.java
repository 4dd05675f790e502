/*
 * Carries the attributes of a JSP tag for a CPF input component and applies them to that component
 * when the page's view is built. Setters run first, one for each attribute present, and each keeps
 * the raw EL expression. setProperties is called afterwards on the created component. There,
 * literal attributes are coerced and set directly, and non-literal ones are bound to the component
 * by name. The returned component and renderer type names tell the inherited base which component
 * and renderer to use. release nulls all stored expressions before the handler is reused.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlInputCpf;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

/**
 * Relies on the Ajax4jsf tag base for getFacesContext and for the helpers that apply the
 * converter, validator and value-change listener.
 */
public class InputCpfTag extends HtmlComponentTagBase {

	/**
	 * A field is non-null only when its attribute was written on the tag. setProperties ignores
	 * null value-expression fields, but it still passes the converter, validator and listener
	 * fields to the base helpers.
	 */
	private ValueExpression _converter;

	private ValueExpression _converterMessage;

	private ValueExpression _immediate;

	private ValueExpression _localValueSet;

	private ValueExpression _placeHolder;

	private ValueExpression _required;

	private ValueExpression _requiredMessage;

	private ValueExpression _submitWithMask;

	private ValueExpression _useMask;

	private ValueExpression _useMaskSize;

	private ValueExpression _useValidate;

	private ValueExpression _valid;

	/**
	 * Method expressions are used for the validator and the value-change listener because these
	 * attributes refer to methods to call, not values.
	 */
	private MethodExpression _validator;

	private ValueExpression _validatorMessage;

	private ValueExpression _value;

	private MethodExpression _valueChangeListener;

	/**
	 * Only stores the reference for setProperties; no evaluation or validation happens when the
	 * container calls it.
	 */
	public void setConverter(ValueExpression __converter) {
		_converter = __converter;
	}

	public void setConverterMessage(ValueExpression __converterMessage) {
		_converterMessage = __converterMessage;
	}

	public void setImmediate(ValueExpression __immediate) {
		_immediate = __immediate;
	}

	public void setLocalValueSet(ValueExpression __localValueSet) {
		_localValueSet = __localValueSet;
	}

	public void setPlaceHolder(ValueExpression __placeHolder) {
		_placeHolder = __placeHolder;
	}

	public void setRequired(ValueExpression __required) {
		_required = __required;
	}

	public void setRequiredMessage(ValueExpression __requiredMessage) {
		_requiredMessage = __requiredMessage;
	}

	public void setSubmitWithMask(ValueExpression __submitWithMask) {
		_submitWithMask = __submitWithMask;
	}

	public void setUseMask(ValueExpression __useMask) {
		_useMask = __useMask;
	}

	public void setUseMaskSize(ValueExpression __useMaskSize) {
		_useMaskSize = __useMaskSize;
	}

	public void setUseValidate(ValueExpression __useValidate) {
		_useValidate = __useValidate;
	}

	public void setValid(ValueExpression __valid) {
		_valid = __valid;
	}

	public void setValidator(MethodExpression __validator) {
		_validator = __validator;
	}

	public void setValidatorMessage(ValueExpression __validatorMessage) {
		_validatorMessage = __validatorMessage;
	}

	public void setValue(ValueExpression __value) {
		_value = __value;
	}

	public void setValueChangeListener(MethodExpression __valueChangeListener) {
		_valueChangeListener = __valueChangeListener;
	}

	/**
	 * After super.release, all fields are reset to null so that no attribute from a previous tag
	 * leaks into the next use of this handler.
	 */
	public void release() {
		super.release();
		_converter = null;
		_converterMessage = null;
		_immediate = null;
		_localValueSet = null;
		_placeHolder = null;
		_required = null;
		_requiredMessage = null;
		_submitWithMask = null;
		_useMask = null;
		_useMaskSize = null;
		_useValidate = null;
		_valid = null;
		_validator = null;
		_validatorMessage = null;
		_value = null;
		_valueChangeListener = null;
	}

	/**
	 * For every attribute, isLiteralText decides the path. placeHolder="CPF" is coerced to the
	 * String "CPF" and passed to setPlaceHolder. placeHolder="#{msg.cpf}" is instead attached
	 * under "placeHolder" and evaluated by the component at render time.
	 */
	protected void setProperties(UIComponent component) {
		// The base applies its own attributes before this method handles the CPF-specific ones.
		super.setProperties(component);

		// This cast requires the component created for getComponentType to be an HtmlInputCpf;
		// otherwise it throws ClassCastException.
		HtmlInputCpf comp = (HtmlInputCpf) component;
		// The converter is delegated to the inherited helper without the literal check used below.
		setConverterProperty(comp, _converter);
		if (_converterMessage != null)
			if (_converterMessage.isLiteralText()) {
				try {
					String __converterMessage = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_converterMessage.getExpressionString(), String.class);
					comp.setConverterMessage(__converterMessage);
				} catch (ELException e) {
					// The ELException is kept as the cause of a FacesException, and because it is
					// thrown here, the remaining attributes are left unset.
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("converterMessage",
						_converterMessage);
			}
		if (_immediate != null)
			if (_immediate.isLiteralText()) {
				try {
					// Literal boolean text is turned into a Boolean by the ExpressionFactory;
					// immediate="true" yields Boolean.TRUE.
					Boolean __immediate = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_immediate.getExpressionString(), Boolean.class);
					comp.setImmediate(__immediate);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				// Deferred case: the component keeps the expression and reads it each time it
				// needs the immediate flag.
				component.setValueExpression("immediate", _immediate);
			}
		if (_localValueSet != null)
			if (_localValueSet.isLiteralText()) {
				try {
					Boolean __localValueSet = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_localValueSet.getExpressionString(), Boolean.class);
					comp.setLocalValueSet(__localValueSet);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("localValueSet",
						_localValueSet);
			}
		if (_placeHolder != null)
			if (_placeHolder.isLiteralText()) {
				try {
					String __placeHolder = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_placeHolder.getExpressionString(), String.class);
					comp.setPlaceHolder(__placeHolder);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("placeHolder", _placeHolder);
			}
		if (_required != null)
			if (_required.isLiteralText()) {
				try {
					Boolean __required = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_required.getExpressionString(), Boolean.class);
					comp.setRequired(__required);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("required", _required);
			}
		if (_requiredMessage != null)
			if (_requiredMessage.isLiteralText()) {
				try {
					String __requiredMessage = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_requiredMessage.getExpressionString(), String.class);
					comp.setRequiredMessage(__requiredMessage);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("requiredMessage",
						_requiredMessage);
			}
		if (_submitWithMask != null)
			if (_submitWithMask.isLiteralText()) {
				try {
					Boolean __submitWithMask = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_submitWithMask.getExpressionString(), Boolean.class);
					comp.setSubmitWithMask(__submitWithMask);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("submitWithMask",
						_submitWithMask);
			}
		if (_useMask != null)
			if (_useMask.isLiteralText()) {
				try {
					Boolean __useMask = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_useMask.getExpressionString(), Boolean.class);
					comp.setUseMask(__useMask);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("useMask", _useMask);
			}
		if (_useMaskSize != null)
			if (_useMaskSize.isLiteralText()) {
				try {
					Boolean __useMaskSize = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_useMaskSize.getExpressionString(), Boolean.class);
					comp.setUseMaskSize(__useMaskSize);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("useMaskSize",
						_useMaskSize);
			}
		if (_useValidate != null)
			if (_useValidate.isLiteralText()) {
				try {
					Boolean __useValidate = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_useValidate.getExpressionString(), Boolean.class);
					comp.setUseValidate(__useValidate);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("useValidate",
						_useValidate);
			}
		if (_valid != null)
			if (_valid.isLiteralText()) {
				try {
					Boolean __valid = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_valid.getExpressionString(), Boolean.class);
					comp.setValid(__valid);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("valid", _valid);
			}
		// The validator is a MethodExpression, so it is passed to the inherited helper instead of
		// being coerced or bound here.
		setValidatorProperty(comp, _validator);
		if (_validatorMessage != null)
			if (_validatorMessage.isLiteralText()) {
				try {
					String __validatorMessage = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_validatorMessage.getExpressionString(), String.class);
					comp.setValidatorMessage(__validatorMessage);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("validatorMessage",
						_validatorMessage);
			}
		if (_value != null)
			if (_value.isLiteralText()) {
				try {
					// Coercing to Object keeps a literal value as the string typed on the tag; no
					// type conversion happens here.
					Object __value = getFacesContext().getApplication()
							.getExpressionFactory().coerceToType(
									_value.getExpressionString(), Object.class);
					comp.setValue(__value);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("value", _value);
			}
		// The value-change listener is applied last through the inherited helper, which gets null
		// when no listener was given.
		setValueChangeListenerProperty(comp, _valueChangeListener);
	}

	/**
	 * The JSF application uses this component type name to create the component instance for this
	 * tag.
	 */
	public String getComponentType() {
		return "br.com.valroria.InputCpf";
	}

	/**
	 * This renderer type is set on the created component and chooses which renderer produces its
	 * output.
	 */
	public String getRendererType() {
		return "br.com.valroria.InputCpfRenderer";
	}
}
