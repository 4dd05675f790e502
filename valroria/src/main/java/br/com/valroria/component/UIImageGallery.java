/*
 * Abstract component base that only declares its type and family strings, both the same
 * identifier.
 */
package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

public abstract class UIImageGallery extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.ImageGallery";
	public static final String COMPONENT_FAMILY = "br.com.valroria.ImageGallery";

}
