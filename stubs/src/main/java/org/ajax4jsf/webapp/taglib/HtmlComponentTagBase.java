/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's JSP tag base: sets a component's converter, validator and
 * value change listener from the tag's expressions.
 */
package org.ajax4jsf.webapp.taglib;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.event.MethodExpressionValueChangeListener;
import javax.faces.validator.MethodExpressionValidator;
import javax.faces.webapp.UIComponentELTag;

public abstract class HtmlComponentTagBase extends UIComponentELTag {

	protected void setConverterProperty(UIComponent component, ValueExpression converter) {
		if (converter == null) {
			return;
		}
		if (converter.isLiteralText()) {
			((ValueHolder) component).setConverter(getFacesContext().getApplication().createConverter(converter.getExpressionString()));
		} else {
			component.setValueExpression("converter", converter);
		}
	}

	protected void setValidatorProperty(UIComponent component, MethodExpression validator) {
		if (validator != null) {
			((EditableValueHolder) component).addValidator(new MethodExpressionValidator(validator));
		}
	}

	protected void setValueChangeListenerProperty(UIComponent component, MethodExpression valueChangeListener) {
		if (valueChangeListener != null) {
			((EditableValueHolder) component).addValueChangeListener(new MethodExpressionValueChangeListener(valueChangeListener));
		}
	}
}
