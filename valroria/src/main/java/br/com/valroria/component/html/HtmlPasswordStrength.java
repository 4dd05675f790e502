/*
 * Binds the inherited password strength component to its renderer type and reports its family
 * string, adding no attributes or saved state.
 */
package br.com.valroria.component.html;

import javax.faces.context.FacesContext;

public class HtmlPasswordStrength extends br.com.valroria.component.UIPasswordStrength {

  static public final String COMPONENT_FAMILY = "br.com.valroria.PasswordStrength";
  static public final String COMPONENT_TYPE = "br.com.valroria.PasswordStrength";

  public HtmlPasswordStrength(){
    setRendererType("br.com.valroria.PasswordStrengthRenderer");
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }
}
