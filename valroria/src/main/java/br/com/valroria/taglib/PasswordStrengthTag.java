/*
 * Transfers the input-style attributes of a tag to an HtmlPasswordStrength component. Nine
 * attributes arrive as ValueExpressions and two, validator and valueChangeListener, as
 * MethodExpressions; the setters only store them. setProperties runs after the base class's own
 * attributes and applies each non-null attribute in a fixed order. It uses inherited helpers for
 * converter, validator and value change listener, and a literal-or-bound split for the rest.
 * release clears all eleven fields so a pooled handler carries nothing into its next use.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlPasswordStrength;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class PasswordStrengthTag extends HtmlComponentTagBase {

	private ValueExpression _converter;
	private ValueExpression _converterMessage;
	private ValueExpression _immediate;
	private ValueExpression _localValueSet;
	private ValueExpression _required;
	private ValueExpression _requiredMessage;
	private ValueExpression _valid;
	/**
	 * Held as a MethodExpression, like valueChangeListener, since it names a method rather than a
	 * value; it is applied only through setValidatorProperty.
	 */
	private MethodExpression _validator;
	private ValueExpression _validatorMessage;
	private ValueExpression _value;
	private MethodExpression _valueChangeListener;

	@Override
	public String getComponentType() {
		return "br.com.valroria.PasswordStrength";
	}

	@Override
	public String getRendererType() {
		return "br.com.valroria.PasswordStrengthRenderer";
	}

	public void setConverter(final ValueExpression converter) {
		_converter = converter;
	}

	public void setConverterMessage(final ValueExpression converterMessage) {
		_converterMessage = converterMessage;
	}

	public void setImmediate(final ValueExpression immediate) {
		_immediate = immediate;
	}

	public void setLocalValueSet(final ValueExpression localValueSet) {
		_localValueSet = localValueSet;
	}

	public void setRequired(final ValueExpression required) {
		_required = required;
	}

	public void setRequiredMessage(final ValueExpression requiredMessage) {
		_requiredMessage = requiredMessage;
	}

	public void setValid(final ValueExpression valid) {
		_valid = valid;
	}

	public void setValidator(final MethodExpression validator) {
		_validator = validator;
	}

	public void setValidatorMessage(final ValueExpression validatorMessage) {
		_validatorMessage = validatorMessage;
	}

	public void setValue(final ValueExpression value) {
		_value = value;
	}

	public void setValueChangeListener(final MethodExpression valueChangeListener) {
		_valueChangeListener = valueChangeListener;
	}

	/**
	 * super.release runs before the fields are nulled; dropping any line here would let that
	 * attribute carry over into the next tag that reuses this handler.
	 */
	@Override
	public void release() {
		super.release();
		_converter = null;
		_converterMessage = null;
		_immediate = null;
		_localValueSet = null;
		_required = null;
		_requiredMessage = null;
		_valid = null;
		_validator = null;
		_validatorMessage = null;
		_value = null;
		_valueChangeListener = null;
	}

	@Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		final HtmlPasswordStrength comp = (HtmlPasswordStrength) component;
		// The converter is applied first through the inherited helper; the remaining value
		// attributes below are handled by hand, each skipped when null.
		setConverterProperty(comp, _converter);
		if (_converterMessage != null) {
			if (_converterMessage.isLiteralText()) {
				try {
					final String converterMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_converterMessage.getExpressionString(), String.class);
					comp.setConverterMessage(converterMessage);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("converterMessage", _converterMessage);
			}
		}
		if (_immediate != null) {
			// For Boolean targets, EL coercion treats an empty string as false and otherwise
			// parses like Boolean.valueOf, so "true" gives TRUE and "yes" gives FALSE.
			if (_immediate.isLiteralText()) {
				try {
					final Boolean immediate = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_immediate.getExpressionString(), Boolean.class);
					comp.setImmediate(immediate);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("immediate", _immediate);
			}
		}
		if (_localValueSet != null) {
			// Same Boolean coercion as immediate: a literal "false" sets false now, while an
			// expression is bound under "localValueSet".
			if (_localValueSet.isLiteralText()) {
				try {
					final Boolean localValueSet = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_localValueSet.getExpressionString(), Boolean.class);
					comp.setLocalValueSet(localValueSet);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("localValueSet", _localValueSet);
			}
		}
		if (_required != null) {
			// A literal "true" fixes required on the component, while a bound expression lets a
			// bean decide it each time it is evaluated.
			if (_required.isLiteralText()) {
				try {
					final Boolean required = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_required.getExpressionString(), Boolean.class);
					comp.setRequired(required);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("required", _required);
			}
		}
		if (_requiredMessage != null) {
			// Message attributes are coerced to String, so a literal message text is stored
			// verbatim.
			if (_requiredMessage.isLiteralText()) {
				try {
					final String requiredMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_requiredMessage.getExpressionString(), String.class);
					comp.setRequiredMessage(requiredMessage);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("requiredMessage", _requiredMessage);
			}
		}
		if (_valid != null) {
			if (_valid.isLiteralText()) {
				try {
					final Boolean valid = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_valid.getExpressionString(), Boolean.class);
					comp.setValid(valid);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("valid", _valid);
			}
		}
		// The validator is applied here, between valid and validatorMessage, via the inherited
		// helper, and is passed even when null.
		setValidatorProperty(comp, _validator);
		if (_validatorMessage != null) {
			if (_validatorMessage.isLiteralText()) {
				try {
					final String validatorMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_validatorMessage.getExpressionString(), String.class);
					comp.setValidatorMessage(validatorMessage);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("validatorMessage", _validatorMessage);
			}
		}
		// The value is coerced to Object, so a literal is kept as the raw String rather than
		// converted here.
		if (_value != null) {
			if (_value.isLiteralText()) {
				try {
					final Object value = getFacesContext().getApplication().getExpressionFactory().coerceToType(_value.getExpressionString(), Object.class);
					comp.setValue(value);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("value", _value);
			}
		}
		// The value change listener is applied last, after value, through the inherited helper.
		setValueChangeListenerProperty(comp, _valueChangeListener);
	}
}
