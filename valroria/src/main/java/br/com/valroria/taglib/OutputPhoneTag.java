/*
 * Maps the converter and value attributes of a tag onto an HtmlOutputPhone component; setters
 * store the expressions, setProperties applies them, and release empties both fields for handler
 * reuse.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlOutputPhone;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class OutputPhoneTag extends HtmlComponentTagBase {

	private ValueExpression _converter;
	private ValueExpression _value;

	public OutputPhoneTag() {
		super();
	}

	@Override
	public String getComponentType() {
		return "br.com.valroria.OutputPhone";
	}

	@Override
	public String getRendererType() {
		return "br.com.valroria.OutputPhoneRenderer";
	}

	public void setConverter(final ValueExpression converter) {
		_converter = converter;
	}

	public void setValue(final ValueExpression value) {
		_value = value;
	}

	@Override
	public void release() {
		super.release();
		_converter = null;
		_value = null;
	}

	@Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		final HtmlOutputPhone comp = (HtmlOutputPhone) component;
		// The converter is handed to the inherited helper before the value is applied.
		setConverterProperty(comp, _converter);
		if (_value != null) {
			// Literal text is stored on the component as is, coerced only to Object; an expression
			// is kept as a ValueExpression under "value" and evaluated when the component needs
			// it.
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
