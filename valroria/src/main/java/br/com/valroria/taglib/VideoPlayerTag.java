/*
 * JSP tag handler for a video player component with a single attribute, url. A literal url is
 * coerced to a String and set on the HtmlVideoPlayer, while an EL expression is bound to the
 * component for later evaluation; release clears it for reuse.
 */
package br.com.valroria.taglib;

import br.com.valroria.component.html.HtmlVideoPlayer;

import javax.el.ELException;
import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.ajax4jsf.webapp.taglib.HtmlComponentTagBase;

public class VideoPlayerTag extends HtmlComponentTagBase {

	private ValueExpression _url;

	public void setUrl(ValueExpression __url) {
		_url = __url;
	}

	public void release() {
		super.release();
		_url = null;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		HtmlVideoPlayer comp = (HtmlVideoPlayer) component;
		// A null url means the tag omitted it, so the component keeps whatever url it already has.
		if (_url != null)
			if (_url.isLiteralText()) {
				try {
					String __url = (String) getFacesContext()
							.getApplication().getExpressionFactory()
							.coerceToType(_url.getExpressionString(), String.class);
					comp.setUrl(__url);
				} catch (ELException e) {
					throw new FacesException(e);
				}
			} else {
				component.setValueExpression("url", _url);
			}
	}

	public String getComponentType() {
		return "br.com.valroria.VideoPlayer";
	}

	public String getRendererType() {
		return "br.com.valroria.VideoPlayerRenderer";
	}
}
