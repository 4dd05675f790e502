/*
 * Test helper that drives the example web application over HTTP. The first call to server() starts
 * an embedded Jetty on a free loopback port, serving src/main/webapp under /valroria, and every
 * later page in the JVM reuses that URL. Each ExamplePage fetches index.jsf when it is created.
 * post then sends a form back with the view state taken from the last fetched HTML and replaces
 * html with the response. The cookie from a response is sent on later requests, so one page's
 * requests share a server session; find pulls a capture group out of the current HTML.
 */
package br.com.valroria.example;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Assert;

public class ExamplePage {

	/**
	 * Base URL of the running server, shared by all instances; it stays null until the first
	 * server() call.
	 */
	private static String server;
	/**
	 * name=value part of the last Set-Cookie header received; null until the server sets one, and
	 * then sent with every later request of this page.
	 */
	private String cookie;
	/**
	 * HTML of the last response; post reads the view state from it, so it must hold the page that
	 * contains the form being posted.
	 */
	public String html;

	public ExamplePage() throws Exception {
		html = new String(request("/valroria/index.jsf", null), "UTF-8");
	}

	/**
	 * Synchronized so that tests calling at the same time start only one server. Port 0 lets the
	 * OS pick a free port, and the real port is read back from the connector after start().
	 */
	private static synchronized String server() throws Exception {
		if (server == null) {
			Server jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
			// Puts annotation scanning ahead of jetty-web.xml processing in the server's
			// configuration list, so annotated classes in the scanned jars are found.
			Configuration.ClassList.setServerDefault(jetty).addBefore(JettyWebXmlConfiguration.class.getName(),
					AnnotationConfiguration.class.getName());
			WebAppContext webapp = new WebAppContext("src/main/webapp", "/valroria");
			// Limits which container class-path entries Jetty scans for TLDs, annotations and
			// resources: the JSF implementation jar, the standard taglibs jar, and the valroria
			// classes directory or a valroria-x.y jar.
			webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
					".*/jsf-impl-[^/]*\\.jar$|.*/taglibs-standard-impl-[^/]*\\.jar$|.*/valroria/target/classes/?$|.*/valroria-[\\d.]+\\.jar$");
			jetty.setHandler(webapp);
			jetty.start();
			server = "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
		}
		return server;
	}

	public static void assertStoredAndRedisplayed(String form, String field, String typed, String stored) throws Exception {
		ExamplePage page = new ExamplePage();
		page.post(form, field, typed);
		// find gives null when nothing matches, so null here means no message list was rendered.
		Assert.assertNull(page.find("id=\"messages\"><li>([^<]*)"));
		Assert.assertEquals(stored, page.find("id=\"" + form + ":stored\">([^<]*)<"));
		Assert.assertEquals(typed, page.find("id=\"" + form + ":" + field + "\"[^>]* value=\"([^\"]*)\""));
	}

	public static void assertRefused(String form, String field, String typed, String message) throws Exception {
		ExamplePage page = new ExamplePage();
		page.post(form, field, typed);
		// typed is the assertion message, so a failure names the input; the lazy group plus \s*
		// trims the whitespace around the message text.
		Assert.assertEquals(typed, message, page.find("id=\"messages\"><li>\\s*([^<]*?)\\s*<"));
		// A refused value must leave the stored output empty.
		Assert.assertEquals(typed, "", page.find("id=\"" + form + ":stored\">([^<]*)<"));
	}

	public String post(String form, String... fields) throws Exception {
		// The form's own name as a parameter tells JSF which form was submitted. Example:
		// post("cpfForm", "cpf", "1") sends
		// cpfForm=cpfForm&javax.faces.ViewState=<encoded>&cpfForm:cpf=1. If html has no view
		// state, find gives null and URLEncoder.encode throws NullPointerException.
		StringBuilder body = new StringBuilder(form + "=" + form + "&javax.faces.ViewState="
				+ URLEncoder.encode(find(html, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\""), "UTF-8"));
		// fields are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
		// fields[i + 1].
		for (int i = 0; i < fields.length; i += 2) {
			body.append("&" + form + ":" + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		html = new String(request("/valroria/index.jsf", body.toString()), "UTF-8");
		return html;
	}

	public byte[] request(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(server() + path).openConnection();
		if (cookie != null) {
			connection.setRequestProperty("Cookie", cookie);
		}
		// A null body means a GET; enabling output makes HttpURLConnection send a POST.
		if (body != null) {
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// Reading a header sends the request. With several Set-Cookie headers only the last is
		// returned, and only the text before its first ';' is kept.
		String setCookie = connection.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			cookie = setCookie.split(";")[0];
		}
		// getInputStream throws IOException on an HTTP error status, so a server error fails the
		// calling test.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
			content.write(buffer, 0, read);
		}
		in.close();
		return content.toByteArray();
	}

	public String find(String regex) {
		return find(html, regex);
	}

	/**
	 * Compiles the pattern on each call and returns group 1 of the first match, so every pattern
	 * passed in needs a capture group.
	 */
	public static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		return matcher.find() ? matcher.group(1) : null;
	}
}
