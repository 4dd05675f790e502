/*
 * Input component with one boolean flag, useValidate, resolved from a locally set value, then a
 * bound value expression, then the default true. A ...Set companion lets an explicit false
 * override the binding, and saveState and restoreState carry both fields after the superclass
 * state.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlInputEmail extends br.com.valroria.component.UIInputEmail {

  static public final String COMPONENT_FAMILY = "br.com.valroria.InputEmail";
  static public final String COMPONENT_TYPE = "br.com.valroria.InputEmail";

  /**
   * The value field is read on its own only once the Set flag is true; until then it holds the
   * default true.
   */
  private boolean _useValidate = true;
  private boolean _useValidateSet = false;

  public HtmlInputEmail(){
    setRendererType("br.com.valroria.InputEmailRenderer");
  }

  public void setUseValidate(boolean __useValidate){
    this._useValidate = __useValidate;
    this._useValidateSet = true;
  }

  public boolean isUseValidate(){
    // Example: after setUseValidate(false), a binding evaluating to true is ignored and false is
    // returned.
    if (this._useValidateSet) {
      return this._useValidate;
    }
    ValueExpression ve = getValueExpression("useValidate");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null from the binding falls back to the default true.
      if (null == value) {
        return this._useValidate;
      }
      return value;
    } else {
      return this._useValidate;
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot 0 is the superclass state; slots 1 and 2 must stay in the order restoreState reads
    // them.
    Object [] state = new Object[3];
    state[0] = super.saveState(context);
    state[1] = _useValidate;
    state[2] = _useValidateSet;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _useValidate = (Boolean) states[1];
    _useValidateSet = (Boolean) states[2];
  }
}
