/*
 * Stand-in for RichFaces 3.3 / Ajax4jsf's holder of renderer variables, kept per renderer and component
 * for the current request.
 */
package org.ajax4jsf.renderkit;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

public class ComponentsVariableResolver {

	public static ComponentVariables getVariables(Renderer renderer, UIComponent component) {
		Map<String, Object> requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
		String key = key(renderer, component);
		ComponentVariables variables = (ComponentVariables) requestMap.get(key);
		if (variables == null) {
			variables = new ComponentVariables();
			requestMap.put(key, variables);
		}
		return variables;
	}

	public static void removeVariables(Renderer renderer, UIComponent component) {
		FacesContext.getCurrentInstance().getExternalContext().getRequestMap().remove(key(renderer, component));
	}

	private static String key(Renderer renderer, UIComponent component) {
		return ComponentsVariableResolver.class.getName() + ":" + System.identityHashCode(renderer) + ":" + System.identityHashCode(component);
	}
}
