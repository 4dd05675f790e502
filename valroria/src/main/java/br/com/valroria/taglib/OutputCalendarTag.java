/*
 * Copies the tag's value attribute onto an HtmlOutputCalendar component; setValue stores the
 * expression, setProperties applies it after the base attributes, and release clears it for the
 * next use of the handler.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlOutputCalendar;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class OutputCalendarTag extends HtmlComponentTagBase {

	private ValueExpression _value;

	@Override
	public String getComponentType() {
		return "br.com.valroria.OutputCalendar";
	}

	@Override
	public String getRendererType() {
		return "br.com.valroria.OutputCalendarRenderer";
	}

	public void setValue(final ValueExpression value) {
		_value = value;
	}

	@Override
	public void release() {
		super.release();
		_value = null;
	}

	@Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		final HtmlOutputCalendar comp = (HtmlOutputCalendar) component;
		if (_value != null) {
			// Literal text like "abc" is coerced to Object, which leaves the String "abc", and is
			// fixed on the component; anything else is bound so it is evaluated later.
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
