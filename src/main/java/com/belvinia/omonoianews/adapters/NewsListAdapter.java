/*
 * Binds an in-memory list of Article objects to R.layout.main_list_row, each row holding a
 * featured layout and a regular one. getView reuses a recycled row's ListRowHolder tag or inflates
 * a new row and fills one, then sets visibility, the icon and the text for the position. Position
 * 0 is featured whenever featuredFirst is set, whether or not the network is up. Icons load
 * through the ImageLoader only while the network is available and the article's URL passes
 * NewsUtils.isImageUrl.
 */
package com.belvinia.omonoianews.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.imageloader.ImageLoader;
import com.belvinia.omonoianews.imageloader.MemoryCache;
import com.belvinia.omonoianews.util.NewsUtils;

import java.util.ArrayList;

public final class NewsListAdapter extends BaseAdapter {

    private final ImageLoader imageLoader;
    private LayoutInflater inflater = null;
    private Context context = null;
    /**
     * getItems returns this same list object, not a copy; callers that change it must call
     * notifyDataSetChanged for the rows to redraw.
     */
    private ArrayList<Article> items = null;
    private int padding = 0;
    private boolean showPubDate, featuredFirst;

    public NewsListAdapter(Context context, ArrayList<Article> items, MemoryCache sharedMemoryCache) {
        this.context = context;
        this.imageLoader = new ImageLoader(sharedMemoryCache, true);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.featuredFirst = true;
        this.showPubDate = false;
        // Converted once here, with the cast dropping any fraction, and reused for every regular
        // row.
        this.padding = (int) NewsUtils.dpToPx(6.0F, context);
    }

    public ArrayList<Article> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from Article.hashCode, so they are only as distinct as those hash values.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ListRowHolder holder;

        // A null convertView means a new row: views are found once and kept in the tag, so
        // recycled rows skip findViewById.
        if (vi == null) {
            vi = inflater.inflate(R.layout.main_list_row, null);

            holder = new ListRowHolder();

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

            vi.setTag(holder);
        } else {
            holder = (ListRowHolder) vi.getTag();
        }

        // Unlike NewsCursorAdapter, no network check here, so the first row stays featured offline
        // and only loses its icon below.
        if ((position == 0) && (featuredFirst)) {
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
            // Each view is set on every call because a recycled row may last have been featured.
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
            holder.rltMain.setPadding(padding, padding, padding, padding);
        }

        //load icon
        if (NewsUtils.isNetworkAvailable(context)){ //network is available

            // Only an image URL that passes this check makes the icon visible and starts a load
            // into the matching view.
            if (NewsUtils.isImageUrl(items.get(position).getImageUrl())) {

                if ((position == 0) && (featuredFirst)) {
                    holder.newsIconMain.setVisibility(View.VISIBLE);

                } else {
                    holder.newsIcon.setVisibility(View.VISIBLE);
                }

                if ((position == 0) && (featuredFirst)) {
                    imageLoader.displayImage(items.get(position).getImageUrl(), holder.newsIconMain);

                } else {
                    imageLoader.displayImage(items.get(position).getImageUrl(), holder.newsIcon);
                }
            } else {
                if ((position == 0) && (featuredFirst) && (NewsUtils.isNetworkAvailable(context))){
                    holder.newsIconMain.setVisibility(View.INVISIBLE);
                    holder.newsIconMain.setVisibility(View.GONE);
                } else {
                    holder.newsIcon.setVisibility(View.INVISIBLE);
                    holder.newsIcon.setVisibility(View.GONE);
                }
            }
        } else if ((position == 0) && (featuredFirst)) { //network down
            holder.newsIconMain.setVisibility(View.INVISIBLE);
            holder.newsIconMain.setVisibility(View.GONE);
        } else {
            holder.newsIcon.setVisibility(View.INVISIBLE);
            holder.newsIcon.setVisibility(View.GONE);
        }

        // The text step runs after layout; the featured row gets plain title and description with
        // no prefix.
        if ((position == 0) && (featuredFirst)) {
            Spanned htmlAsSpanned_title = Html.fromHtml(items.get(position).getTitle().trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(items.get(position).getDescription().trim());
            holder.titleLineMain.setText(htmlAsSpanned_title.toString().trim());
            holder.descLineMain.setText(htmlAsSpanned_description.toString().trim());
        } else if (showPubDate) {
            // pubDate is formatted by NewsUtils.formatTime; an empty result gets no " | "
            // separator.
            String dateHead = NewsUtils.formatTime(items.get(position).getPubDate());
            if(dateHead.length()>0) {
                dateHead = dateHead + " | ";
            }
            Spanned htmlAsSpanned_title = Html.fromHtml(items.get(position).getTitle().trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(items.get(position).getDescription().trim());
            holder.titleLine.setText(htmlAsSpanned_title.toString().trim());
            holder.descLine.setText(dateHead + htmlAsSpanned_description.toString().trim());
        } else {
            // Example: tag "Local" gives "Local | " plus the description; a blank tag trims to
            // empty and adds no prefix.
            String dateHead = items.get(position).getArticleTag().trim();
            if(dateHead.length()>0){
                dateHead = dateHead + " | ";
            }
            Spanned htmlAsSpanned_title = Html.fromHtml(items.get(position).getTitle().trim());
            Spanned htmlAsSpanned_description = Html.fromHtml(items.get(position).getDescription().trim());
            holder.titleLine.setText(htmlAsSpanned_title.toString().trim());
            holder.descLine.setText(dateHead + htmlAsSpanned_description.toString().trim());
        }

        return vi;
    }
}
