/*
 * Defines the name of the app's custom ad SDK permission as a constant.
 */
package com.mm.game.spiderman;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.mm.game.spiderman.openadsdk.permission.TT_PANGOLIN";
    }
}
