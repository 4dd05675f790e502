/*
 * Binds the inherited phone output component to its renderer type and reports its family string,
 * adding no attributes or saved state.
 */
package br.com.valroria.component.html;

import javax.faces.context.FacesContext;

public class HtmlOutputPhone extends br.com.valroria.component.UIOutputPhone {

  static public final String COMPONENT_FAMILY = "br.com.valroria.OutputPhone";
  static public final String COMPONENT_TYPE = "br.com.valroria.OutputPhone";

  public HtmlOutputPhone(){
    setRendererType("br.com.valroria.OutputPhoneRenderer");
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }
}
