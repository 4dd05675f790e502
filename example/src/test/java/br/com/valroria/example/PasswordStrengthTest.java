/*
 * Checks that a posted password reaches the bean but is not written back into the field, that an
 * empty one is required, and that the strength script is served and wired to input events.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordStrengthTest {

	@Test
	public void postedPasswordReachesTheBeanAndIsNotWrittenBack() throws Exception {
		ExamplePage page = new ExamplePage();
		page.post("passwordForm", "password", "Segr3d0!");
		assertEquals("Segr3d0!", page.find("id=\"passwordForm:stored\">([^<]*)<"));
		// The group captures the word value only if the input tag has such an attribute; null
		// means nothing was written back.
		assertNull(page.find("id=\"passwordForm:password\"[^>]*(value)"));
	}

	@Test
	public void emptyPasswordIsRequired() throws Exception {
		ExamplePage page = new ExamplePage();
		page.post("passwordForm", "password", "");
		// The required message is matched by contains, since the full text carries more than this
		// phrase.
		assertTrue(page.find("id=\"messages\"><li>\\s*([^<]*?)\\s*<").contains("Value is required"));
	}

	@Test
	public void strengthScriptIsServedAndCalledWhileTyping() throws Exception {
		ExamplePage page = new ExamplePage();
		assertEquals("valroriaPasswordStrength(this, 'passwordForm:password:strength');",
				page.find("id=\"passwordForm:password\"[^>]*oninput=\"([^\"]*)\""));
		// The strength span starts empty; the script fills it while the user types.
		assertEquals("", page.find("<span id=\"passwordForm:password:strength\">([^<]*)<"));
		String script = new String(page.request(page.find("src=\"([^\"]*passwordStrength.js)\""), null), "UTF-8");
		assertTrue(script.contains("function valroriaPasswordStrength("));
	}
}
