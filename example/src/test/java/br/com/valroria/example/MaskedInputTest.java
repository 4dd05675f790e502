/*
 * Checks masked inputs end to end. Posted values must be stored without the mask, or with it where
 * the form asks for that, and wrong values must be refused with their messages. The page must
 * carry the jQuery mask call and serve its scripts. Two tests call the validators directly,
 * without a FacesContext.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import br.com.valroria.component.html.HtmlInputCpf;
import br.com.valroria.component.html.HtmlInputMask;
import br.com.valroria.component.validator.CpfValidator;
import br.com.valroria.component.validator.MaskValidator;

public class MaskedInputTest {

	@Test
	public void importJQueryLoadsServedJQueryInTheHead() throws Exception {
		ExamplePage page = new ExamplePage();
		// (?s) lets . cross line breaks, so the script tag must sit between <head> and </head>.
		String jquery = page.find("(?s)<head>.*<script src=\"([^\"]*/jquery.min.js)\".*</head>");
		assertTrue(new String(page.request(jquery, null), "UTF-8").contains("jQuery"));
	}

	@Test
	public void cpfIsStoredAsDigitsAndMaskedWhileTyping() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("cpfForm", "cpf", "123.456.789-09", "12345678909");
		ExamplePage page = new ExamplePage();
		// 14 is the length of the masked form 123.456.789-09.
		assertEquals("14", page.find("id=\"cpfForm:cpf\" maxlength=\"(\\d+)\""));
		assertTrue(page.html.contains("jQuery(document.getElementById('cpfForm:cpf')).mask('999.999.999-99');"));
		String plugin = page.find("src=\"([^\"]*jquery.maskedinput.min.js)\"");
		assertTrue(new String(page.request(plugin, null), "UTF-8").contains("mask"));
	}

	@Test
	public void cpfCheckDigitsHoldWhenRequestsOverlap() throws Exception {
		// A one-element array lets the anonymous threads report a failure; once it is set, both
		// loops stop early.
		final Throwable[] failure = new Throwable[1];
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			// Both numbers must pass, so any throwable, a validation exception included, shows
			// that overlapping calls broke the check.
			final String cpf = t == 0 ? "12345678909" : "11144477735";
			threads[t] = new Thread() {
				public void run() {
					try {
						for (int i = 0; i < 200000 && failure[0] == null; i++) {
							CpfValidator.validate(null, new HtmlInputCpf(), cpf);
						}
					} catch (Throwable e) {
						failure[0] = e;
					}
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertNull(failure[0]);
	}

	@Test
	public void cnpjIsStoredAsDigits() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("cnpjForm", "cnpj", "11.222.333/0001-81", "11222333000181");
	}

	@Test
	public void cepIsStoredAsDigitsWithThePagePlaceholder() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("cepForm", "cep", "01310-100", "01310100");
		assertTrue(new ExamplePage().html.contains(".mask('99999-999', {placeholder: '#'});"));
	}

	@Test
	public void phoneIsStoredAsDigits() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("phoneForm", "phone", "(11)3333-4444", "1133334444");
	}

	@Test
	public void inputMaskUsesThePageMask() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("plateForm", "plate", "AB-1234", "AB1234");
		assertTrue(new ExamplePage().html.contains(".mask('aa-9999');"));
	}

	@Test
	public void typedDigitsPassAMaskWithAdjacentLiteralsWhenUnmasked() {
		HtmlInputMask input = new HtmlInputMask();
		input.setUseMask(false);
		input.setSubmitWithMask(true);
		// Raw digits against a mask with a ") " literal pair must not throw; the test has no
		// assert, so a thrown exception is the failure.
		MaskValidator.validate(null, input, "1133334444", "", "", "(99) 9999-9999");
	}

	@Test
	public void submitWithMaskStoresTheMaskedText() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("cpfMaskForm", "cpf", "123.456.789-09", "123.456.789-09");
	}

	@Test
	public void emptyOptionalFieldIsAccepted() throws Exception {
		// An empty optional field is stored as empty text, with no message.
		ExamplePage.assertStoredAndRedisplayed("cpfForm", "cpf", "", "");
	}

	@Test
	public void wrongValuesAreRefusedWithTheirMessages() throws Exception {
		// Columns are form, field, typed text and expected message: a wrong check digit, a missing
		// digit, a misplaced hyphen, a digit where the mask wants a letter, and a space.
		String[][] cases = {
				{ "cpfForm", "cpf", "123.456.789-08", "Cpf inv&aacute;lido" },
				{ "cpfForm", "cpf", "123.456.789-0", "Cpf inv&aacute;lido" },
				{ "cnpjForm", "cnpj", "11.222.333/0001-82", "Cnpj inv&aacute;lido" },
				{ "cepForm", "cep", "0131-01000", "Cep inv&aacute;lido" },
				{ "phoneForm", "phone", "(11)3333-444", "Phone inv&aacute;lido" },
				{ "plateForm", "plate", "A1-1234", "Valor inv&aacute;lido, respeite a m&aacute;scara" },
				{ "plateForm", "plate", "A -1234", "Valor inv&aacute;lido, respeite a m&aacute;scara" } };
		for (String[] wrong : cases) {
			ExamplePage.assertRefused(wrong[0], wrong[1], wrong[2], wrong[3]);
		}
	}
}
