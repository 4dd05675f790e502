/*
 * JSP tag handler with no attributes of its own: it passes inherited attributes through the base
 * class and names the component and renderer JSF should create.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlImportJQuery;

import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class ImportJQueryTag extends HtmlComponentTagBase {
    @Override
    public void release() {
        super.release();
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        HtmlImportJQuery comp = (HtmlImportJQuery) component;
    }

    @Override
    public String getComponentType() {
        return "br.com.valroria.ImportJQuery";
    }

    @Override
    public String getRendererType() {
        return "br.com.valroria.ImportJQueryRenderer";
    }
}
