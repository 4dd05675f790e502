/*
 * Tracks a contrast level from 1 to 5, starting at 5, and maps it to a shade from white to black;
 * each step call moves one level and returns the new color.
 */
package br.com.valroria.util;

import java.awt.Color;

/**
 * Trabalha níveis de contraste de modo a 
 * refletir uma escala de brancos e pretos.
 *
 */
public class ConstrastManager {
	
	private int currentContrast = STRONG;
	
	public static final int STRONG = 5;
	public static final int MIDDLE_STRONG = 4;
	public static final int MIDDLE = 3;
	public static final int MIDDLE_WEAK = 2;
	public static final int WEAK = 1;
	
	private static final Color STRONG_COLOR = Color.BLACK;
	private static final Color MIDDLE_STRONG_COLOR = Color.DARK_GRAY;
	private static final Color MIDDLE_COLOR = Color.GRAY;
	private static final Color MIDDLE_WEAK_COLOR = Color.LIGHT_GRAY;
	private static final Color WEAK_COLOR = Color.WHITE;
	
	private Color getColor(int contrast) {
		switch(contrast) {
		    case WEAK: return WEAK_COLOR;
		    case MIDDLE_WEAK: return MIDDLE_WEAK_COLOR;
		    case MIDDLE: return MIDDLE_COLOR;
		    case MIDDLE_STRONG: return MIDDLE_STRONG_COLOR;
		    case STRONG: return STRONG_COLOR;
		}
		// Any level outside 1..5 falls back to black.
		return STRONG_COLOR;
	}
	
	public Color lessContrast() {
		// At level 1 the decrement gives 0, which is put back to 1, so the call returns white
		// again.
		int retorno = --currentContrast;
		if(retorno < WEAK) {
			currentContrast = ++retorno;
		}
		return getColor(retorno);
	}
	
	public Color moreContrast() {
		// Mirrors lessContrast: at level 5 the increment gives 6, which is put back to 5, so black
		// is returned.
		int retorno = ++currentContrast;
		if(retorno > STRONG) {
			currentContrast = --retorno;
		}
		return getColor(retorno);
	}

}
