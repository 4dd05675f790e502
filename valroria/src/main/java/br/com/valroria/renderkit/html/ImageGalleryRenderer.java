/*
 * Renders an image gallery: a div carrying the component's client id, holding one link per entry
 * of the "images" attribute that points into imageFolder and shows a thumbnail from thumbFolder.
 * It then writes a script tag loading the lightbox plugin and an inline script that applies it to
 * the div's links, with options built from the component's attributes.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.renderkit.ImageGalleryRendererBase;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class ImageGalleryRenderer extends ImageGalleryRendererBase {

	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		String clientId = component.getClientId(context);
		Map<String, Object> attributes = component.getAttributes();
		List<?> images = (List<?>) attributes.get("images");

		writer.startElement("div", component);
		getUtils().writeAttribute(writer, "id", clientId);
		// A missing images attribute still renders the empty div and both scripts.
		if (images != null) {
			for (Object image : images) {
				writer.startElement("a", component);
				getUtils().writeAttribute(writer, "href", attributes.get("imageFolder") + "/" + image);
				writer.startElement("img", component);
				getUtils().writeAttribute(writer, "alt", image);
				getUtils().writeAttribute(writer, "src", attributes.get("thumbFolder") + "/" + image);
				writer.endElement("img");
				writer.endElement("a");
			}
		}
		writer.endElement("div");

		String options = "";
		String[] names = { "overlayBgColor", "overlayOpacity", "fixedNavigation", "containerResizeSpeed", "txtImage", "txtOf" };
		for (String name : names) {
			Object value = attributes.get(name);
			if (value != null) {
				// Strings are quoted as JavaScript literals except overlayOpacity, which is
				// written bare as a number; overlayBgColor "#000" with overlayOpacity "0.8" gives
				// "overlayBgColor: '#000', overlayOpacity: 0.8". Other values are written through
				// string concatenation, and null attributes are left out.
				boolean text = value instanceof String && !"overlayOpacity".equals(name);
				options += (options.length() == 0 ? "" : ", ") + name + ": " + (text ? "'" + value + "'" : value);
			}
		}

		writer.startElement("script", component);
		getUtils().writeAttribute(writer, "src", getResource("/jquery-lightbox/jquery.lightbox.js").getUri(context, component));
		getUtils().writeAttribute(writer, "type", "text/javascript");
		writer.endElement("script");
		writer.startElement("script", component);
		getUtils().writeAttribute(writer, "type", "text/javascript");
		// Selecting by client id limits the lightbox to the links inside this gallery's div.
		writer.write("jQuery(document.getElementById('" + clientId + "')).find('a').lightBox({" + options + "});");
		writer.endElement("script");

	}

}
