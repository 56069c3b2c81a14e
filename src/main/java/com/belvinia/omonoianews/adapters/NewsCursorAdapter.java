/*
 * Binds rows of a news Cursor to R.layout.main_list_row, which carries both a featured layout and
 * a regular one. newView inflates a row, finds its views and the cursor's column indexes once, and
 * stores them in a CursorRowHolder tag. bindView reads that tag and picks a layout for the
 * cursor's position. The first row is featured only while featuredFirst is set and the network is
 * up. An icon is loaded through the ImageLoader only when the network is up and the row's URL
 * passes NewsUtils.isImageUrl.
 */
package com.belvinia.omonoianews.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.imageloader.ImageLoader;
import com.belvinia.omonoianews.imageloader.MemoryCache;
import com.belvinia.omonoianews.util.NewsUtils;

public final class NewsCursorAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    /**
     * Built over a memory cache passed in by the caller, so several adapters can share cached
     * images.
     */
    private final ImageLoader imageLoader;

    /**
     * featuredFirst makes position 0 a featured row; showPubDate picks the formatted publish date
     * over the article tag as the description prefix.
     */
    private boolean showPubDate, featuredFirst;

    public NewsCursorAdapter(Context context, Cursor c, MemoryCache sharedMemoryCache) {
        super(context, c);
        this.imageLoader = new ImageLoader(sharedMemoryCache, true);
        this.inflater = LayoutInflater.from(context);
        this.featuredFirst = true;
        this.showPubDate = false;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The tag was set in newView, so the column indexes in it belong to the cursor that row
        // was created for.
        CursorRowHolder holder = (CursorRowHolder) view.getTag();

        // Html.fromHtml turns the stored markup into text, toString drops the spans, and the
        // second trim removes whitespace left around tags.
        if ((cursor.getPosition() == 0) && (featuredFirst) && (NewsUtils.isNetworkAvailable(context))) {
            Spanned htmlAsSpanned_title = Html.fromHtml(cursor.getString(holder.titleColumn).trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(cursor.getString(holder.descriptionColumn).trim());
            holder.titleLineMain.setText(htmlAsSpanned_title.toString().trim());
            holder.descLineMain.setText(htmlAsSpanned_description.toString().trim());
        } else if (showPubDate) {
            // An empty date string gets no separator, so the description then shows with no prefix
            // at all.
            String dateHead = NewsUtils.formatTime(cursor.getLong(holder.pubDateColumn));
            if (dateHead.length() > 0) {
                dateHead = dateHead + " | ";
            }
            Spanned htmlAsSpanned_title = Html.fromHtml(cursor.getString(holder.titleColumn).trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(cursor.getString(holder.descriptionColumn).trim());
            holder.titleLine.setText(htmlAsSpanned_title.toString().trim());
            holder.descLine.setText(dateHead + htmlAsSpanned_description.toString().trim());
        } else {
            // Example: tag "Football" gives "Football | " plus the description, while an all-blank
            // tag trims to empty and adds nothing.
            String dateHead = cursor.getString(holder.articleTagColumn).trim();
            if (dateHead.length() > 0) {
                dateHead = dateHead + " | ";
            }
            Spanned htmlAsSpanned_title = Html.fromHtml(cursor.getString(holder.titleColumn).trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(cursor.getString(holder.descriptionColumn).trim());
            holder.titleLine.setText(htmlAsSpanned_title.toString().trim());
            holder.descLine.setText(dateHead + htmlAsSpanned_description.toString().trim());
        }

        // Converts 6 dp to pixels rounded to nearest, e.g. density 2.0 gives 6*2+0.5 = 12.5, cast
        // to 12 px; density 1.5 gives 9 px.
        int padding = (int) (6
                * context.getResources().getDisplayMetrics().density + 0.5f);

        // Every visibility is set on every bind because rows are recycled: a view last used as the
        // featured row can come back for a regular position and the reverse. The test must match
        // the one at the top of bindView so text and layout agree.
        if ((cursor.getPosition() == 0) && (featuredFirst) && (NewsUtils.isNetworkAvailable(context))) {
            holder.mainPicLayout.setVisibility(View.VISIBLE);
            holder.titleLineMain.setVisibility(View.VISIBLE);
            holder.descLineMain.setVisibility(View.VISIBLE);
            holder.newsIconMain.setVisibility(View.VISIBLE);
            holder.fillImg.setVisibility(View.INVISIBLE);
            holder.forwardIcon.setVisibility(View.INVISIBLE);
            holder.titleLine.setVisibility(View.INVISIBLE);
            holder.descLine.setVisibility(View.INVISIBLE);
            holder.newsIcon.setVisibility(View.INVISIBLE);
            holder.fillImg.setVisibility(View.GONE);
            holder.forwardIcon.setVisibility(View.GONE);
            holder.titleLine.setVisibility(View.GONE);
            holder.descLine.setVisibility(View.GONE);
            holder.newsIcon.setVisibility(View.GONE);
            // featured row has no padding
            holder.rltMain.setPadding(0, 0, 0, 0);
        } else {
            holder.mainPicLayout.setVisibility(View.INVISIBLE);
            holder.titleLineMain.setVisibility(View.INVISIBLE);
            holder.descLineMain.setVisibility(View.INVISIBLE);
            holder.newsIconMain.setVisibility(View.INVISIBLE);
            holder.mainPicLayout.setVisibility(View.GONE);
            holder.titleLineMain.setVisibility(View.GONE);
            holder.descLineMain.setVisibility(View.GONE);
            holder.newsIconMain.setVisibility(View.GONE);
            holder.fillImg.setVisibility(View.VISIBLE);
            holder.forwardIcon.setVisibility(View.VISIBLE);
            holder.titleLine.setVisibility(View.VISIBLE);
            holder.descLine.setVisibility(View.VISIBLE);
            // Regular rows get equal padding on all four sides; newsIcon is left to the icon step
            // below.
            holder.rltMain.setPadding(padding, padding, padding, padding);
        }

        //load icon
        if (NewsUtils.isNetworkAvailable(context)) { //network is available

            // The URL is read from url_image; only URLs that pass this check make an icon visible
            // and start a load.
            if (NewsUtils.isImageUrl(cursor.getString(holder.imageUrlColumn))) {

                if ((cursor.getPosition() == 0) && (featuredFirst)
                        && (NewsUtils.isNetworkAvailable(context))) {
                    holder.newsIconMain.setVisibility(View.VISIBLE);

                } else {
                    holder.newsIcon.setVisibility(View.VISIBLE);
                }

                if ((cursor.getPosition() == 0) && (featuredFirst)
                        && (NewsUtils.isNetworkAvailable(context))) {
                    // The featured row loads into the large icon, other rows into the small one,
                    // matching the view made visible just above.
                    imageLoader.displayImage(cursor.getString(holder.imageUrlColumn), holder.newsIconMain);

                } else {
                    imageLoader.displayImage(cursor.getString(holder.imageUrlColumn), holder.newsIcon);
                }
            } else {
                // Without a usable image URL the icon is removed from layout so the text takes its
                // space.
                holder.newsIcon.setVisibility(View.INVISIBLE);
                holder.newsIcon.setVisibility(View.GONE);

                if ((cursor.getPosition() == 0) && (featuredFirst)
                        && (NewsUtils.isNetworkAvailable(context))) {
                    holder.newsIconMain.setVisibility(View.INVISIBLE);
                    holder.newsIconMain.setVisibility(View.GONE);
                } else {
                    holder.newsIcon.setVisibility(View.INVISIBLE);
                    holder.newsIcon.setVisibility(View.GONE);
                }
            }
        } else if ((cursor.getPosition() == 0) && (featuredFirst) && (NewsUtils.isNetworkAvailable(context))) { //network down
            holder.newsIconMain.setVisibility(View.INVISIBLE);
            holder.newsIconMain.setVisibility(View.GONE);
        } else {
            // Offline, no row is featured (the checks above require the network), so only the
            // regular icon needs hiding.
            holder.newsIcon.setVisibility(View.INVISIBLE);
            holder.newsIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated with no parent, so the row's root layout parameters are not taken from the
        // list.
        View vi = inflater.inflate(R.layout.main_list_row, null);

        CursorRowHolder holder = new CursorRowHolder();

        holder.titleLine = (TextView) vi.findViewById(R.id.titleLine);
        holder.descLine = (TextView) vi.findViewById(R.id.descLine);
        holder.newsIcon = (ImageView) vi.findViewById(R.id.news_icon);
        holder.fillImg = (ImageView) vi.findViewById(R.id.fill_img);
        holder.forwardIcon = (ImageView) vi.findViewById(R.id.iv_forward2);
        holder.rltMain = (RelativeLayout) vi.findViewById(R.id.rlt_main);
        holder.mainPicLayout = (FrameLayout) vi.findViewById(R.id.main_pic_layout);
        holder.titleLineMain = (TextView) vi.findViewById(R.id.titleLine_main);
        holder.descLineMain = (TextView) vi.findViewById(R.id.descLine_main);
        holder.newsIconMain = (ImageView) vi.findViewById(R.id.news_icon_main);

        // getColumnIndex gives -1 for a column the cursor lacks; bindView reads title,
        // description, url_image, pub_date or article_tag through these indexes.
        holder.idColumn = cursor.getColumnIndex("_id");
        holder.titleColumn = cursor.getColumnIndex("title");
        holder.descriptionColumn = cursor.getColumnIndex("description");
        holder.imageUrlColumn = cursor.getColumnIndex("url_image");
        holder.categoryColumn = cursor.getColumnIndex("category");
        holder.pubDateColumn = cursor.getColumnIndex("pub_date");
        holder.articleTagColumn = cursor.getColumnIndex("article_tag");

        vi.setTag(holder);

        return vi;
    }
}
