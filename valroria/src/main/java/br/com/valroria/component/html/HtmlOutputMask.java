/*
 * Holds the mask pattern of a mask output component, taken from setMask or else a bound "mask"
 * expression, and keeps it across requests in the saved state array.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlOutputMask extends br.com.valroria.component.UIOutputMask {

  static public final String COMPONENT_FAMILY = "br.com.valroria.OutputMask";
  static public final String COMPONENT_TYPE = "br.com.valroria.OutputMask";

  private String _mask = null;

  public HtmlOutputMask(){
    setRendererType("br.com.valroria.OutputMaskRenderer");
  }

  public void setMask(String __mask){
    this._mask = __mask;
  }

  public String getMask(){
    // A non-null local mask wins; otherwise the expression is evaluated on each call, and with
    // neither the result is null. EL errors surface as a FacesException.
    if (null != this._mask) {
      return this._mask;
    }
    ValueExpression ve = getValueExpression("mask");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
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
    // Slot 0 is the superclass state and slot 1 the mask; restoreState reads them back by the same
    // indices.
    Object [] state = new Object[2];
    state[0] = super.saveState(context);
    state[1] = _mask;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _mask = (String) states[1];
  }
}
