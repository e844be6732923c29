/*
 * Holds the shared log tag that the ad classes write their messages under.
 */
package com.mm.game.spiderman;

public class Constant {
    public static String TAG = "spiderman";
}
