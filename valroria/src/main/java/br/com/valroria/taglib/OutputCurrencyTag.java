/*
 * Configures an HtmlOutputCurrency from four tag attributes: converter, decimal separator, group
 * separator and value. The setters only record the expressions. setProperties applies them in that
 * order after the base attributes, and release nulls all four so a reused handler starts clean.
 * Each of the three non-converter attributes follows the same rule: literal text is coerced and
 * set directly, while an expression is bound under the matching property name.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlOutputCurrency;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class OutputCurrencyTag extends HtmlComponentTagBase {

	private ValueExpression _converter;
	private ValueExpression _decimalSeparator;
	private ValueExpression _groupSeparator;
	private ValueExpression _value;

	public OutputCurrencyTag() {
		super();
	}

	@Override
	public String getComponentType() {
		return "br.com.valroria.OutputCurrency";
	}

	@Override
	public String getRendererType() {
		return "br.com.valroria.OutputCurrencyRenderer";
	}

	public void setConverter(final ValueExpression converter) {
		_converter = converter;
	}

	public void setDecimalSeparator(final ValueExpression decimalSeparator) {
		_decimalSeparator = decimalSeparator;
	}

	public void setGroupSeparator(final ValueExpression groupSeparator) {
		_groupSeparator = groupSeparator;
	}

	public void setValue(final ValueExpression value) {
		_value = value;
	}

	@Override
	public void release() {
		super.release();
		_converter = null;
		_decimalSeparator = null;
		_groupSeparator = null;
		_value = null;
	}

	@Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		final HtmlOutputCurrency comp = (HtmlOutputCurrency) component;
		setConverterProperty(comp, _converter);
		// For a literal such as "," coerceToType to String returns "," unchanged and
		// setDecimalSeparator receives it; #{...} text is bound as "decimalSeparator" and resolved
		// later.
		if (_decimalSeparator != null) {
			if (_decimalSeparator.isLiteralText()) {
				try {
					final String decimalSeparator = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_decimalSeparator.getExpressionString(), String.class);
					comp.setDecimalSeparator(decimalSeparator);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("decimalSeparator", _decimalSeparator);
			}
		}
		// Handled independently of the decimal separator, so either may be given without the
		// other; when omitted, the component keeps whatever it had.
		if (_groupSeparator != null) {
			if (_groupSeparator.isLiteralText()) {
				try {
					final String groupSeparator = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_groupSeparator.getExpressionString(), String.class);
					comp.setGroupSeparator(groupSeparator);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("groupSeparator", _groupSeparator);
			}
		}
		// The value is coerced to Object, not String, so a literal stays the raw attribute text.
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
	}
}
