/*
 * Checks the flashvars and widths rendered for two MP3 players and that the page's player SWF URL
 * is served.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Mp3PlayerTest {

	@Test
	public void playersCarryTheirFlashvarsWidthAndServedSwf() throws Exception {
		ExamplePage page = new ExamplePage();
		// Ampersands appear as &amp; because the value is read from raw HTML; the lazy .*? keeps
		// the match on the first flashvars after the id.
		assertEquals("mp3=musica1.mp3|musica2.mp3&amp;autostart=0&amp;autoreplay=0&amp;randomplay=0&amp;volume=100",
				page.find("id=\"multi\".*?name=\"flashvars\" value=\"([^\"]*)\""));
		assertEquals("240", page.find("id=\"multi\" [^>]*width=\"(\\d+)\""));
		assertEquals("mp3=musica1.mp3&amp;autostart=1&amp;autoreplay=0&amp;randomplay=0&amp;volume=50",
				page.find("id=\"mini\".*?name=\"flashvars\" value=\"([^\"]*)\""));
		assertEquals("160", page.find("id=\"mini\" [^>]*width=\"(\\d+)\""));
		String swf = page.find("data=\"([^\"]*dewplayer-mini.swf)\" [^>]*id=\"mini\"");
		// request throws on an error status, so reaching the assert means the URL was served; the
		// body must have zero bytes.
		assertEquals(0, page.request(swf, null).length);
	}
}
