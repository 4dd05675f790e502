/*
 * Keeps a video player component's URL, set directly or read from a bound "url" expression, and
 * saves it with the superclass state across requests.
 */
package br.com.valroria.component.html;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.context.FacesContext;

public class HtmlVideoPlayer extends br.com.valroria.component.UIVideoPlayer {

  static public final String COMPONENT_FAMILY = "br.com.valroria.VideoPlayer";
  static public final String COMPONENT_TYPE = "br.com.valroria.VideoPlayer";

  private String _url = null;

  public HtmlVideoPlayer(){
    setRendererType("br.com.valroria.VideoPlayerRenderer");
  }

  public void setUrl(String __url){
    this._url = __url;
  }

  public String getUrl(){
    // A non-null local URL wins; otherwise the expression is evaluated on each call, and with
    // neither the result is null. EL errors surface as a FacesException.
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

  public String getFamily(){
    return COMPONENT_FAMILY;
  }

  public Object saveState(FacesContext context){
    // Slot 0 is the superclass state and slot 1 the URL; restoreState reads the same indices.
    Object [] state = new Object[2];
    state[0] = super.saveState(context);
    state[1] = _url;
    return state;
  }

  public void restoreState(FacesContext context, Object state){
    Object[] states = (Object[]) state;
    super.restoreState(context, states[0]);
    _url = (String) states[1];
  }
}
