/*
 * Passes the converter, mask and value attributes of the tag to an HtmlOutputMask component. The
 * setters record the expressions. setProperties applies converter, then mask, then value after the
 * base attributes, and release clears them so the handler can be reused.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlOutputMask;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class OutputMaskTag extends HtmlComponentTagBase {

	private ValueExpression _converter;
	private ValueExpression _mask;
	private ValueExpression _value;

	public OutputMaskTag() {
		super();
	}

	@Override
	public String getComponentType() {
		return "br.com.valroria.OutputMask";
	}

	@Override
	public String getRendererType() {
		return "br.com.valroria.OutputMaskRenderer";
	}

	public void setConverter(final ValueExpression converter) {
		_converter = converter;
	}

	public void setMask(final ValueExpression mask) {
		_mask = mask;
	}

	public void setValue(final ValueExpression value) {
		_value = value;
	}

	@Override
	public void release() {
		super.release();
		_converter = null;
		_mask = null;
		_value = null;
	}

	@Override
	protected void setProperties(final UIComponent component) {
		super.setProperties(component);
		// The cast result is used for the converter helper and for literal settings; bound
		// expressions go through the generic UIComponent API.
		final HtmlOutputMask comp = (HtmlOutputMask) component;
		setConverterProperty(comp, _converter);
		// A literal mask is coerced to String and set once; an expression is bound as "mask" so
		// its current result is read when needed. An omitted mask leaves the component's mask
		// untouched.
		if (_mask != null) {
			if (_mask.isLiteralText()) {
				try {
					final String mask = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_mask.getExpressionString(), String.class);
					comp.setMask(mask);
				} catch (final ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("mask", _mask);
			}
		}
		// Same literal/expression split as the mask, except that the literal is coerced to Object.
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
