/*
 * Caches one news row's regular and featured ("Main") child views plus cursor column indexes, so
 * NewsCursorAdapter looks them up once per inflated row.
 */
package com.belvinia.omonoianews.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CursorRowHolder {
    TextView titleLine, descLine;
    TextView titleLineMain, descLineMain;
    ImageView newsIcon, fillImg, forwardIcon, newsIconMain;
    RelativeLayout rltMain;
    FrameLayout mainPicLayout;
    int idColumn, titleColumn, descriptionColumn, imageUrlColumn, categoryColumn,
            pubDateColumn, articleTagColumn;
}
