/*
 * Posts e-mail and currency values to the example page and checks which are stored, how they are
 * shown again and which are refused with the page's message.
 */
package br.com.valroria.example;

import org.junit.Test;

public class InputEmailCurrencyTest {

	@Test
	public void validEmailIsStored() throws Exception {
		ExamplePage.assertStoredAndRedisplayed("emailForm", "email", "maria@exemplo.com.br", "maria@exemplo.com.br");
	}

	@Test
	public void malformedEmailsAreRefused() throws Exception {
		// Each address lacks a local part, has an empty domain label or ends with a dot; the
		// message is compared as raw HTML, hence the entity.
		for (String email : new String[] { "@x.com", "a@.com", "a@b.com." }) {
			ExamplePage.assertRefused("emailForm", "email", email, "Email inv&aacute;lido");
		}
	}

	@Test
	public void currencyIsStoredAsDecimalAndRedisplayedFormatted() throws Exception {
		// The typed Brazilian format is converted to a decimal for the bean, yet the field shows
		// the text as typed.
		ExamplePage.assertStoredAndRedisplayed("currencyForm", "currency", "1.234,56", "1234.56");
	}

	@Test
	public void currencyTextIsKeptAsTypedWhenValidWithoutReturnDecimal() throws Exception {
		// This form stores the text unchanged, and it refuses one decimal digit or none.
		ExamplePage.assertStoredAndRedisplayed("currencyTextForm", "currency", "1.234,56", "1.234,56");
		ExamplePage.assertRefused("currencyTextForm", "currency", "1.234,5", "Valor inv&aacute;lido");
		ExamplePage.assertRefused("currencyTextForm", "currency", "5", "Valor inv&aacute;lido");
	}
}
