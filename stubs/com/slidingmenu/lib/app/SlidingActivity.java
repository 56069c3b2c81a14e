// Stand-in for the SlidingMenu library's activity: setContentView puts the content and the menu
// (filled by setBehindContentView) side by side in one horizontal container, so findViewById finds both.
package com.slidingmenu.lib.app;

import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.slidingmenu.lib.SlidingMenu;

public class SlidingActivity extends SherlockActivity {

    private SlidingMenu menu;

    public SlidingMenu getSlidingMenu() {
        if (menu == null) {
            menu = new SlidingMenu(this);
        }
        return menu;
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(getLayoutInflater().inflate(layoutResID, container, false),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        container.addView(getSlidingMenu());
        super.setContentView(container);
    }

    /**
     * Calling this is optional here because nothing checks for it, while the library's activity
     * throws IllegalStateException after onCreate when no behind view was set.
     */
    public void setBehindContentView(int layoutResID) {
        getSlidingMenu().removeAllViews();
        getLayoutInflater().inflate(layoutResID, getSlidingMenu(), true);
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    public void showContent() {
        getSlidingMenu().showContent();
    }
}
