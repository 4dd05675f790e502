/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's resource: a class-path resource and the URI at which
 * org.ajax4jsf.Filter serves it.
 */
package org.ajax4jsf.resource;

import javax.faces.context.FacesContext;

public class InternetResource {

	public static final String PREFIX = "/a4j";

	private final String path;

	public InternetResource(String path) {
		this.path = path;
	}

	public String getUri(FacesContext context, Object component) {
		return context.getExternalContext().getRequestContextPath() + PREFIX + path;
	}
}
