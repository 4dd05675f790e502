/*
 * JSP tag handler for a select-one menu component. The container calls one setter per tag
 * attribute, and each attribute is held as an unevaluated EL expression. When the component is
 * created, setProperties copies these onto the HtmlSelectOneMenu in two ways. Literal text is
 * coerced once to the property's type and set directly, while a real expression is stored on the
 * component so it is evaluated whenever the component reads it. Converter, validator and
 * value-change listener go through inherited helpers instead of that pattern, and release clears
 * every held expression so the handler starts empty on its next use.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlSelectOneMenu;

import java.util.Collection;

import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class SelectOneMenuTag extends HtmlComponentTagBase {

	private ValueExpression _converter;

	private ValueExpression _converterMessage;

	private ValueExpression _immediate;

	private ValueExpression _label;

	/**
	 * Holds the options source. Unlike the string and boolean attributes, its literal form must
	 * coerce to a Collection.
	 */
	private ValueExpression _list;

	private ValueExpression _localValueSet;

	private ValueExpression _required;

	private ValueExpression _requiredMessage;

	private ValueExpression _returnValue;

	private ValueExpression _useFirstOption;

	private ValueExpression _valid;

	/**
	 * A MethodExpression rather than a ValueExpression, because it names a method to call, not a
	 * value to read. The same holds for the value-change listener field.
	 */
	private MethodExpression _validator;

	private ValueExpression _validatorMessage;

	private ValueExpression _value;

	private MethodExpression _valueChangeListener;

	public void setConverter(ValueExpression __converter) {
		_converter = __converter;
	}

	public void setConverterMessage(ValueExpression __converterMessage) {
		_converterMessage = __converterMessage;
	}

	public void setImmediate(ValueExpression __immediate) {
		_immediate = __immediate;
	}

	public void setLabel(ValueExpression __label) {
		_label = __label;
	}

	public void setList(ValueExpression __list) {
		_list = __list;
	}

	public void setLocalValueSet(ValueExpression __localValueSet) {
		_localValueSet = __localValueSet;
	}

	public void setRequired(ValueExpression __required) {
		_required = __required;
	}

	public void setRequiredMessage(ValueExpression __requiredMessage) {
		_requiredMessage = __requiredMessage;
	}

	public void setReturnValue(ValueExpression __returnValue) {
		_returnValue = __returnValue;
	}

	public void setUseFirstOption(ValueExpression __useFirstOption) {
		_useFirstOption = __useFirstOption;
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
	 * super.release runs first, then every attribute goes back to null. Without this, an attribute
	 * omitted on the next use of this handler would still carry the previous tag's expression into
	 * setProperties.
	 */
	public void release() {
		super.release();
		_converter = null;
		_converterMessage = null;
		_immediate = null;
		_label = null;
		_list = null;
		_localValueSet = null;
		_required = null;
		_requiredMessage = null;
		_returnValue = null;
		_useFirstOption = null;
		_valid = null;
		_validator = null;
		_validatorMessage = null;
		_value = null;
		_valueChangeListener = null;
	}

	/**
	 * Runs after super.setProperties has applied the base attributes. Each attribute follows one
	 * rule: null means the tag omitted it and nothing is set; literal text is coerced through the
	 * application's ExpressionFactory and set once; anything else is bound by property name with
	 * setValueExpression.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// The cast assumes the component was created from getComponentType. Any other component
		// type fails here with ClassCastException.
		HtmlSelectOneMenu comp = (HtmlSelectOneMenu) component;
		// Passed as is, possibly null, to the inherited helper rather than through the
		// literal/expression branch.
		setConverterProperty(comp, _converter);
		if (_converterMessage != null)
			if (_converterMessage.isLiteralText()) {
				try {
					String __converterMessage = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_converterMessage.getExpressionString(), String.class);
					comp.setConverterMessage(__converterMessage);
				} catch (ELException e) {
					// An EL coercion failure on a literal is rethrown as FacesException, so it
					// propagates out of component setup as a JSF error.
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("converterMessage", _converterMessage);
			}
		if (_immediate != null)
			if (_immediate.isLiteralText()) {
				try {
					// EL turns a String into a Boolean with Boolean.valueOf. So immediate="true"
					// gives TRUE, and immediate="yes" gives FALSE rather than an error.
					Boolean __immediate = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_immediate.getExpressionString(), Boolean.class);
					comp.setImmediate(__immediate);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("immediate", _immediate);
			}
		if (_label != null)
			if (_label.isLiteralText()) {
				try {
					String __label = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_label.getExpressionString(), String.class);
					comp.setLabel(__label);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("label", _label);
			}
		if (_list != null)
			if (_list.isLiteralText()) {
				try {
					// A literal is accepted only if EL can coerce it to a Collection; otherwise
					// the ELException becomes a FacesException below. A non-literal expression is
					// stored instead and resolved when the component reads list.
					Collection __list = (Collection) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_list.getExpressionString(), Collection.class);
					comp.setList(__list);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("list", _list);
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
				component.setValueExpression("localValueSet", _localValueSet);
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
				component.setValueExpression("requiredMessage", _requiredMessage);
			}
		if (_returnValue != null)
			if (_returnValue.isLiteralText()) {
				try {
					String __returnValue = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_returnValue.getExpressionString(), String.class);
					comp.setReturnValue(__returnValue);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("returnValue", _returnValue);
			}
		if (_useFirstOption != null)
			if (_useFirstOption.isLiteralText()) {
				try {
					Boolean __useFirstOption = (Boolean) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_useFirstOption.getExpressionString(), Boolean.class);
					comp.setUseFirstOption(__useFirstOption);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("useFirstOption", _useFirstOption);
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
		// Like the converter, the validator is a method binding handed straight to the inherited
		// helper.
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
				component.setValueExpression("validatorMessage", _validatorMessage);
			}
		if (_value != null)
			if (_value.isLiteralText()) {
				try {
					// Coercing to Object returns the literal String unchanged. So value="42" sets
					// the String 42, not a number.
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
		// Last step; the listener binding goes to the inherited helper without coercion.
		setValueChangeListenerProperty(comp, _valueChangeListener);
	}

	/**
	 * The type the JSF application creates for this tag. It must resolve to an HtmlSelectOneMenu
	 * for the cast in setProperties to succeed.
	 */
	public String getComponentType() {
		return "br.com.valroria.SelectOneMenu";
	}

	/**
	 * Renderer type set on the created component, choosing the renderer that encodes it.
	 */
	public String getRendererType() {
		return "br.com.valroria.SelectOneMenuRenderer";
	}
}
