/*
 * JSF component that fixes its renderer type in the constructor and reports a constant family; it
 * adds no attributes or saved state of its own.
 */
package br.com.valroria.component.html;

import javax.faces.context.FacesContext;

public class HtmlImportJQuery extends br.com.valroria.component.UIImportJQuery {

  static public final String COMPONENT_FAMILY = "br.com.valroria.ImportJQuery";
  static public final String COMPONENT_TYPE = "br.com.valroria.ImportJQuery";

  public HtmlImportJQuery(){
    setRendererType("br.com.valroria.ImportJQueryRenderer");
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }
}
