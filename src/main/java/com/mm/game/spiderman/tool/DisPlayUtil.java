/*
 * Static wrappers that read a view's current laid-out size in pixels and do no measuring of their
 * own.
 */
package com.mm.game.spiderman.tool;

import android.view.View;

public class DisPlayUtil {
    /**
     * The view's laid-out width in pixels, 0 before its first layout pass.
     */
    public static int getViewWidth(View view) {
        return view.getWidth();
    }

    /**
     * Like the width, this is 0 until the first layout pass.
     */
    public static int getViewHeight(View view) {
        return view.getHeight();
    }
}
