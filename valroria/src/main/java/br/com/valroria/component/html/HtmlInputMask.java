/*
 * Input component whose getters supply a mask string, a placeholder string and four boolean flags,
 * each resolved from a local value, then a value expression bound under the property name, then a
 * default. The two strings treat null as unset and have no default, so both can return null. Each
 * boolean has a ...Set companion recording whether its setter ran, so an explicit false still
 * overrides a binding; submitWithMask defaults to false and the others to true. The constructor
 * fixes the renderer type, and saveState and restoreState carry all ten fields in an array whose
 * positions both methods share.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlInputMask extends br.com.valroria.component.UIInputMask {

  static public final String COMPONENT_FAMILY = "br.com.valroria.InputMask";
  static public final String COMPONENT_TYPE = "br.com.valroria.InputMask";

  /**
   * Null means no local mask; the getter then evaluates the "mask" binding and otherwise returns
   * null.
   */
  private String _mask = null;
  private String _placeHolder = null;
  /**
   * Each value field counts on its own only once its Set flag is true; before that it holds the
   * default declared here.
   */
  private boolean _submitWithMask = false;
  private boolean _submitWithMaskSet = false;
  private boolean _useMask = true;
  private boolean _useMaskSet = false;
  private boolean _useMaskSize = true;
  private boolean _useMaskSizeSet = false;
  private boolean _useValidate = true;
  private boolean _useValidateSet = false;

  public HtmlInputMask(){
    // JSF selects the renderer through this type combined with the family from getFamily.
    setRendererType("br.com.valroria.InputMaskRenderer");
  }

  public void setMask(String __mask){
    this._mask = __mask;
  }

  public String getMask(){
    // A non-null local mask wins; with neither a local value nor a binding, or a binding giving
    // null, the caller receives null.
    if (null != this._mask) {
      return this._mask;
    }
    ValueExpression ve = getValueExpression("mask");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        // EL failures become FacesException rather than a null mask.
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public void setPlaceHolder(String __placeHolder){
    this._placeHolder = __placeHolder;
  }

  public String getPlaceHolder(){
    // Resolved the same way as getMask: local non-null value, then the "placeHolder" binding, else
    // null.
    if (null != this._placeHolder) {
      return this._placeHolder;
    }
    ValueExpression ve = getValueExpression("placeHolder");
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

  public void setSubmitWithMask(boolean __submitWithMask){
    this._submitWithMask = __submitWithMask;
    // Once set, the getter no longer evaluates the binding, even when the stored value is false.
    this._submitWithMaskSet = true;
  }

  public boolean isSubmitWithMask(){
    // Example: setSubmitWithMask(false) makes this return false even when the binding yields true.
    if (this._submitWithMaskSet) {
      return this._submitWithMask;
    }
    ValueExpression ve = getValueExpression("submitWithMask");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null binding result falls back to the default false, since no setter has run.
      if (null == value) {
        return this._submitWithMask;
      }
      return value;
    } else {
      return this._submitWithMask;
    }
  }

  public void setUseMask(boolean __useMask){
    this._useMask = __useMask;
    this._useMaskSet = true;
  }

  public boolean isUseMask(){
    if (this._useMaskSet) {
      return this._useMask;
    }
    // Same order as isSubmitWithMask, but the fallback default is true.
    ValueExpression ve = getValueExpression("useMask");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      if (null == value) {
        return this._useMask;
      }
      return value;
    } else {
      return this._useMask;
    }
  }

  public void setUseMaskSize(boolean __useMaskSize){
    this._useMaskSize = __useMaskSize;
    this._useMaskSizeSet = true;
  }

  public boolean isUseMaskSize(){
    if (this._useMaskSizeSet) {
      return this._useMaskSize;
    }
    // Falls back to true when there is neither an explicit value nor a non-null binding result.
    ValueExpression ve = getValueExpression("useMaskSize");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      if (null == value) {
        return this._useMaskSize;
      }
      return value;
    } else {
      return this._useMaskSize;
    }
  }

  public void setUseValidate(boolean __useValidate){
    this._useValidate = __useValidate;
    this._useValidateSet = true;
  }

  public boolean isUseValidate(){
    if (this._useValidateSet) {
      return this._useValidate;
    }
    // Falls back to true when there is neither an explicit value nor a non-null binding result.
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
    // Slot 0 holds the superclass state and slot 1 the mask, so each later field sits one slot
    // further than in the sibling components; restoreState must read the same positions.
    Object [] state = new Object[11];
    state[0] = super.saveState(context);
    state[1] = _mask;
    state[2] = _placeHolder;
    state[3] = _submitWithMask;
    // Saving the Set flags keeps explicit values, false included, ahead of bindings once the view
    // is restored.
    state[4] = _submitWithMaskSet;
    state[5] = _useMask;
    state[6] = _useMaskSet;
    state[7] = _useMaskSize;
    state[8] = _useMaskSizeSet;
    state[9] = _useValidate;
    state[10] = _useValidateSet;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    // Superclass state is restored first; an array in another layout would fail a String or
    // Boolean cast or shift values into the wrong fields.
    super.restoreState(context, states[0]);
    _mask = (String) states[1];
    _placeHolder = (String) states[2];
    _submitWithMask = (Boolean) states[3];
    _submitWithMaskSet = (Boolean) states[4];
    _useMask = (Boolean) states[5];
    _useMaskSet = (Boolean) states[6];
    _useMaskSize = (Boolean) states[7];
    _useMaskSizeSet = (Boolean) states[8];
    _useValidate = (Boolean) states[9];
    _useValidateSet = (Boolean) states[10];
  }
}
