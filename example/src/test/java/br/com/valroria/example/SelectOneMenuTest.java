/*
 * Checks the state menu. Option values are list indexes, the stored value is either the chosen
 * object's return-value property or the object itself, and a refused choice leaves nothing
 * selected. One test calls the renderer's isSelected directly.
 */
package br.com.valroria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import br.com.valroria.component.html.HtmlSelectOneMenu;
import br.com.valroria.example.ExampleBean.State;
import br.com.valroria.renderkit.html.SelectOneMenuRenderer;

public class SelectOneMenuTest {

	@Test
	public void chosenOptionStoresReturnValueAndStaysSelected() throws Exception {
		ExamplePage page = new ExamplePage();
		// Option 1 carries this label, and posting index 1 below stores 33, the chosen state's
		// return value.
		assertEquals("33 - Rio de Janeiro (Rio de Janeiro)", page.find("<option value=\"1\">([^<]*)<"));
		// The first option, with value -1, is the placeholder.
		assertEquals("Selecione", page.find("id=\"stateForm:state\"[^>]*><option value=\"-1\">([^<]*)<"));
		page.post("stateForm", "state", "1");
		assertEquals("33", page.find("id=\"stateForm:stored\">([^<]*)<"));
		assertEquals("1", page.find("id=\"stateForm:state\".*?<option value=\"(\\d+)\" selected"));
	}

	@Test
	public void firstOptionOrAnIndexNotOfferedIsRefusedWhenRequired() throws Exception {
		// -1 is the placeholder and 3 is an index the menu does not offer; both must give the
		// required message.
		for (String chosen : new String[] { "-1", "3" }) {
			ExamplePage page = new ExamplePage();
			page.post("stateForm", "state", chosen);
			assertEquals(chosen, "Selecione uma op&ccedil;&atilde;o", page.find("id=\"messages\"><li>\\s*([^<]*?)\\s*<"));
			assertEquals("", page.find("id=\"stateForm:stored\">([^<]*)<"));
			// After a refusal no option may carry selected.
			assertNull(page.find("id=\"stateForm:state\".*?<option value=\"(\\d+)\" selected"));
		}
	}

	@Test
	public void pendingSubmittedIndexStaysSelected() {
		// Tests isSelected on a pending submitted index "1", before any value is applied, both
		// without and with a return value; a state not in the list must not be selected.
		List<State> states = new ExampleBean().getStates();
		SelectOneMenuRenderer renderer = new SelectOneMenuRenderer();
		HtmlSelectOneMenu menu = new HtmlSelectOneMenu();
		menu.setList(states);
		menu.setSubmittedValue("1");
		assertTrue(renderer.isSelected(menu, states.get(1)));
		menu.setReturnValue("code");
		assertTrue(renderer.isSelected(menu, states.get(1)));
		assertFalse(renderer.isSelected(menu, new State(null, "Novo", "Nova")));
	}

	@Test
	public void withoutReturnValueTheBeanItselfIsStored() throws Exception {
		ExamplePage page = new ExamplePage();
		// Index 2 is posted to a menu without a return value, so the stored output shows the State
		// object, here its name as raw HTML.
		page.post("stateObjectForm", "state", "2");
		assertEquals("S&atilde;o Paulo", page.find("id=\"stateObjectForm:stored\">([^<]*)<"));
		assertEquals("S&atilde;o Paulo", page.find("id=\"stateObjectForm:state\".*?<option value=\"2\" selected=\"selected\">([^<]*)<"));
	}
}
