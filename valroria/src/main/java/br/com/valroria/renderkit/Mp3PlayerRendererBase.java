/*
 * Abstract renderer base that adds nothing to HeaderResourcesRendererBase.
 */
package br.com.valroria.renderkit;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class Mp3PlayerRendererBase extends HeaderResourcesRendererBase {
}
