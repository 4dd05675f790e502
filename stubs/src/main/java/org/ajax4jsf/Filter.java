/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's filter: serves the class-path resources named by
 * org.ajax4jsf.resource.InternetResource, with their content type, and passes every other request on.
 */
package org.ajax4jsf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ajax4jsf.resource.InternetResource;

public class Filter implements javax.servlet.Filter {

	private ServletContext servletContext;

	public void init(FilterConfig config) throws ServletException {
		servletContext = config.getServletContext();
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String path = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());
		if (!path.startsWith(InternetResource.PREFIX + "/")) {
			// Every other request goes on unchanged here, while the RichFaces filter also handles
			// Ajax requests and reworks their responses.
			chain.doFilter(request, response);
			return;
		}
		path = path.substring(InternetResource.PREFIX.length());
		URL resource = Thread.currentThread().getContextClassLoader().getResource(path.substring(1));
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		if (resource == null) {
			httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String contentType = servletContext.getMimeType(path);
		httpResponse.setContentType(contentType == null ? "application/octet-stream" : contentType);
		InputStream in = resource.openStream();
		try {
			OutputStream out = httpResponse.getOutputStream();
			byte[] buffer = new byte[8192];
			for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
	}

	public void destroy() {
	}
}
