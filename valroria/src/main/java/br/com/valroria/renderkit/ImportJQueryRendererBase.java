/*
 * Abstract renderer base that adds only a no-argument constructor to HeaderResourcesRendererBase.
 */
package br.com.valroria.renderkit;

import org.ajax4jsf.renderkit.HeaderResourcesRendererBase;

public abstract class ImportJQueryRendererBase extends HeaderResourcesRendererBase
{
    public ImportJQueryRendererBase()
    {
    }
}
