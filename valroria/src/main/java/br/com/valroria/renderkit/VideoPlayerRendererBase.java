/*
 * Base type for the video player renderer that adds nothing of its own.
 */
package br.com.valroria.renderkit;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class VideoPlayerRendererBase extends HeaderResourcesRendererBase {

}
