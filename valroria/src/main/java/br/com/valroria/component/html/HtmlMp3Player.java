/*
 * Holds the attributes of an MP3 player component for its renderer, whose type the constructor
 * sets. Each getter returns a setter-supplied value first, then evaluates the expression bound
 * under the attribute's name, then falls back to a default. Boolean and int attributes pair the
 * value with a Set flag recording that the setter ran, since a primitive cannot be null, while
 * object attributes treat null as unset. saveState and restoreState carry every field across
 * requests in one fixed-order array.
 */
package br.com.valroria.component.html;

import java.util.List;
import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlMp3Player extends br.com.valroria.component.UIMp3Player {

  static public final String COMPONENT_FAMILY = "br.com.valroria.Mp3Player";
  static public final String COMPONENT_TYPE = "br.com.valroria.Mp3Player";

  /**
   * Defaults returned when neither a setter nor a bound expression supplies a value; the matching
   * Set flag tells an explicit false apart from this default.
   */
  private boolean _autoPlay = false;
  private boolean _autoPlaySet = false;
  private boolean _autoReplay = false;
  private boolean _autoReplaySet = false;
  private List _playlist = null;
  private boolean _randomPlay = false;
  private boolean _randomPlaySet = false;
  private String _url = null;
  private String _version = null;
  /**
   * Default volume; _volumeSet marks that setVolume ran, so even an explicit 100 then wins over a
   * bound expression.
   */
  private int _volume = 100;
  private boolean _volumeSet = false;

  public HtmlMp3Player(){
    setRendererType("br.com.valroria.Mp3PlayerRenderer");
  }

  public void setAutoPlay(boolean __autoPlay){
    this._autoPlay = __autoPlay;
    // Marks the value as explicit so isAutoPlay stops consulting the expression, even when the
    // value set is false.
    this._autoPlaySet = true;
  }

  public boolean isAutoPlay(){
    if (this._autoPlaySet) {
      return this._autoPlay;
    }
    // Evaluated on every call rather than cached, so the result follows the current model value.
    // An ELException is rethrown wrapped in a FacesException, and a result that is not a Boolean
    // fails the cast.
    ValueExpression ve = getValueExpression("autoPlay");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // An expression yielding null falls back to the field, so with no setter call the result is
      // false.
      if (null == value) {
        return this._autoPlay;
      }
      return value;
    } else {
      return this._autoPlay;
    }
  }

  public void setAutoReplay(boolean __autoReplay){
    this._autoReplay = __autoReplay;
    this._autoReplaySet = true;
  }

  public boolean isAutoReplay(){
    if (this._autoReplaySet) {
      return this._autoReplay;
    }
    ValueExpression ve = getValueExpression("autoReplay");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      if (null == value) {
        return this._autoReplay;
      }
      return value;
    } else {
      return this._autoReplay;
    }
  }

  public void setPlaylist(List __playlist){
    this._playlist = __playlist;
  }

  public List getPlaylist(){
    // Null doubles as unset, so setPlaylist(null) brings the expression lookup back; with no
    // expression either, the result is null.
    if (null != this._playlist) {
      return this._playlist;
    }
    ValueExpression ve = getValueExpression("playlist");
    if (ve != null) {
      List value = null;
      try {
        value = (List) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      return value;
    } else {
      return null;
    }
  }

  public void setRandomPlay(boolean __randomPlay){
    this._randomPlay = __randomPlay;
    this._randomPlaySet = true;
  }

  public boolean isRandomPlay(){
    if (this._randomPlaySet) {
      return this._randomPlay;
    }
    ValueExpression ve = getValueExpression("randomPlay");
    if (ve != null) {
      Boolean value = null;
      try {
        value = (Boolean) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      if (null == value) {
        return this._randomPlay;
      }
      return value;
    } else {
      return this._randomPlay;
    }
  }

  public void setUrl(String __url){
    this._url = __url;
  }

  public String getUrl(){
    if (null != this._url) {
      return this._url;
    }
    ValueExpression ve = getValueExpression("url");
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

  public void setVersion(String __version){
    this._version = __version;
  }

  public String getVersion(){
    if (null != this._version) {
      return this._version;
    }
    ValueExpression ve = getValueExpression("version");
    if (ve != null) {
      String value = null;
      try {
        value = (String) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // Version has no field default: a null from both the field and the expression yields
      // "normal", so no setter and no binding gives "normal".
      return value == null ? "normal" : value;
    } else {
      return "normal";
    }
  }

  public void setVolume(int __volume){
    this._volume = __volume;
    this._volumeSet = true;
  }

  public int getVolume(){
    if (this._volumeSet) {
      return this._volume;
    }
    ValueExpression ve = getValueExpression("volume");
    if (ve != null) {
      Integer value = null;
      try {
        value = (Integer) ve.getValue(getFacesContext().getELContext());
      } catch (ELException e) {
        throw new FacesException(e);
      }
      // A null expression result yields the field default of 100.
      if (null == value) {
        return this._volume;
      }
      return value;
    } else {
      return this._volume;
    }
  }

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot 0 holds the superclass state and slots 1 to 11 the fields in declaration order. The Set
    // flags are saved too, otherwise a restored component would let bound expressions override
    // explicit values. The array holds the playlist reference itself, not a copy.
    Object [] state = new Object[12];
    state[0] = super.saveState(context);
    state[1] = _autoPlay;
    state[2] = _autoPlaySet;
    state[3] = _autoReplay;
    state[4] = _autoReplaySet;
    state[5] = _playlist;
    state[6] = _randomPlay;
    state[7] = _randomPlaySet;
    state[8] = _url;
    state[9] = _version;
    state[10] = _volume;
    state[11] = _volumeSet;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    // Reads the slots in the same order saveState wrote them; the primitive fields are unboxed
    // from Boolean and Integer, so the array must come from this class's saveState.
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _autoPlay = (Boolean) states[1];
    _autoPlaySet = (Boolean) states[2];
    _autoReplay = (Boolean) states[3];
    _autoReplaySet = (Boolean) states[4];
    _playlist = (List) states[5];
    _randomPlay = (Boolean) states[6];
    _randomPlaySet = (Boolean) states[7];
    _url = (String) states[8];
    _version = (String) states[9];
    _volume = (Integer) states[10];
    _volumeSet = (Boolean) states[11];
  }
}
