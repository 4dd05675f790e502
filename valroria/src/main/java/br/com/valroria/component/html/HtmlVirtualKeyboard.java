/*
 * Carries two string attributes of a virtual keyboard component for its renderer. Each is taken
 * from its setter, else from a bound expression, and both are saved with the superclass state
 * across requests. The algorithm name falls back to "NONE" while the message has no default.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlVirtualKeyboard extends br.com.valroria.component.UIVirtualKeyboard {

  static public final String COMPONENT_FAMILY = "br.com.valroria.VirtualKeyboard";
  static public final String COMPONENT_TYPE = "br.com.valroria.VirtualKeyboard";

  /**
   * Null means unset for both fields; there is no Set flag, so setting null brings the expression
   * lookup back.
   */
  private String _encryptAlgorithm = null;
  private String _notSupportMessage = null;

  public HtmlVirtualKeyboard(){
    setRendererType("br.com.valroria.VirtualKeyboardRenderer");
  }

  public void setEncryptAlgorithm(String __encryptAlgorithm){
    this._encryptAlgorithm = __encryptAlgorithm;
  }

  public String getEncryptAlgorithm(){
    if (null != this._encryptAlgorithm) {
      return this._encryptAlgorithm;
    }
    ValueExpression ve = getValueExpression("encryptAlgorithm");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null expression result, or no expression at all, yields "NONE"; a setter value, even an
      // empty string, is returned as is.
      return value == null ? "NONE" : value;
    } else {
      return "NONE";
    }
  }

  public void setNotSupportMessage(String __notSupportMessage){
    this._notSupportMessage = __notSupportMessage;
  }

  public String getNotSupportMessage(){
    if (null != this._notSupportMessage) {
      return this._notSupportMessage;
    }
    ValueExpression ve = getValueExpression("notSupportMessage");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // Unlike the algorithm, a missing message is returned as null, so callers receive null.
      return value;
    } else {
      return null;
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot 0 is the superclass state, slot 1 the algorithm and slot 2 the message; restoreState
    // reads the same indices.
    Object [] state = new Object[3];
    state[0] = super.saveState(context);
    state[1] = _encryptAlgorithm;
    state[2] = _notSupportMessage;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _encryptAlgorithm = (String) states[1];
    _notSupportMessage = (String) states[2];
  }
}
