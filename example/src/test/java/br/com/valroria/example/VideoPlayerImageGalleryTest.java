/*
 * Checks the video element's URL and the gallery markup, the lightBox options written to the page,
 * and that the lightBox script is served.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VideoPlayerImageGalleryTest {

	@Test
	public void videoElementCarriesTheUrl() throws Exception {
		assertEquals("media/exemplo.mp4", new ExamplePage().find("<video controls=\"controls\" id=\"video\" src=\"([^\"]*)\""));
	}

	@Test
	public void galleryLinksThumbnailsToImagesAndOpensLightBoxWithTheSetOptions() throws Exception {
		ExamplePage page = new ExamplePage();
		String links = "";
		// Builds the expected markup for images 1 to 3: each thumbnail under images/thumbs/ links
		// to the full image under images/, with the file name as alt text.
		for (int i = 1; i <= 3; i++) {
			links += "<a href=\"images/" + i + ".png\"><img alt=\"" + i + ".png\" src=\"images/thumbs/" + i + ".png\" /></a>";
		}
		assertEquals(links, page.find("<div id=\"gallery\">(.*?)</div>"));
		// The options must match exactly, in this order and with these separators.
		assertEquals("overlayOpacity: 0.8, txtImage: 'Imagem', txtOf: 'de'", page.find("\\.lightBox\\(\\{([^}]*)\\}\\);"));
		String lightBox = new String(page.request(page.find("src=\"([^\"]*jquery.lightbox.js)\""), null), "UTF-8");
		assertTrue(lightBox.contains("$.fn.lightBox"));
	}
}
