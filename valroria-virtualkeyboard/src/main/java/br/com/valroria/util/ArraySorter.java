/*
 * Shuffles an int array in place with a SecureRandom-driven Fisher-Yates pass, and returns the
 * same array.
 */
package br.com.valroria.util;

import java.security.SecureRandom;
import java.util.Random;

public class ArraySorter {
    /**
     * Embaralha o array no próprio lugar (Fisher-Yates) e o devolve.
     */
    public static int[] shuffle(int[] digits) {    
    	final Random random = new SecureRandom();
                // Each pass swaps slot i-1 with a random slot from 0 to i-1, which may be itself.
                for(int i = digits.length; i > 1; i--) {
                    swap(digits, i - 1, random.nextInt(i));
                }
       return digits;
    }

    private static void swap(int[] digits, final int from, final int to) {
        int prev = digits[from];
        digits[from] = digits[to];
        digits[to] = prev;
    }
}
