/*
 * Supplies the decimal and group separators of a currency output component. Each is resolved from
 * its setter, then from a bound expression, then from a fixed default, and both are saved across
 * requests alongside the superclass state.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlOutputCurrency extends br.com.valroria.component.UIOutputCurrency {

  static public final String COMPONENT_FAMILY = "br.com.valroria.OutputCurrency";
  static public final String COMPONENT_TYPE = "br.com.valroria.OutputCurrency";

  /**
   * Null means unset for both fields, so the getters fall through to expressions and then to the
   * defaults.
   */
  private String _decimalSeparator = null;
  private String _groupSeparator = null;

  public HtmlOutputCurrency(){
    setRendererType("br.com.valroria.OutputCurrencyRenderer");
  }

  public void setDecimalSeparator(String __decimalSeparator){
    this._decimalSeparator = __decimalSeparator;
  }

  public String getDecimalSeparator(){
    if (null != this._decimalSeparator) {
      return this._decimalSeparator;
    }
    ValueExpression ve = getValueExpression("decimalSeparator");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null expression result gives the default comma; with no setter and no binding the pair
      // is "," and ".", as in 1.234,56.
      return value == null ? "," : value;
    } else {
      return ",";
    }
  }

  public void setGroupSeparator(String __groupSeparator){
    this._groupSeparator = __groupSeparator;
  }

  public String getGroupSeparator(){
    if (null != this._groupSeparator) {
      return this._groupSeparator;
    }
    ValueExpression ve = getValueExpression("groupSeparator");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // The group separator falls back to a period the same way, whether the expression is missing
      // or yields null.
      return value == null ? "." : value;
    } else {
      return ".";
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot order is superclass state, decimal separator, group separator; restoreState reads the
    // same order.
    Object [] state = new Object[3];
    state[0] = super.saveState(context);
    state[1] = _decimalSeparator;
    state[2] = _groupSeparator;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _decimalSeparator = (String) states[1];
    _groupSeparator = (String) states[2];
  }
}
