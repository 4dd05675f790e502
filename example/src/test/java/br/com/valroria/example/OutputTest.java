/*
 * Checks that each output component on the example page shows its value formatted, reading the
 * text of a span found by id.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OutputTest {

	/**
	 * [^<]* also matches nothing, so an empty span gives "" rather than null.
	 */
	private static void assertShown(String id, String text) throws Exception {
		assertEquals(text, new ExamplePage().find("<span id=\"" + id + "\">([^<]*)</span>"));
	}

	@Test
	public void outputCpf() throws Exception {
		assertShown("outCpf", "123.456.789-09");
	}

	@Test
	public void outputCnpj() throws Exception {
		assertShown("outCnpj", "11.222.333/0001-81");
	}

	@Test
	public void outputCep() throws Exception {
		assertShown("outCep", "01310-100");
	}

	@Test
	public void outputPhone() throws Exception {
		assertShown("outPhone", "(11)3333-4444");
	}

	@Test
	public void outputMask() throws Exception {
		assertShown("outMask", "ABC-1234");
	}

	@Test
	public void outputCurrencyOfNumberAndOfCents() throws Exception {
		assertShown("outCurrency", "1.234,50");
		// One output formats a number and the other a count of cents; both must show 1.234,50 or
		// 1.234,56 in the Brazilian format.
		assertShown("outCents", "1.234,56");
	}

	@Test
	public void outputCalendar() throws Exception {
		assertShown("outDate", "25/12/2026");
	}

	@Test
	public void emptyValueShowsNothing() throws Exception {
		// An empty value must still render the span, with no text in it.
		assertShown("outEmpty", "");
	}
}
