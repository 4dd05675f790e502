/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's per-component renderer variables.
 */
package org.ajax4jsf.renderkit;

import java.util.HashMap;
import java.util.Map;

public class ComponentVariables {

	private final Map<String, Object> variables = new HashMap<String, Object>();

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public Object getVariable(String name) {
		return variables.get(name);
	}
}
