/*
 * Builds an applet with a masked text field, a backspace button, ten digit buttons in shuffled
 * order and two contrast buttons, all handled by one shared listener. Each digit press adds the
 * real digit to a buffer and a star to the field. After a digit or backspace press, the listener
 * uses JSObject to write the buffer into the page element whose id comes from the hiddenPasswordId
 * parameter. The value is hashed with the encryptAlgorithm parameter, or written unchanged when
 * that parameter is absent or says NONE or NULL. Contrast presses only recolor the digit buttons
 * and the field, using ConstrastManager.
 */
package br.com.valroria.applet;

import br.com.valroria.util.ArraySorter;
import br.com.valroria.util.ConstrastManager;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import netscape.javascript.JSObject;

/**
 * Applet com teclado numérico virtual e ajuste de contraste.
 * Pode receber um parâmetro que é o nome do campo texto do form
 * o qual irá atualizar com o texto digitado.
 * parâmetro encryptAlgorithm = [NULL|SHA|SHA-1]
 * parâmetro hiddenPasswordId = [<id field>]
 */
public class VirtualKeyboard extends Applet {
	
	private static final long serialVersionUID = 8761865956998383400L;
	private static final int width = 135;
	private static final int height = 75;

	public void init() {
		setSize(width,height);
		setLayout(new GridBagLayout());
		final GridBagConstraints gbc = new GridBagConstraints();
		
		final TextField txt = new TextField();
		// Holds the real digits typed, while the field shows one star per digit, so both always
		// have the same length and backspace can trim them together.
		final StringBuffer sb = new StringBuffer();
		final ConstrastManager cm = new ConstrastManager();
		final String hiddenPasswordId = getParameter("hiddenPasswordId");
		final String encryptAlgorithm = getParameter("encryptAlgorithm");
		// Filled by the shuffle loop below and recolored by changeContrast, so every slot is set
		// before any button can fire.
		final Button[] numericButtons = new Button[10];
		
		txt.setEditable(false);
		txt.setFocusable(false);
		
		ActionListener nl = new ActionListener() {


			// A digit button is recognized by its label parsing as an integer; labels such as "<",
			// "+" and "-" throw NumberFormatException and are handled in the catch block.
			public void actionPerformed(ActionEvent e) {
				try {
					sb.append(Integer.parseInt(e.getActionCommand()));
					txt.setText(txt.getText().concat("*"));
				} catch (final NumberFormatException e1) {
					if("<".equals(e.getActionCommand())) {
						// Skips backspace on an empty entry, so deleteCharAt is never called with
						// index -1.
						if(txt.getText().length() > 0) {
							txt.setText(txt.getText().substring(0, txt.getText().length() - 1));
							sb.deleteCharAt(sb.length() - 1);
						}
					}else if("+".equals(e.getActionCommand())) {
						changeContrast(cm.moreContrast());
						// Contrast presses return early, so they never rewrite the page value.
						return;
					}else if("-".equals(e.getActionCommand())) {
						changeContrast(cm.lessContrast());
						return;
					}
				}
				JSObject window = JSObject.getWindow(VirtualKeyboard.this);
				// An empty buffer forces NONE, so clearing every digit writes an empty string
				// instead of a digest of no input; for example, typing 1 and then < leaves sb
				// empty and the element value becomes ''.
				window.eval("document.getElementById('".concat(hiddenPasswordId).concat("').value = '".concat(
						encrypt(sb.toString(),sb.length() == 0 ?"NONE": encryptAlgorithm)).concat("';")));
			}

			private void changeContrast(Color novaCor) {
				for(int i = 0; i < numericButtons.length; i++) {
					numericButtons[i].setForeground(novaCor);
				}
				txt.setForeground(novaCor);
			}
		};
	
		gbc.fill = GridBagConstraints.HORIZONTAL ;
		gbc.gridx = 0; 
		gbc.gridy = 0;
		gbc.insets = new Insets(0,0,3,0);
		add(txt,gbc);

		Button clearButton = new Button("<");
		clearButton.addActionListener(nl);
		clearButton.setFocusable(false);
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = 1; 
		gbc.insets = new Insets(0,3,2,0);
		add(clearButton,gbc);

		
		final Panel numericPanel = new Panel();
		// Two rows of five hold the ten digit buttons.
		numericPanel.setLayout(new GridLayout(2, 5, 1, 1));
		final int[] digits = new int[10];
		for(int i = 0; i < digits.length; i++) {
			digits[i] = i;
		}
		// Shuffling changes which position shows which digit each time the applet loads, and each
		// button's label carries its digit to the listener.
		ArraySorter.shuffle(digits);
		for (int i = 0; i < digits.length; i++) {
			numericButtons[i] = new Button(String.valueOf(digits[i]));
			numericButtons[i].addActionListener(nl);
			numericButtons[i].setFocusable(false);
			numericPanel.add(numericButtons[i]);
		}
		gbc.insets = new Insets(0,0,0,0);
		gbc.gridx = 0; 
		gbc.gridy = 1;
		add(numericPanel,gbc);
				
		final Panel contrastPanel = new Panel();
		contrastPanel.setLayout(new GridLayout(2, 1, 1, 1));
		Button buttonMoreContrast = new Button("+");
		buttonMoreContrast.setFocusable(false);
		buttonMoreContrast.addActionListener(nl);
		contrastPanel.add(buttonMoreContrast);
		
		Button buttonLessContrast = new Button("-");
		buttonLessContrast.setFocusable(false);
		buttonLessContrast.addActionListener(nl);
		contrastPanel.add(buttonLessContrast);
		gbc.insets = new Insets(0,3,0,0);
		gbc.gridx = 1;
		gbc.gridy = 1;
		add(contrastPanel,gbc);
		
	}
	private String encrypt(final String word, final String encryptAlgorithm) {
		if(isNullEncryptAlgorithm(encryptAlgorithm)) {
			return word;
		}
		MessageDigest md = null;
		try {
			// Upper-casing lets lowercase names such as sha work; a name MessageDigest does not
			// know becomes an IllegalArgumentException.
			md = MessageDigest.getInstance(encryptAlgorithm.toUpperCase());
		} catch (final NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Algoritmo inválido, O atributo deve receber um algoritmo " +
					"de criptografia que funcione na classe java.security.MessageDigest.");
		}
		
		// getBytes with no argument uses the platform default charset, which is enough for the
		// ASCII digits this applet sends.
		md.update(word.getBytes());
		
		return convertToHex(md.digest());
	}
	
	private boolean isNullEncryptAlgorithm(String encryptAlgorithm) {
		return encryptAlgorithm == null || "NONE".equals(encryptAlgorithm.toUpperCase())  || "NULL".equals(encryptAlgorithm.toUpperCase());
	}
	
	/**
	 * Turns each byte into two lowercase hex characters, high nibble first; for example, byte -89
	 * (0xA7) gives "a7".
	 */
	private String convertToHex(byte[] data) { 
        final StringBuffer buf = new StringBuffer();
        int halfbyte;
		for (int i = 0; i<data.length; i++) { 
            // The mask is needed because the byte is sign-extended to int: -89 becomes 0xFFFFFFA7,
            // which shifts to 0x0FFFFFFA and masks to 10, giving 'a'.
            halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            // The loop runs exactly twice, with two_halfs at 0 and then 1, first for the high
            // nibble and then for the low one.
            do { 
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else 
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while(two_halfs++ < 1);
        } 
        return buf.toString();
    }
}
