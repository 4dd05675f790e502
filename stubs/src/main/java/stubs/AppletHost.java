/*
 * Stand-in for the browser Java Plug-in that hosts an applet: opens the applet class named first on the
 * command line in a window, hands it the name=value parameters that follow, and calls init() and start().
 * Usage: java stubs.AppletHost <applet class> [name=value ...]
 */
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost implements AppletStub {

	private final Map<String, String> parameters = new HashMap<String, String>();

	public static void main(String[] args) throws Exception {
		open(args).addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	public static Frame open(String... args) throws Exception {
		AppletHost host = new AppletHost();
		for (int i = 1; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			host.parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
		Applet applet = (Applet) Class.forName(args[0]).newInstance();
		applet.setStub(host);
		Frame frame = new Frame(args[0]);
		frame.add(applet);
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return frame;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			return new File(".").toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
