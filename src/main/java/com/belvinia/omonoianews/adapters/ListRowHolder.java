/*
 * Holds a news row's regular and featured child views so NewsListAdapter finds them once per
 * inflated row.
 */
package com.belvinia.omonoianews.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ListRowHolder {
    TextView titleLine, descLine;
    TextView titleLineMain, descLineMain;
    ImageView newsIcon, fillImg, forwardIcon, newsIconMain;
    RelativeLayout rltMain;
    FrameLayout mainPicLayout;
}
