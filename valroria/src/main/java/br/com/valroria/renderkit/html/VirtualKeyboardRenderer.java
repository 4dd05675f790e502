/*
 * Renders the virtual keyboard as a Java applet element followed by a hidden input that holds the
 * field value under the component's client id. The applet receives that client id as
 * "hiddenPasswordId" and the "encryptAlgorithm" attribute as params, which ties it to the input.
 * The hidden input is what the base class decodes on the next request. The three-argument
 * doEncodeEnd manages the ComponentVariables around the main method.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIVirtualKeyboard;
import br.com.valroria.renderkit.VirtualKeyboardRendererBase;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.ajax4jsf.renderkit.ComponentVariables;
import org.ajax4jsf.renderkit.ComponentsVariableResolver;

public class VirtualKeyboardRenderer extends VirtualKeyboardRendererBase {

    /**
     * Used for the notSupportMessage text, so a missing message writes empty text.
     */
    private String convertToString(Object obj) {
        return ((obj == null) ? "" : obj.toString());
    }
    
    private String convertToString(boolean b) {
        return String.valueOf(b);
    } 
    
    private String convertToString(int b) {
        return ((b != Integer.MIN_VALUE) ? String.valueOf(b) : "");
    }
    
    private String convertToString(long b) {
        return ((b != Long.MIN_VALUE) ? String.valueOf(b) : "");
    }
    
    @SuppressWarnings("unchecked")
	private boolean isEmpty(Object o){
        if(null==o) return true;
        if(o instanceof String) return 0==((String)o).length();
        if(o instanceof Collection) return 0==((Collection)o).size();
        if(o instanceof Map) return 0==((Map)o).size();
        if(o.getClass().isArray()) return 0==((Object[])o).length;
        return false;
    }
   
    @SuppressWarnings("unchecked")
    protected Class getComponentClass() {
        return UIVirtualKeyboard.class;
    }
    
	/**
	 * Stores the algorithm, the applet id and the jar URI as variables, then writes the applet and
	 * the hidden input in that order.
	 */
	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIVirtualKeyboard component, ComponentVariables variables) throws IOException {
		
		String clientId = component.getClientId(context);
		String encryptAlgorithm = (String)component.getAttributes().get("encryptAlgorithm");
		
		variables.setVariable("encryptAlgorithm", encryptAlgorithm);
		// Colons are stripped from the client id and a suffix added: "form:kb" becomes
		// "formkb-valroria-vk-applet". The result serves as both the applet's id and its name.
		variables.setVariable("appletId", clientId.replace(":", "").concat("-valroria-vk-applet"));
		variables.setVariable("keyboard", getResource("/br/com/valroria/renderkit/html/applet/valroria-virtualkeyboard.jar").getUri(context, component));
		
		// The applet has a fixed size of 135 by 75, and MAYSCRIPT is set to true. The class named
		// in "code" is loaded from the packaged jar.
		writer.startElement("applet", component);
		getUtils().writeAttribute(writer, "MAYSCRIPT", "true");
		getUtils().writeAttribute(writer, "archive", variables.getVariable("keyboard"));
		getUtils().writeAttribute(writer, "code", "br.com.valroria.applet.VirtualKeyboard");
		getUtils().writeAttribute(writer, "height", "75");
		getUtils().writeAttribute(writer, "id", variables.getVariable("appletId"));
		getUtils().writeAttribute(writer, "name", variables.getVariable("appletId"));
		getUtils().writeAttribute(writer, "width", "135");
			writer.startElement("param", component);
			getUtils().writeAttribute(writer, "name", "hiddenPasswordId");
			// The applet is handed the hidden input's id, which is the client id written below.
			getUtils().writeAttribute(writer, "value", clientId);
			writer.endElement("param");
			writer.startElement("param", component);
			getUtils().writeAttribute(writer, "name", "encryptAlgorithm");
			getUtils().writeAttribute(writer, "value", variables.getVariable("encryptAlgorithm"));
			writer.endElement("param");
			// Text inside the applet element is the content shown in place of the applet.
			writer.writeText(convertToString(component.getAttributes().get("notSupportMessage")), null);
		writer.endElement("applet");
		
		// The input's name equals the client id, the request parameter the base decode reads.
		writer.startElement("input", component);
		getUtils().writeAttribute(writer, "id", clientId);
		getUtils().writeAttribute(writer, "name", clientId);
		getUtils().writeAttribute(writer, "type", "hidden");
		// Shows the pending submitted value if there is one, otherwise the converted model value.
		getUtils().writeAttribute(writer, "value", getValue(context, component));
		writer.endElement("input");

	}
	
	/**
	 * Gets the variables for this renderer and component, renders, then removes them.
	 */
	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		ComponentVariables variables = ComponentsVariableResolver.getVariables(this, component);
        doEncodeEnd(writer, context, (UIVirtualKeyboard) component, variables);
		ComponentsVariableResolver.removeVariables(this, component);
		
	}

}
