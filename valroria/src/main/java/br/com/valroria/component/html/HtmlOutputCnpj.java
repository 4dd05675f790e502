/*
 * Keeps the value of a CNPJ output component, either assigned through setValue or resolved from a
 * "value" expression, and saves it with the superclass state between requests.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlOutputCnpj extends br.com.valroria.component.UIOutputCnpj {

  static public final String COMPONENT_FAMILY = "br.com.valroria.OutputCnpj";
  static public final String COMPONENT_TYPE = "br.com.valroria.OutputCnpj";

  private Object _value = null;

  public HtmlOutputCnpj(){
    setRendererType("br.com.valroria.OutputCnpjRenderer");
  }

  public void setValue(Object __value){
    this._value = __value;
  }

  public Object getValue(){
    // Null means unset, so setValue(null) restores the expression lookup; with no expression bound
    // the result is null, and EL errors become a FacesException.
    if (null != this._value) {
      return this._value;
    }
    ValueExpression ve = getValueExpression("value");
    if (ve != null) {
      Object value = null;
      try {
        value = (Object) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot 0 is the superclass state and slot 1 the local value; restoreState must read the same
    // indices.
    Object [] state = new Object[2];
    state[0] = super.saveState(context);
    state[1] = _value;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _value = (Object) states[1];
  }
}
