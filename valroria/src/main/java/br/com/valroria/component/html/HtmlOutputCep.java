/*
 * Binds the inherited output component to its renderer type and reports its family string; it adds
 * no attributes or saved state of its own.
 */
package br.com.valroria.component.html;

import javax.faces.context.FacesContext;

public class HtmlOutputCep extends br.com.valroria.component.UIOutputCep {

  static public final String COMPONENT_FAMILY = "br.com.valroria.OutputCep";
  static public final String COMPONENT_TYPE = "br.com.valroria.OutputCep";

  public HtmlOutputCep(){
    setRendererType("br.com.valroria.OutputCepRenderer");
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }
}
