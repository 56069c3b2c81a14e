// Stand-in for the SlidingMenu library's menu view: a plain panel of fixed width kept beside the
// content (right-hand side); toggle shows or hides it, no animation and no touch handling.
package com.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;

    public SlidingMenu(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    /** Only RIGHT is used; the menu always sits right of the content. */
    public void setMode(int mode) {
    }

    /** Only TOUCHMODE_NONE is used: there is no swipe. */
    public void setTouchModeAbove(int mode) {
    }

    public void setBehindWidth(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    public boolean isMenuShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        toggle(true);
    }

    /**
     * The flag is ignored and the menu shows or hides at once, while the library's SlidingMenu
     * slides it open or shut when the flag is true.
     */
    public void toggle(boolean animate) {
        setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
    }

    public void showContent() {
        setVisibility(View.GONE);
    }
}
