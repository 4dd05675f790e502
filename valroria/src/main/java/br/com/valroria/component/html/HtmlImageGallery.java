/*
 * JSF component for the image gallery, holding its renderer's settings. Every getter returns the
 * locally set value when it is not null, otherwise it evaluates the tag's value expression of the
 * same name, and null when there is none. saveState and restoreState carry the superclass state
 * and the local values between requests.
 */
package br.com.valroria.component.html;

import java.util.List;
import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlImageGallery extends br.com.valroria.component.UIImageGallery {

  /**
   * Family and component type share one string; getFamily returns it, so the renderer is looked up
   * under this family.
   */
  static public final String COMPONENT_FAMILY = "br.com.valroria.ImageGallery";
  static public final String COMPONENT_TYPE = "br.com.valroria.ImageGallery";

  /**
   * Local values; null means not set locally, so the matching value expression is used.
   */
  private Integer _containerResizeSpeed = null;
  private Boolean _fixedNavigation = null;
  private String _imageFolder = null;
  private List _images = null;
  private String _overlayBgColor = null;
  private String _overlayOpacity = null;
  private String _thumbFolder = null;
  private String _txtImage = null;
  private String _txtOf = null;

  /**
   * Fixes the renderer type so the render kit chooses the gallery renderer for this family.
   */
  public HtmlImageGallery(){
    setRendererType("br.com.valroria.ImageGalleryRenderer");
  }

  /**
   * Setting null removes the local value, so the getter goes back to the value expression.
   */
  public void setContainerResizeSpeed(Integer __containerResizeSpeed){
    this._containerResizeSpeed = __containerResizeSpeed;
  }

  public Integer getContainerResizeSpeed(){
    // A local value wins over any value expression for the same property.
    if (null != this._containerResizeSpeed) {
      return this._containerResizeSpeed;
    }
    ValueExpression ve = getValueExpression("containerResizeSpeed");
    if (ve != null) {
      Integer value = null;
      try {
        // The cast throws ClassCastException if the expression yields something other than an
        // Integer.
        value = (Integer) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        // Wrapped so an EL failure reaches JSF as a FacesException.
        throw new FacesException(e);
      }
      return value;
    } else {
      // Neither a local value nor an expression: the caller gets null.
      return null;
    }
  }

  public void setFixedNavigation(Boolean __fixedNavigation){
    this._fixedNavigation = __fixedNavigation;
  }

  /**
   * Same lookup as above: local value first, then the fixedNavigation expression, else null.
   */
  public Boolean getFixedNavigation(){
    if (null != this._fixedNavigation) {
      return this._fixedNavigation;
    }
    ValueExpression ve = getValueExpression("fixedNavigation");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public void setImageFolder(String __imageFolder){
    this._imageFolder = __imageFolder;
  }

  /**
   * Local value first, then the imageFolder expression, else null.
   */
  public String getImageFolder(){
    if (null != this._imageFolder) {
      return this._imageFolder;
    }
    ValueExpression ve = getValueExpression("imageFolder");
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

  public void setImages(List __images){
    this._images = __images;
  }

  /**
   * The list is returned as stored, whether local or from the expression; callers share it.
   */
  public List getImages(){
    if (null != this._images) {
      return this._images;
    }
    ValueExpression ve = getValueExpression("images");
    if (ve != null) {
      List value = null;
      try {
        // The cast checks only that the result is a List, not the type of its elements.
        value = (List) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public void setOverlayBgColor(String __overlayBgColor){
    this._overlayBgColor = __overlayBgColor;
  }

  /**
   * Local value first, then the overlayBgColor expression, else null.
   */
  public String getOverlayBgColor(){
    if (null != this._overlayBgColor) {
      return this._overlayBgColor;
    }
    ValueExpression ve = getValueExpression("overlayBgColor");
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

  public void setOverlayOpacity(String __overlayOpacity){
    this._overlayOpacity = __overlayOpacity;
  }

  /**
   * The opacity is kept as text, so any string given is passed on unchecked.
   */
  public String getOverlayOpacity(){
    if (null != this._overlayOpacity) {
      return this._overlayOpacity;
    }
    ValueExpression ve = getValueExpression("overlayOpacity");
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

  public void setThumbFolder(String __thumbFolder){
    this._thumbFolder = __thumbFolder;
  }

  /**
   * Local value first, then the thumbFolder expression, else null.
   */
  public String getThumbFolder(){
    if (null != this._thumbFolder) {
      return this._thumbFolder;
    }
    ValueExpression ve = getValueExpression("thumbFolder");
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

  public void setTxtImage(String __txtImage){
    this._txtImage = __txtImage;
  }

  /**
   * Local value first, then the txtImage expression, else null.
   */
  public String getTxtImage(){
    if (null != this._txtImage) {
      return this._txtImage;
    }
    ValueExpression ve = getValueExpression("txtImage");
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

  public void setTxtOf(String __txtOf){
    this._txtOf = __txtOf;
  }

  /**
   * Local value first, then the txtOf expression, else null.
   */
  public String getTxtOf(){
    if (null != this._txtOf) {
      return this._txtOf;
    }
    ValueExpression ve = getValueExpression("txtOf");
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

  /**
   * Only the local values are saved; value expressions are kept by the superclass state.
   */
  public Object saveState(FacesContext context){
    // Ten slots: slot 0 for the superclass, then the nine properties in a fixed order that
    // restoreState must read back the same way.
    Object [] state = new Object[10];
    state[0] = super.saveState(context);
    state[1] = _containerResizeSpeed;
    state[2] = _fixedNavigation;
    state[3] = _imageFolder;
    // The list itself goes into the state, not a copy.
    state[4] = _images;
    state[5] = _overlayBgColor;
    state[6] = _overlayOpacity;
    state[7] = _thumbFolder;
    state[8] = _txtImage;
    state[9] = _txtOf;
    return state;
  }

  /**
   * Expects the array from saveState; another order or length would put values into the wrong
   * fields or throw on a cast.
   */
  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    // The superclass is restored first from slot 0, as it was saved.
    super.restoreState(context, states[0]);
    _containerResizeSpeed = (Integer) states[1];
    _fixedNavigation = (Boolean) states[2];
    _imageFolder = (String) states[3];
    _images = (List) states[4];
    _overlayBgColor = (String) states[5];
    _overlayOpacity = (String) states[6];
    _thumbFolder = (String) states[7];
    _txtImage = (String) states[8];
    // Slot 9 is the last slot saveState fills.
    _txtOf = (String) states[9];
  }
}
