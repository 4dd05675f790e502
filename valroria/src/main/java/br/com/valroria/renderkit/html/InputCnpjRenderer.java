/*
 * Renders a UIInputCnpj through the shared masked-input writer. The generic doEncodeEnd fetches
 * this component's variable set, and the typed overload fills mask and value before delegating.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIInputCnpj;
import br.com.valroria.renderkit.InputCnpjRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.ajax4jsf.renderkit.ComponentVariables;
import org.ajax4jsf.renderkit.ComponentsVariableResolver;

public class InputCnpjRenderer extends InputCnpjRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIInputCnpj component, ComponentVariables variables) throws IOException {
		// The mask is fixed by the UIInputCnpj.MASK constant, so it does not depend on any
		// attribute set on the tag.
		variables.setVariable("mask", UIInputCnpj.MASK);
		variables.setVariable("value", getInputValue(context, component));
		InputMaskRenderer.encodeMaskedInput(this, writer, context, component, variables);
	}

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		ComponentVariables variables = ComponentsVariableResolver.getVariables(this, component);
		doEncodeEnd(writer, context, (UIInputCnpj) component, variables);
		// Variables are dropped only after the typed overload returns, because encodeMaskedInput
		// still reads them during the call.
		ComponentsVariableResolver.removeVariables(this, component);

	}

}
