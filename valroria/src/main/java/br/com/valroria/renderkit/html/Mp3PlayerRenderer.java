/*
 * Renders an MP3 player as a Flash object element. It reads the component's attributes and builds
 * a flashvars query string. It then picks the packaged player movie and width from the "version"
 * attribute, storing these in the renderer's ComponentVariables before writing the object and its
 * param children from them. The three-argument doEncodeEnd fetches the variables for this renderer
 * and component, delegates, and removes them afterwards.
 */
package br.com.valroria.renderkit.html;

import br.com.valroria.component.UIMp3Player;
import br.com.valroria.renderkit.Mp3PlayerRendererBase;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.ajax4jsf.renderkit.ComponentVariables;
import org.ajax4jsf.renderkit.ComponentsVariableResolver;

public class Mp3PlayerRenderer extends Mp3PlayerRendererBase {
	
    private String convertToString(Object obj) {
        return ((obj == null) ? "" : obj.toString());
    }
    
    private String convertToString(boolean b) {
        return String.valueOf(b);
    } 
    
    /**
     * Integer.MIN_VALUE and, below, Long.MIN_VALUE print as empty text instead of a number.
     */
    private String convertToString(int b) {
        return ((b != Integer.MIN_VALUE) ? String.valueOf(b) : "");
    }
    
    private String convertToString(long b) {
        return ((b != Long.MIN_VALUE) ? String.valueOf(b) : "");
    }
    
    /**
     * Treats null and zero-length strings, collections, maps and object arrays as empty.
     */
    @SuppressWarnings("unchecked")
	private boolean isEmpty(Object o){
        if(null==o) return true;
        if(o instanceof String) return 0==((String)o).length();
        if(o instanceof Collection) return 0==((Collection)o).size();
        if(o instanceof Map) return 0==((Map)o).size();
        if(o.getClass().isArray()) return 0==((Object[])o).length;
        return false;
    }
    
    /**
     * Tells the base renderer which component type this renderer handles.
     */
    @SuppressWarnings("unchecked")
    protected Class getComponentClass() {
        return UIMp3Player.class;
    }
    
	/**
	 * Builds all the variables first and then writes the markup from them.
	 */
	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIMp3Player component, ComponentVariables variables) throws IOException {
		
		String clientId = component.getClientId(context);
		String version = (String)component.getAttributes().get("version");
		String url = (String)component.getAttributes().get("url");
		Boolean autoPlay = (Boolean)component.getAttributes().get("autoPlay");
		Boolean autoReplay = (Boolean)component.getAttributes().get("autoReplay");
		Boolean randomPlay = (Boolean)component.getAttributes().get("randomPlay");
		Integer volume = (Integer)component.getAttributes().get("volume");
		
		// In "multi" mode the url attribute is ignored and the playlist is joined with "|":
		// ["a.mp3", "b.mp3"] gives "a.mp3|b.mp3". An absent or empty playlist leaves the url
		// empty.
		if (version.equalsIgnoreCase("multi")) {
			url = "";
			if (component.getAttributes().get("playlist") != null) {
				List<String> playlist = (List<String>)component.getAttributes().get("playlist");
				if (playlist.size() > 0) {
					for (int i = 0; i < playlist.size(); i++) {
						url += playlist.get(i) + "|";
					}
				    // Drops the separator appended after the last entry.
				    url = url.substring(0,url.length()-1);
				}
			}
		}
		
		// Booleans become 1 or 0, giving for example
		// "mp3=a.mp3&autostart=1&autoreplay=0&randomplay=0&volume=80".
		String flashvars = "";
		
		flashvars += "mp3=" + url;
		flashvars += "&";
		
		if (autoPlay) {
			flashvars += "autostart=1";
		} else {
			flashvars += "autostart=0";
		}
		flashvars += "&";
		
		if (autoReplay) {
			flashvars += "autoreplay=1";
		} else {
			flashvars += "autoreplay=0";
		}
		flashvars += "&";
		
		if (randomPlay) {
			flashvars += "randomplay=1";
		} else {
			flashvars += "randomplay=0";
		}
		flashvars += "&";
		
		flashvars += "volume=" + volume;
		variables.setVariable("flashvars", flashvars);
		
		// The height is fixed at 20. The width is 200 by default, 160 for "mini" and 240 for
		// "multi", matched without regard to case.
		String height = "20";
		String width = "200";
		
		if (version.equalsIgnoreCase("mini")) {
			width = "160";
			// getResource resolves the movie packaged with the renderer to a URI the page can
			// load.
			variables.setVariable("dewplayer", getResource("/br/com/valroria/renderkit/html/swf/dewplayer-mini.swf").getUri(context, component));
		} else if (version.equalsIgnoreCase("multi")) {
			width = "240";
			variables.setVariable("dewplayer", getResource("/br/com/valroria/renderkit/html/swf/dewplayer-multi.swf").getUri(context, component));
		} else {
			variables.setVariable("dewplayer", getResource("/br/com/valroria/renderkit/html/swf/dewplayer.swf").getUri(context, component));
		}
		variables.setVariable("width", width);
		variables.setVariable("height", height);
		
		// The movie URI appears both as the object's data and as its "movie" param, and flashvars
		// carries the settings built above.
		writer.startElement("object", component);
		getUtils().writeAttribute(writer, "data", variables.getVariable("dewplayer"));
		getUtils().writeAttribute(writer, "height", variables.getVariable("height"));
		getUtils().writeAttribute(writer, "id", clientId);
		getUtils().writeAttribute(writer, "type", "application/x-shockwave-flash");
		getUtils().writeAttribute(writer, "width", variables.getVariable("width"));
			writer.startElement("param", component);
			getUtils().writeAttribute(writer, "name", "wmode");
			getUtils().writeAttribute(writer, "value", "transparent");
			writer.endElement("param");
			writer.startElement("param", component);
			getUtils().writeAttribute(writer, "name", "movie");
			getUtils().writeAttribute(writer, "value", variables.getVariable("dewplayer"));
			writer.endElement("param");
			writer.startElement("param", component);
			getUtils().writeAttribute(writer, "name", "flashvars");
			getUtils().writeAttribute(writer, "value", variables.getVariable("flashvars"));
			writer.endElement("param");
		writer.endElement("object");

	}
	
	/**
	 * The variables are looked up for this renderer and component, used for one encoding and then
	 * removed.
	 */
	public void doEncodeEnd(ResponseWriter writer, FacesContext context, UIComponent component) throws IOException {

		ComponentVariables variables = ComponentsVariableResolver.getVariables(this, component);
        doEncodeEnd(writer, context, (UIMp3Player) component, variables);
		ComponentsVariableResolver.removeVariables(this, component);
		
	}
	
}
