/*
 * Copies JSP tag attributes onto an HtmlInputPhone component, following the same steps as
 * InputMaskTag but without a mask attribute. Setters only store each attribute's expression.
 * setProperties applies the base class attributes first, then each non-null one of this tag.
 * Literal text is coerced through the EL expression factory to String, Boolean or Object and set
 * on the component directly. Any other expression is bound to the component under its property
 * name. The converter, validator and value-change listener are passed to helpers inherited from
 * HtmlComponentTagBase, and release nulls every stored attribute.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlInputPhone;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

/**
 * <p>TagLib for a <code>HtmlInputPhone</code> instance.</p>
 */
public class InputPhoneTag extends HtmlComponentTagBase {

    // Property: converter
    private ValueExpression _converter;

    /**
     * <p>Set the value of the converter property.</p>
     */
    public void setConverter(ValueExpression converter) {
        // Stored as given; setProperties passes it to setConverterProperty without testing for
        // literal text or null.
        _converter = converter;
    }

    // Property: converterMessage
    private ValueExpression _converterMessage;

    /**
     * <p>Set the value of the converterMessage property.</p>
     */
    public void setConverterMessage(ValueExpression converterMessage) {
        _converterMessage = converterMessage;
    }

    // Property: immediate
    private ValueExpression _immediate;

    /**
     * <p>Set the value of the immediate property.</p>
     */
    public void setImmediate(ValueExpression immediate) {
        _immediate = immediate;
    }

    // Property: localValueSet
    private ValueExpression _localValueSet;

    /**
     * <p>Set the value of the localValueSet property.</p>
     */
    public void setLocalValueSet(ValueExpression localValueSet) {
        // A null field stands for an attribute that was not written on the tag; setProperties then
        // does not touch the matching component property.
        _localValueSet = localValueSet;
    }

    // Property: placeHolder
    private ValueExpression _placeHolder;

    /**
     * <p>Set the value of the placeHolder property.</p>
     */
    public void setPlaceHolder(ValueExpression placeHolder) {
        // Stored as an expression even when it is plain text; isLiteralText in setProperties
        // decides whether it is set directly or bound.
        _placeHolder = placeHolder;
    }

    // Property: required
    private ValueExpression _required;

    /**
     * <p>Set the value of the required property.</p>
     */
    public void setRequired(ValueExpression required) {
        _required = required;
    }

    // Property: requiredMessage
    private ValueExpression _requiredMessage;

    /**
     * <p>Set the value of the requiredMessage property.</p>
     */
    public void setRequiredMessage(ValueExpression requiredMessage) {
        _requiredMessage = requiredMessage;
    }

    // Property: submitWithMask
    private ValueExpression _submitWithMask;

    /**
     * <p>Set the value of the submitWithMask property.</p>
     */
    public void setSubmitWithMask(ValueExpression submitWithMask) {
        _submitWithMask = submitWithMask;
    }

    // Property: useMask
    private ValueExpression _useMask;

    /**
     * <p>Set the value of the useMask property.</p>
     */
    public void setUseMask(ValueExpression useMask) {
        _useMask = useMask;
    }

    // Property: useMaskSize
    private ValueExpression _useMaskSize;

    /**
     * <p>Set the value of the useMaskSize property.</p>
     */
    public void setUseMaskSize(ValueExpression useMaskSize) {
        _useMaskSize = useMaskSize;
    }

    // Property: useValidate
    private ValueExpression _useValidate;

    /**
     * <p>Set the value of the useValidate property.</p>
     */
    public void setUseValidate(ValueExpression useValidate) {
        _useValidate = useValidate;
    }

    // Property: valid
    private ValueExpression _valid;

    /**
     * <p>Set the value of the valid property.</p>
     */
    public void setValid(ValueExpression valid) {
        _valid = valid;
    }

    // Property: validator
    private MethodExpression _validator;

    /**
     * <p>Set the value of the validator property.</p>
     */
    public void setValidator(MethodExpression validator) {
        // A method binding, so it never goes through coerceToType; setProperties gives it to
        // setValidatorProperty.
        _validator = validator;
    }

    // Property: validatorMessage
    private ValueExpression _validatorMessage;

    /**
     * <p>Set the value of the validatorMessage property.</p>
     */
    public void setValidatorMessage(ValueExpression validatorMessage) {
        _validatorMessage = validatorMessage;
    }

    // Property: value
    private ValueExpression _value;

    /**
     * <p>Set the value of the value property.</p>
     */
    public void setValue(ValueExpression value) {
        // The only attribute coerced to Object, so literal text stays a String when set on the
        // component.
        _value = value;
    }

    // Property: valueChangeListener
    private MethodExpression _valueChangeListener;

    /**
     * <p>Set the value of the valueChangeListener property.</p>
     */
    public void setValueChangeListener(MethodExpression valueChangeListener) {
        _valueChangeListener = valueChangeListener;
    }

