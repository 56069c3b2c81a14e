// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the corner where
// the survey indicator is shown.
package com.pollfish.constants;

import android.view.Gravity;

public enum Position {

    TOP_LEFT(Gravity.TOP | Gravity.LEFT),
    TOP_RIGHT(Gravity.TOP | Gravity.RIGHT),
    BOTTOM_LEFT(Gravity.BOTTOM | Gravity.LEFT),
    BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.RIGHT);

    public final int gravity;

    Position(final int gravity) {
        this.gravity = gravity;
    }

}
