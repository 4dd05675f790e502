/*
 * JSP tag handler that carries the gallery tag's nine attributes onto an HtmlImageGallery
 * component. The attributes arrive as unevaluated EL expressions. The container calls each setter
 * while reading the tag, then calls setProperties once the component exists. For each attribute
 * that was given, setProperties either coerces its literal text and sets the value directly, or
 * stores it on the component as a live expression. release clears every field so the handler can
 * be reused, and the two type methods tell JSF which component to create and which renderer draws
 * it.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlImageGallery;

import java.util.List;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class ImageGalleryTag extends HtmlComponentTagBase {
    /**
     * Each field holds the attribute exactly as written in the page. Null means the attribute was
     * absent, and setProperties then leaves the component's own default untouched.
     */
    private ValueExpression _containerResizeSpeed;
    private ValueExpression _fixedNavigation;
    private ValueExpression _imageFolder;
    private ValueExpression _images;
    private ValueExpression _overlayBgColor;
    private ValueExpression _overlayOpacity;
    private ValueExpression _thumbFolder;
    private ValueExpression _txtImage;
    private ValueExpression _txtOf;

    public void setContainerResizeSpeed(ValueExpression __containerResizeSpeed) {
        _containerResizeSpeed = __containerResizeSpeed;
    }

    public void setFixedNavigation(ValueExpression __fixedNavigation) {
        _fixedNavigation = __fixedNavigation;
    }

    public void setImageFolder(ValueExpression __imageFolder) {
        _imageFolder = __imageFolder;
    }

    public void setImages(ValueExpression __images) {
        _images = __images;
    }

    public void setOverlayBgColor(ValueExpression __overlayBgColor) {
        _overlayBgColor = __overlayBgColor;
    }

    public void setOverlayOpacity(ValueExpression __overlayOpacity) {
        _overlayOpacity = __overlayOpacity;
    }

    public void setThumbFolder(ValueExpression __thumbFolder) {
        _thumbFolder = __thumbFolder;
    }

    public void setTxtImage(ValueExpression __txtImage) {
        _txtImage = __txtImage;
    }

    public void setTxtOf(ValueExpression __txtOf) {
        _txtOf = __txtOf;
    }

    @Override
    public void release() {
        // Base class state is cleared first, then every attribute field is reset, so a handler
        // used again does not carry values from its previous tag.
        super.release();
        _containerResizeSpeed = null;
        _fixedNavigation = null;
        _imageFolder = null;
        _images = null;
        _overlayBgColor = null;
        _overlayOpacity = null;
        _thumbFolder = null;
        _txtImage = null;
        _txtOf = null;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The cast requires the component created for getComponentType to be an HtmlImageGallery;
        // any other class fails here with ClassCastException.
        HtmlImageGallery comp = (HtmlImageGallery) component;
        if (_containerResizeSpeed != null) {
            // Literal text such as containerResizeSpeed="500" is converted once, now: coerceToType
            // turns the string into Integer 500, which is stored as a plain value. A string the
            // factory cannot make into an Integer, such as "fast", raises ELException, which is
            // rethrown as FacesException.
            if (_containerResizeSpeed.isLiteralText()) {
                try {
                    Integer __containerResizeSpeed = (Integer) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_containerResizeSpeed.getExpressionString(),
                            Integer.class);

                    comp.setContainerResizeSpeed(__containerResizeSpeed);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                // An expression like #{bean.speed} is not evaluated here. The component keeps it
                // under this property name and resolves it when the value is read, so the name
                // string must match the component's property.
                component.setValueExpression("containerResizeSpeed",
                    _containerResizeSpeed);
            }
        }

        if (_fixedNavigation != null) {
            // The literal "true" coerces to Boolean.TRUE. The same choice between a literal and an
            // expression repeats for every attribute that follows.
            if (_fixedNavigation.isLiteralText()) {
                try {
                    Boolean __fixedNavigation = (Boolean) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_fixedNavigation.getExpressionString(),
                            Boolean.class);

                    comp.setFixedNavigation(__fixedNavigation);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("fixedNavigation", _fixedNavigation);
            }
        }

        if (_imageFolder != null) {
            if (_imageFolder.isLiteralText()) {
                try {
                    String __imageFolder = (String) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_imageFolder.getExpressionString(),
                            String.class);

                    comp.setImageFolder(__imageFolder);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("imageFolder", _imageFolder);
            }
        }

        if (_images != null) {
            if (_images.isLiteralText()) {
                try {
                    // The raw literal string is handed to coerceToType with List as the target.
                    // Whether a literal list is accepted therefore depends on the expression
                    // factory's coercion rules, and a rejected coercion surfaces as
                    // FacesException.
                    List __images = (List) getFacesContext().getApplication()
                        .getExpressionFactory()
                        .coerceToType(_images.getExpressionString(), List.class);

                    comp.setImages(__images);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("images", _images);
            }
        }

        if (_overlayBgColor != null) {
            if (_overlayBgColor.isLiteralText()) {
                try {
                    String __overlayBgColor = (String) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_overlayBgColor.getExpressionString(),
                            String.class);

                    comp.setOverlayBgColor(__overlayBgColor);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("overlayBgColor", _overlayBgColor);
            }
        }

        if (_overlayOpacity != null) {
            if (_overlayOpacity.isLiteralText()) {
                try {
                    // Opacity is kept as text, not as a number, so a literal like "0.8" reaches
                    // the component unchanged as the String "0.8".
                    String __overlayOpacity = (String) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_overlayOpacity.getExpressionString(),
                            String.class);

                    comp.setOverlayOpacity(__overlayOpacity);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("overlayOpacity", _overlayOpacity);
            }
        }

        if (_thumbFolder != null) {
            if (_thumbFolder.isLiteralText()) {
                try {
                    String __thumbFolder = (String) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_thumbFolder.getExpressionString(),
                            String.class);

                    comp.setThumbFolder(__thumbFolder);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("thumbFolder", _thumbFolder);
            }
        }

        if (_txtImage != null) {
            if (_txtImage.isLiteralText()) {
                try {
                    String __txtImage = (String) getFacesContext()
                        .getApplication().getExpressionFactory()
                        .coerceToType(_txtImage.getExpressionString(),
                            String.class);

                    comp.setTxtImage(__txtImage);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("txtImage", _txtImage);
            }
        }

        if (_txtOf != null) {
            if (_txtOf.isLiteralText()) {
                try {
                    String __txtOf = (String) getFacesContext().getApplication()
                        .getExpressionFactory()
                        .coerceToType(_txtOf.getExpressionString(), String.class);

                    comp.setTxtOf(__txtOf);
                }

                catch (ELException e) {
                    throw new FacesException(e);
                }
            } else {
                component.setValueExpression("txtOf", _txtOf);
            }

        }
    }

    @Override
    public String getComponentType() {
        // JSF uses this identifier to create the component instance that setProperties later
        // receives, so it must match the component's registration.
        return "br.com.valroria.ImageGallery";
    }

    @Override
    public String getRendererType() {
        // The renderer type is assigned to the component so the render kit picks the matching
        // renderer to draw it.
        return "br.com.valroria.ImageGalleryRenderer";
    }
}