    /**
     * Nulls every stored attribute after calling the base class, so a reused handler cannot pass
     * one tag's expressions to the next. A new attribute field needs a matching line here.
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
     * Runs the base class first, then this tag's attributes, in the same order as the fields are
     * declared.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The component must be an HtmlInputPhone, which getComponentType requests; any other
        // class makes the cast throw ClassCastException.
        HtmlInputPhone comp = (HtmlInputPhone) component;

        // Handed over without a null check here; the inherited helper receives whatever was
        // stored, null included.
        setConverterProperty(comp, _converter);

        // For each attribute: null means skip, literal text means coerce and call the typed
        // setter, and anything else means bind the expression on the component.
        if (_converterMessage != null) {
            if (_converterMessage.isLiteralText()) {
                try {
                    String converterMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_converterMessage.getExpressionString(), java.lang.String.class);
                    comp.setConverterMessage(converterMessage);
                } catch (ELException e) {
                    // Wrapping the ELException in FacesException keeps it as the cause, so a bad
                    // literal surfaces as a JSF failure during tag processing.
                    throw new FacesException(e);
                }
            } else {
                // The key must equal the component's property name; the expression stays
                // unevaluated until the component reads that property.
                component.setValueExpression("converterMessage", _converterMessage);
            }
        }

        if (_immediate != null) {
            if (_immediate.isLiteralText()) {
                try {
                    // Boolean coercion uses Boolean.valueOf on the text, so "True" gives TRUE and
                    // "1" gives FALSE without raising ELException.
                    Boolean immediate = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_immediate.getExpressionString(), java.lang.Boolean.class);
                    comp.setImmediate(immediate);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("immediate", _immediate);
            }
        }

        if (_localValueSet != null) {
            if (_localValueSet.isLiteralText()) {
                try {
                    Boolean localValueSet = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_localValueSet.getExpressionString(), java.lang.Boolean.class);
                    comp.setLocalValueSet(localValueSet);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("localValueSet", _localValueSet);
            }
        }

        if (_placeHolder != null) {
            if (_placeHolder.isLiteralText()) {
                try {
                    // The placeholder literal is set exactly as written, since coercing text to
                    // String leaves it unchanged.
                    String placeHolder = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_placeHolder.getExpressionString(), java.lang.String.class);
                    comp.setPlaceHolder(placeHolder);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("placeHolder", _placeHolder);
            }
        }

        if (_required != null) {
            if (_required.isLiteralText()) {
                try {
                    // A literal fixes required for every request; a per-request choice needs an
                    // expression, which takes the binding branch below.
                    Boolean required = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_required.getExpressionString(), java.lang.Boolean.class);
                    comp.setRequired(required);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("required", _required);
            }
        }

        if (_requiredMessage != null) {
            if (_requiredMessage.isLiteralText()) {
                try {
                    String requiredMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_requiredMessage.getExpressionString(), java.lang.String.class);
                    comp.setRequiredMessage(requiredMessage);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("requiredMessage", _requiredMessage);
            }
        }

        if (_submitWithMask != null) {
            if (_submitWithMask.isLiteralText()) {
                try {
                    // The remaining flags, submitWithMask, useMask, useMaskSize, useValidate and
                    // valid, use the same Boolean coercion, where any word but "true" in any case
                    // becomes FALSE.
                    Boolean submitWithMask = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_submitWithMask.getExpressionString(), java.lang.Boolean.class);
                    comp.setSubmitWithMask(submitWithMask);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("submitWithMask", _submitWithMask);
            }
        }

        if (_useMask != null) {
            if (_useMask.isLiteralText()) {
                try {
                    Boolean useMask = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_useMask.getExpressionString(), java.lang.Boolean.class);
                    comp.setUseMask(useMask);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("useMask", _useMask);
            }
        }

        if (_useMaskSize != null) {
            if (_useMaskSize.isLiteralText()) {
                try {
                    Boolean useMaskSize = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_useMaskSize.getExpressionString(), java.lang.Boolean.class);
                    comp.setUseMaskSize(useMaskSize);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("useMaskSize", _useMaskSize);
            }
        }

        if (_useValidate != null) {
            if (_useValidate.isLiteralText()) {
                try {
                    Boolean useValidate = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_useValidate.getExpressionString(), java.lang.Boolean.class);
                    comp.setUseValidate(useValidate);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("useValidate", _useValidate);
            }
        }

        if (_valid != null) {
            if (_valid.isLiteralText()) {
                try {
                    Boolean valid = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_valid.getExpressionString(), java.lang.Boolean.class);
                    // A literal valid is applied once at tag time.
                    comp.setValid(valid);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("valid", _valid);
            }
        }

        // Placed between valid and validatorMessage; the method expression goes to the inherited
        // helper as stored.
        setValidatorProperty(comp, _validator);

        if (_validatorMessage != null) {
            if (_validatorMessage.isLiteralText()) {
                try {
                    String validatorMessage = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_validatorMessage.getExpressionString(), java.lang.String.class);
                    comp.setValidatorMessage(validatorMessage);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("validatorMessage", _validatorMessage);
            }
        }

        if (_value != null) {
            if (_value.isLiteralText()) {
                try {
                    // Coercing to Object keeps the literal as text, so value="5551234" is stored
                    // as that String, not as a number.
                    Object value = getFacesContext().getApplication().getExpressionFactory().coerceToType(_value.getExpressionString(), java.lang.Object.class);
                    comp.setValue(value);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                // Bound under "value" so the component evaluates the expression itself rather than
                // holding a fixed value from tag time.
                component.setValueExpression("value", _value);
            }
        }

        // Always called as the final step, even when no listener attribute was given.
        setValueChangeListenerProperty(comp, _valueChangeListener);
    }

    public String getComponentType() {
        // Names the component type created for this tag, which must correspond to HtmlInputPhone
        // because of the cast in setProperties.
        return "br.com.valroria.InputPhone";
    }

    public String getRendererType() {
        // Must match a renderer registered for this component's family, since the renderer is
        // looked up by this name.
        return "br.com.valroria.InputPhoneRenderer";
    }

}
