/*
 * Copies JSP tag attributes onto an HtmlMp3Player component. Setters store each attribute's
 * expression, setProperties applies the base class attributes and then each non-null one of this
 * tag, and release clears them. Literal text is coerced by the EL expression factory to the
 * property's type and set directly: Boolean for the three play flags, List for the playlist,
 * String for url and version, and Integer for volume. Any other expression is bound to the
 * component under the property's name. There is no converter, validator or listener handling here.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlMp3Player;

import java.util.List;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

/**
 * <p>TagLib for a <code>HtmlMp3Player</code> instance.</p>
 */
public class Mp3PlayerTag extends HtmlComponentTagBase {

    // Property: autoPlay
    private ValueExpression _autoPlay;

    /**
     * <p>Set the value of the autoPlay property.</p>
     */
    public void setAutoPlay(ValueExpression autoPlay) {
        _autoPlay = autoPlay;
    }

    // Property: autoReplay
    private ValueExpression _autoReplay;

    /**
     * <p>Set the value of the autoReplay property.</p>
     */
    public void setAutoReplay(ValueExpression autoReplay) {
        _autoReplay = autoReplay;
    }

    // Property: playlist
    private ValueExpression _playlist;

    /**
     * <p>Set the value of the playlist property.</p>
     */
    public void setPlaylist(ValueExpression playlist) {
        // Stored as given. A literal goes through coercion to java.util.List in setProperties,
        // while an expression is bound and yields whatever object it evaluates to.
        _playlist = playlist;
    }

    // Property: randomPlay
    private ValueExpression _randomPlay;

    /**
     * <p>Set the value of the randomPlay property.</p>
     */
    public void setRandomPlay(ValueExpression randomPlay) {
        _randomPlay = randomPlay;
    }

    // Property: url
    private ValueExpression _url;

    /**
     * <p>Set the value of the url property.</p>
     */
    public void setUrl(ValueExpression url) {
        _url = url;
    }

    // Property: version
    private ValueExpression _version;

    /**
     * <p>Set the value of the version property.</p>
     */
    public void setVersion(ValueExpression version) {
        _version = version;
    }

    // Property: volume
    private ValueExpression _volume;

    /**
     * <p>Set the value of the volume property.</p>
     */
    public void setVolume(ValueExpression volume) {
        _volume = volume;
    }

    /**
     * Calls the base class first, then nulls all seven stored attributes, so a handler used again
     * starts with none set.
     */
    public void release() {
        super.release();
        _autoPlay = null;
        _autoReplay = null;
        _playlist = null;
        _randomPlay = null;
        _url = null;
        _version = null;
        _volume = null;
    }

    /**
     * Base class attributes first, then autoPlay, autoReplay, playlist, randomPlay, url, version
     * and volume, skipping any that were not given.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The component must be an HtmlMp3Player, as requested by getComponentType; another class
        // makes the cast throw ClassCastException.
        HtmlMp3Player comp = (HtmlMp3Player) component;

        if (_autoPlay != null) {
            if (_autoPlay.isLiteralText()) {
                try {
                    // Boolean coercion applies Boolean.valueOf to the text, so autoPlay="true"
                    // plays and "on" gives FALSE instead of an error; autoReplay and randomPlay
                    // work the same way.
                    Boolean autoPlay = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_autoPlay.getExpressionString(), java.lang.Boolean.class);
                    comp.setAutoPlay(autoPlay);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("autoPlay", _autoPlay);
            }
        }

        if (_autoReplay != null) {
            if (_autoReplay.isLiteralText()) {
                try {
                    Boolean autoReplay = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_autoReplay.getExpressionString(), java.lang.Boolean.class);
                    comp.setAutoReplay(autoReplay);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("autoReplay", _autoReplay);
            }
        }

        if (_playlist != null) {
            if (_playlist.isLiteralText()) {
                try {
                    // If the expression factory cannot produce a List from the literal text, it
                    // throws ELException, which is rethrown below as FacesException.
                    List playlist = (List) getFacesContext().getApplication().getExpressionFactory().coerceToType(_playlist.getExpressionString(), java.util.List.class);
                    comp.setPlaylist(playlist);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("playlist", _playlist);
            }
        }

        if (_randomPlay != null) {
            if (_randomPlay.isLiteralText()) {
                try {
                    Boolean randomPlay = (Boolean) getFacesContext().getApplication().getExpressionFactory().coerceToType(_randomPlay.getExpressionString(), java.lang.Boolean.class);
                    comp.setRandomPlay(randomPlay);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("randomPlay", _randomPlay);
            }
        }

        if (_url != null) {
            if (_url.isLiteralText()) {
                try {
                    String url = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_url.getExpressionString(), java.lang.String.class);
                    comp.setUrl(url);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("url", _url);
            }
        }

        if (_version != null) {
            if (_version.isLiteralText()) {
                try {
                    // Version stays text, so "9" is set as the String "9", not a number.
                    String version = (String) getFacesContext().getApplication().getExpressionFactory().coerceToType(_version.getExpressionString(), java.lang.String.class);
                    comp.setVersion(version);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("version", _version);
            }
        }

        if (_volume != null) {
            if (_volume.isLiteralText()) {
                try {
                    // Integer coercion parses the text, so volume="80" gives 80; text such as
                    // "loud" makes coerceToType throw ELException, which becomes FacesException.
                    Integer volume = (Integer) getFacesContext().getApplication().getExpressionFactory().coerceToType(_volume.getExpressionString(), java.lang.Integer.class);
                    comp.setVolume(volume);
                } catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                // The expression is kept unevaluated on the component under "volume" and read when
                // the component needs the property.
                component.setValueExpression("volume", _volume);
            }
        }

    }

    /**
     * The framework creates the component from this type name; it must be registered to
     * HtmlMp3Player because of the cast in setProperties.
     */
    public String getComponentType() {
        return "br.com.valroria.Mp3Player";
    }

    /**
     * Must match a renderer registered for this component's family, since the renderer is looked
     * up by this name.
     */
    public String getRendererType() {
        return "br.com.valroria.Mp3PlayerRenderer";
    }

}
