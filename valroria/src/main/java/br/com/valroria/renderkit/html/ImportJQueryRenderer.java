/*
 * Emits a single script element whose src is the URI of a jQuery file bundled as a webjar
 * resource, resolved through getResource for the current context and component.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.renderkit.ImportJQueryRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class ImportJQueryRenderer extends ImportJQueryRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
		writer.startElement("script", component);
		getUtils().writeAttribute(writer, "src", getResource("/META-INF/resources/webjars/jquery/1.12.4/jquery.min.js").getUri(context, component));
		getUtils().writeAttribute(writer, "type", "text/javascript");
		writer.endElement("script");
	}

}
