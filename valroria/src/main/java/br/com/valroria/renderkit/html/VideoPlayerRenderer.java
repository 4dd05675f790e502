/*
 * Writes an HTML video element with browser controls, the client id as its id, and the component's
 * url attribute as src. No child content is written, so the element is empty.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.renderkit.VideoPlayerRendererBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VideoPlayerRenderer extends VideoPlayerRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {
		writer.startElement("video", component);
		getUtils().writeAttribute(writer, "controls", "controls");
		getUtils().writeAttribute(writer, "id", component.getClientId(context));
		getUtils().writeAttribute(writer, "src", component.getAttributes().get("url"));
		writer.endElement("video");
	}

}
