package br.com.valroria.component;

import javax.faces.component.UIComponentBase;

/**
 * Abstract component base that only declares its type and family strings, both the same value.
 */
public abstract class UIVideoPlayer extends UIComponentBase {

	public static final String COMPONENT_TYPE = "br.com.valroria.VideoPlayer";
	public static final String COMPONENT_FAMILY = "br.com.valroria.VideoPlayer";

}
