package com.zalbelia.japanesealphabet.context;

/**
 * Fixed at build time; false here selects the paid behaviour.
 */
public class FlavorsConstant {
    // free or paid?
    public static final boolean IS_APP_FREE = false;
}
