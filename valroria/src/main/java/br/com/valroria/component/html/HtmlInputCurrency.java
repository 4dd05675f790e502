/*
 * Input component offering two separator strings and two boolean flags, each resolved from a value
 * set locally, then a value expression bound under the property name, then a default. Defaults are
 * "," for the decimal separator, "." for the group separator and true for both flags. Boolean
 * flags carry a ...Set companion so an explicit false still overrides a binding, while the
 * separators treat null as unset. The constructor fixes the renderer type, and saveState and
 * restoreState keep all six fields in a fixed-position array after the superclass state.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlInputCurrency extends br.com.valroria.component.UIInputCurrency {

  static public final String COMPONENT_FAMILY = "br.com.valroria.InputCurrency";
  static public final String COMPONENT_TYPE = "br.com.valroria.InputCurrency";

  /**
   * The separators stay null until set, and defaults are applied only when read, so saveState
   * stores null rather than "," or ".".
   */
  private String _decimalSeparator = null;
  private String _groupSeparator = null;
  /**
   * Each flag's value field matters only after its Set companion becomes true; before that it
   * holds the default true.
   */
  private boolean _returnDecimal = true;
  private boolean _returnDecimalSet = false;
  private boolean _useValidate = true;
  private boolean _useValidateSet = false;

  public HtmlInputCurrency(){
    // JSF picks the renderer by this type combined with the family from getFamily.
    setRendererType("br.com.valroria.InputCurrencyRenderer");
  }

  public void setDecimalSeparator(String __decimalSeparator){
    this._decimalSeparator = __decimalSeparator;
  }

  public String getDecimalSeparator(){
    // Example: no setter call and no binding gives ","; a binding evaluating to null also gives
    // ","; after setDecimalSeparator(";") the result is ";" whatever the binding says.
    if (null != this._decimalSeparator) {
      return this._decimalSeparator;
    }
    ValueExpression ve = getValueExpression("decimalSeparator");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        // Expression failures are rethrown as FacesException instead of falling back to the
        // default.
        throw new FacesException(e);
      }
      // Only null is replaced by the default; an empty string from the binding is returned
      // unchanged.
      return value == null ? "," : value;
    } else {
      return ",";
    }
  }

  public void setGroupSeparator(String __groupSeparator){
    this._groupSeparator = __groupSeparator;
  }

  public String getGroupSeparator(){
    // Same order as getDecimalSeparator, with "." as the default for both the unbound and the
    // null-binding cases.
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
      return value == null ? "." : value;
    } else {
      return ".";
    }
  }

  public void setReturnDecimal(boolean __returnDecimal){
    this._returnDecimal = __returnDecimal;
    // Marking the value as explicit stops the getter from consulting the binding, even for false.
    this._returnDecimalSet = true;
  }

  public boolean isReturnDecimal(){
    if (this._returnDecimalSet) {
      return this._returnDecimal;
    }
    ValueExpression ve = getValueExpression("returnDecimal");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null binding result returns the field, still the default true because no setter has run.
      if (null == value) {
        return this._returnDecimal;
      }
      return value;
    } else {
      return this._returnDecimal;
    }
  }

  public void setUseValidate(boolean __useValidate){
    this._useValidate = __useValidate;
    this._useValidateSet = true;
  }

  /**
   * Resolves like isReturnDecimal: an explicit value first, then a non-null binding, then true.
   */
  public boolean isUseValidate(){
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
    // Slot 0 holds the superclass state; slots 1 to 6 follow field order and must match the casts
    // in restoreState.
    Object [] state = new Object[7];
    state[0] = super.saveState(context);
    state[1] = _decimalSeparator;
    state[2] = _groupSeparator;
    state[3] = _returnDecimal;
    state[4] = _returnDecimalSet;
    state[5] = _useValidate;
    state[6] = _useValidateSet;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    // Superclass state is restored first; the Set flags come back too, so explicit values keep
    // overriding bindings.
    super.restoreState(context, states[0]);
    _decimalSeparator = (String) states[1];
    _groupSeparator = (String) states[2];
    _returnDecimal = (Boolean) states[3];
    _returnDecimalSet = (Boolean) states[4];
    _useValidate = (Boolean) states[5];
    _useValidateSet = (Boolean) states[6];
  }
}
