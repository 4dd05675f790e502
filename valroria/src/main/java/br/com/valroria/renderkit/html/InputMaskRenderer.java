/*
 * Holds the shared masked-input writer used by the CEP, CNPJ, CPF, phone and generic mask
 * renderers. Each caller first stores a mask and a value in the component's variable set.
 * encodeMaskedInput then writes a text input, optionally limited to the mask's length, and, when
 * masking is enabled and the mask is non-empty, writes the plugin script plus an inline call that
 * applies the mask to that input. This class's own doEncodeEnd takes the mask from the component's
 * mask attribute.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIInputMask;
import br.com.valroria.renderkit.InputMaskRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.ajax4jsf.renderkit.ComponentVariables;
import org.ajax4jsf.renderkit.ComponentsVariableResolver;
import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public class InputMaskRenderer extends InputMaskRendererBase {

	/**
	 * Classpath location of the jQuery masked-input plugin, turned into a URI with getResource for
	 * the script tag's src.
	 */
	private static final String MASKED_INPUT = "/META-INF/resources/webjars/jquery-maskedinput/1.4.0/jquery.maskedinput.min.js";

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIInputMask component, ComponentVariables variables) throws IOException {
		// Unlike the fixed-mask renderers, this pattern comes from the component's mask attribute,
		// so it may be missing or empty.
		variables.setVariable("mask", component.getAttributes().get("mask"));
		variables.setVariable("value", getInputValue(context, component));
		encodeMaskedInput(this, writer, context, component, variables);
	}

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		ComponentVariables variables = ComponentsVariableResolver.getVariables(this, component);
		doEncodeEnd(writer, context, (UIInputMask) component, variables);
		ComponentsVariableResolver.removeVariables(this, component);

	}

	/**
	 * Static so the other masked renderers can reuse it with themselves as renderer. Mask and
	 * value are read from variables, not from the component, so callers must set both first.
	 */
	static void encodeMaskedInput(HeaderResourcesRendererBase renderer, ResponseWriter writer, FacesContext context, UIComponent component, ComponentVariables variables) throws IOException {

		String clientId = component.getClientId(context);
		String mask = (String) variables.getVariable("mask");
		String placeHolder = (String) component.getAttributes().get("placeHolder");
		Boolean useMask = (Boolean) component.getAttributes().get("useMask");
		Boolean useMaskSize = (Boolean) component.getAttributes().get("useMaskSize");
		// A null or empty mask suppresses both the maxlength and the scripts; the plain text input
		// is still written.
		boolean hasMask = mask != null && mask.length() > 0;

		writer.startElement("input", component);
		renderer.getUtils().writeAttribute(writer, "id", clientId);
		// maxlength equals the mask's character count, so a nine-character mask limits typing to 9
		// characters.
		if (useMaskSize && hasMask) {
			renderer.getUtils().writeAttribute(writer, "maxlength", mask.length());
		}
		renderer.getUtils().writeAttribute(writer, "name", clientId);
		renderer.getUtils().writeAttribute(writer, "type", "text");
		renderer.getUtils().writeAttribute(writer, "value", variables.getVariable("value"));
		writer.endElement("input");

		// The plugin script is written before the inline call so that mask is defined when the
		// call runs. Each masked input writes its own script tag.
		if (useMask && hasMask) {
			writer.startElement("script", component);
			renderer.getUtils().writeAttribute(writer, "src", renderer.getResource(MASKED_INPUT).getUri(context, component));
			renderer.getUtils().writeAttribute(writer, "type", "text/javascript");
			writer.endElement("script");
			writer.startElement("script", component);
			renderer.getUtils().writeAttribute(writer, "type", "text/javascript");
			// The element is found with getElementById rather than a jQuery selector, so client
			// ids containing colons need no escaping. The placeholder option is added only when
			// that attribute is set.
			writer.write("jQuery(document.getElementById('" + clientId + "')).mask('" + mask + "'"
					+ (placeHolder == null ? "" : ", {placeholder: '" + placeHolder + "'}") + ");");
			writer.endElement("script");
		}

	}

}
