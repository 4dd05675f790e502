/*
 * Checks the applet tag the keyboard component renders, with its class, parameters and the hidden
 * field after it. It also checks that the served archive holds the applet class and that a posted
 * hidden value is stored.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.util.jar.JarInputStream;

import org.junit.Test;

public class VirtualKeyboardTagTest {

	@Test
	public void pageEmbedsTheServedAppletWithItsParameters() throws Exception {
		ExamplePage page = new ExamplePage();
		assertEquals("br.com.valroria.applet.VirtualKeyboard", page.find("<applet [^>]*code=\"([^\"]*)\""));
		assertEquals("keyboardForm:keyboard", page.find("<param name=\"hiddenPasswordId\" value=\"([^\"]*)\""));
		assertEquals("SHA-1", page.find("<param name=\"encryptAlgorithm\" value=\"([^\"]*)\""));
		// The hidden input must follow </applet> directly and use the id given in
		// hiddenPasswordId.
		assertNotNull(page.find("</applet><input id=\"keyboardForm:keyboard\" name=\"keyboardForm:keyboard\" (type=\"hidden\")"));
		String archive = page.find("<applet [^>]*archive=\"([^\"]*valroria-virtualkeyboard.jar)\"");
		// Reads the served jar entry by entry until the applet class appears; if it is absent,
		// getNextJarEntry returns null and the test fails with a NullPointerException.
		JarInputStream jar = new JarInputStream(new ByteArrayInputStream(page.request(archive, null)));
		String entry = jar.getNextJarEntry().getName();
		while (!entry.equals("br/com/valroria/applet/VirtualKeyboard.class")) {
			entry = jar.getNextJarEntry().getName();
		}
	}

	@Test
	public void postedHiddenFieldIsStored() throws Exception {
		// A 40-character hex string is posted to the hidden field and must be stored and shown as
		// posted.
		String sha1 = "7c4a8d09ca3762af61e59520943dc26494f8941b";
		ExamplePage.assertStoredAndRedisplayed("keyboardForm", "keyboard", sha1, sha1);
	}
}
