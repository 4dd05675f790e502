/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's renderer utilities: writes an attribute only when it has a value.
 */
package org.ajax4jsf.renderkit;

import java.io.IOException;

import javax.faces.context.ResponseWriter;

public class RendererUtils {

	public void writeAttribute(ResponseWriter writer, String name, Object value) throws IOException {
		if (value != null) {
			writer.writeAttribute(name, value, null);
		}
	}
}
