/*
 * Stand-in for the browser Java Plug-in's netscape.javascript.JSObject: the page's window, whose eval
 * prints each script that an applet hands it.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object eval(String script) {
		System.out.println(script);
		return null;
	}
}
