/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's renderer base: encodeEnd hands the response writer to
 * doEncodeEnd, getResource names a class-path resource that org.ajax4jsf.Filter serves.
 */
package org.ajax4jsf.renderkit;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.ajax4jsf.resource.InternetResource;

public abstract class HeaderResourcesRendererBase extends Renderer {

	private static final RendererUtils UTILS = new RendererUtils();

	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		doEncodeEnd(context.getResponseWriter(), context, component);
	}

	public abstract void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException;

	public InternetResource getResource(String path) {
		return new InternetResource(path);
	}

	public RendererUtils getUtils() {
		return UTILS;
	}
}
