package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SelectOneMenuTest {

	@Test
	public void chosenOptionStoresReturnValueAndStaysSelected() throws Exception {
		ExamplePage page = new ExamplePage();
		assertEquals("33 - Rio de Janeiro (Rio de Janeiro)", page.find("<option value=\"1\">([^<]*)<"));
		assertEquals("Selecione", page.find("id=\"stateForm:state\"[^>]*><option value=\"-1\">([^<]*)<"));
		page.post("stateForm", "state", "1");
		assertEquals("33", page.find("id=\"stateForm:stored\">([^<]*)<"));
		assertEquals("1", page.find("id=\"stateForm:state\".*?<option value=\"(\\d+)\" selected"));
	}

	@Test
	public void firstOptionIsRefusedWhenRequired() throws Exception {
		ExamplePage page = new ExamplePage();
		page.post("stateForm", "state", "-1");
		assertEquals("Selecione uma op&ccedil;&atilde;o", page.find("id=\"messages\"><li>\\s*([^<]*?)\\s*<"));
		assertEquals("", page.find("id=\"stateForm:stored\">([^<]*)<"));
		assertNull(page.find("id=\"stateForm:state\".*?<option value=\"(\\d+)\" selected"));
	}

	@Test
	public void withoutReturnValueTheBeanItselfIsStored() throws Exception {
		ExamplePage page = new ExamplePage();
		page.post("stateObjectForm", "state", "2");
		assertEquals("S&atilde;o Paulo", page.find("id=\"stateObjectForm:stored\">([^<]*)<"));
		assertEquals("S&atilde;o Paulo", page.find("id=\"stateObjectForm:state\".*?<option value=\"2\" selected=\"selected\">([^<]*)<"));
	}
}
