/*
 * Holds a select menu's label, option collection, return value and first-option switch for its
 * renderer. Each getter returns a setter-supplied value first, then evaluates the attribute's
 * bound expression, then falls back to a default: an empty label, a null list or return value, and
 * true for the switch. The boolean keeps a Set flag so an explicit false is not mistaken for
 * unset. All five fields, flag included, travel through the saved state array.
 */
package br.com.valroria.component.html;

import java.util.Collection;
import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlSelectOneMenu extends br.com.valroria.component.UISelectOneMenu {

  static public final String COMPONENT_FAMILY = "br.com.valroria.SelectOneMenu";
  static public final String COMPONENT_TYPE = "br.com.valroria.SelectOneMenu";

  private String _label = null;
  private Collection _list = null;
  private String _returnValue = null;
  /**
   * Defaults to true; _useFirstOptionSet records that setUseFirstOption ran, so a bound expression
   * is consulted only before that call.
   */
  private boolean _useFirstOption = true;
  private boolean _useFirstOptionSet = false;

  public HtmlSelectOneMenu(){
    setRendererType("br.com.valroria.SelectOneMenuRenderer");
  }

  public void setLabel(String __label){
    this._label = __label;
  }

  public String getLabel(){
    if (null != this._label) {
      return this._label;
    }
    ValueExpression ve = getValueExpression("label");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null expression result becomes the empty string, so getLabel never returns null; no
      // setter and no binding gives "".
      return value == null ? "" : value;
    } else {
      return "";
    }
  }

  public void setList(Collection __list){
    this._list = __list;
  }

  public Collection getList(){
    // Null counts as unset, so setList(null) brings the expression lookup back; the expression
    // must evaluate to a Collection or the cast fails.
    if (null != this._list) {
      return this._list;
    }
    ValueExpression ve = getValueExpression("list");
    if (ve != null) {
      Collection value = null;
      try {
        value = (Collection) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public void setReturnValue(String __returnValue){
    this._returnValue = __returnValue;
  }

  public String getReturnValue(){
    if (null != this._returnValue) {
      // Returns null when neither a setter value nor a bound expression provides one.
      return this._returnValue;
    }
    ValueExpression ve = getValueExpression("returnValue");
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

  public void setUseFirstOption(boolean __useFirstOption){
    this._useFirstOption = __useFirstOption;
    this._useFirstOptionSet = true;
  }

  public boolean isUseFirstOption(){
    if (this._useFirstOptionSet) {
      return this._useFirstOption;
    }
    ValueExpression ve = getValueExpression("useFirstOption");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null expression result yields the field default of true.
      if (null == value) {
        return this._useFirstOption;
      }
      return value;
    } else {
      return this._useFirstOption;
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slots 1 to 5 follow field declaration order after the superclass state in slot 0; storing
    // _useFirstOptionSet keeps an explicit false from being overridden by the expression after
    // restore.
    Object [] state = new Object[6];
    state[0] = super.saveState(context);
    state[1] = _label;
    state[2] = _list;
    state[3] = _returnValue;
    state[4] = _useFirstOption;
    state[5] = _useFirstOptionSet;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    // Slots 4 and 5 are unboxed into the boolean fields, so they must hold the Boolean values
    // saveState wrote.
    super.restoreState(context, states[0]);
    _label = (String) states[1];
    _list = (Collection) states[2];
    _returnValue = (String) states[3];
    _useFirstOption = (Boolean) states[4];
    _useFirstOptionSet = (Boolean) states[5];
  }
}
