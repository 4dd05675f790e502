/*
 * Renders a UIInputPhone by setting the fixed phone mask and the current value as component
 * variables, then delegating to InputMaskRenderer.encodeMaskedInput to write the input and masking
 * script.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIInputPhone;
import br.com.valroria.renderkit.InputPhoneRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.ajax4jsf.renderkit.ComponentVariables;
import org.ajax4jsf.renderkit.ComponentsVariableResolver;

public class InputPhoneRenderer extends InputPhoneRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIInputPhone component, ComponentVariables variables) throws IOException {
		// UIInputPhone.MASK is a class constant, so the pattern cannot be overridden per tag.
		variables.setVariable("mask", UIInputPhone.MASK);
		variables.setVariable("value", getInputValue(context, component));
		InputMaskRenderer.encodeMaskedInput(this, writer, context, component, variables);
	}

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		ComponentVariables variables = ComponentsVariableResolver.getVariables(this, component);
		doEncodeEnd(writer, context, (UIInputPhone) component, variables);
		// The variable set is removed after delegation, since encodeMaskedInput needs it only for
		// the duration of the call.
		ComponentsVariableResolver.removeVariables(this, component);

	}

}
