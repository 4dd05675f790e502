/*
 * Opens the VirtualKeyboard applet through AppletHost with hiddenPasswordId=senha and presses its
 * buttons by label. Each test first gathers every Button in the frame. While a test runs,
 * System.out is swapped for a buffer, so the printed lines can be compared with the scripts
 * expected after each press. @After restores the stream and disposes the frame.
 */
package br.com.valroria.applet;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.AppletHost;

public class VirtualKeyboardTest {

	/**
	 * The real stream is kept so close() can put it back.
	 */
	private final PrintStream out = System.out;
	/**
	 * Receives everything printed while a test runs; scripts() splits it into one line per script.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final List<Button> buttons = new ArrayList<Button>();
	private Frame frame;

	@Before
	public void captureOut() {
		// Autoflush makes each printed line reach the buffer at once.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void close() {
		System.setOut(out);
		if (frame != null) {
			frame.dispose();
		}
	}

	private void open(String encryptAlgorithm) throws Exception {
		frame = AppletHost.open(VirtualKeyboard.class.getName(), "hiddenPasswordId=senha",
				"encryptAlgorithm=" + encryptAlgorithm);
		collect(frame);
	}

	/**
	 * Recurses because buttons may sit in nested containers; the buttons are kept in visiting
	 * order.
	 */
	private void collect(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof Button) {
				buttons.add((Button) component);
			} else if (component instanceof Container) {
				collect((Container) component);
			}
		}
	}

	/**
	 * Presses one character at a time, in order, firing an action event on every button with that
	 * label; a character with no button does nothing.
	 */
	private void press(String labels) {
		for (char label : labels.toCharArray()) {
			for (Button button : buttons) {
				if (button.getLabel().equals(String.valueOf(label))) {
					button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
				}
			}
		}
	}

	private List<String> scripts() {
		// When nothing was printed, split gives a list holding one empty string.
		return Arrays.asList(printed.toString().split(System.lineSeparator()));
	}

	private static String script(String value) {
		return "document.getElementById('senha').value = '" + value + "';";
	}

	private static String sha1(String digits) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(digits.getBytes("UTF-8"));
		// %040x keeps leading zeros, which BigInteger drops, so the hex always has 40 digits.
		return String.format("%040x", new BigInteger(1, digest));
	}

	@Test
	public void digitButtonsHoldEachDigitOnce() throws Exception {
		open("NONE");
		char[] labels = new char[buttons.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = buttons.get(i).getLabel().charAt(0);
		}
		Arrays.sort(labels);
		// The sorted first characters must be exactly these 13, so there are 13 buttons and each
		// digit appears once.
		assertEquals("+-0123456789<", new String(labels));
	}

	@Test
	public void writesSha1OfTypedDigitsAndBackspaceRemovesLastDigit() throws Exception {
		open("SHA-1");
		// Trace: 1 gives sha1("1"), 2 gives "12", < gives "1", 3 gives "13", < gives "1", and the
		// last < clears it, which writes an empty value rather than a hash.
		press("12<3<<");
		assertEquals(Arrays.asList(script(sha1("1")), script(sha1("12")), script(sha1("1")), script(sha1("13")),
				script(sha1("1")), script("")), scripts());
	}

	@Test
	public void writesPlainDigitsWithNone() throws Exception {
		open("NONE");
		press("907");
		assertEquals(Arrays.asList(script("9"), script("90"), script("907")), scripts());
	}

	@Test
	public void writesPlainDigitsWithoutAlgorithm() throws Exception {
		// Without an encryptAlgorithm parameter the applet must write the typed digits as they
		// are.
		frame = AppletHost.open(VirtualKeyboard.class.getName(), "hiddenPasswordId=senha");
		collect(frame);
		press("9");
		assertEquals(Arrays.asList(script("9")), scripts());
	}

	@Test
	public void contrastButtonsChangeDigitColourWithinTheScale() throws Exception {
		open("NONE");
		// Trace from the start: + gives black; each - steps lighter through dark gray, gray and
		// light gray to white; the last - stays white at the end of the scale.
		Color[] expected = { Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE, Color.WHITE };
		String presses = "+-----";
		for (int i = 0; i < expected.length; i++) {
			press(presses.substring(i, i + 1));
			for (Button button : buttons) {
				if (Character.isDigit(button.getLabel().charAt(0))) {
					assertEquals(presses.charAt(i) + " #" + i, expected[i], button.getForeground());
				}
			}
		}
		// Contrast buttons must not print any script.
		assertEquals(0, printed.size());
	}
}
