/*
 * Abstract renderer base that adds only a no-argument constructor to HeaderResourcesRendererBase.
 */
package br.com.valroria.renderkit;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class ImageGalleryRendererBase extends HeaderResourcesRendererBase
{

    public ImageGalleryRendererBase()
    {
    }
}
