/*
 * Shared string constants: an action identifier, the katakana and hiragana script names, and a key
 * named type.
 */
package com.zalbelia.japanesealphabet.context;

public class Constant {
    public static final String ACTION_DECREMENT_NUMBER = "action-decrement-number";
    public static final String KATAKANA = "katakana";
    public static final String HIRAGANA = "hiragana";

    public static final String TYPE = "type";
}
