/*
 * Builds the pages of the article detail pager, one per entry of articles, and wires the detail
 * screen's shared controls. The constructor looks up the small, big and share buttons and ten
 * indicator views on the activity. It attaches listeners that point back to this adapter and
 * replaces activity.circleIndicators with those ten views. instantiateItem inflates a page, fills
 * it from the article at that position and sizes its text from textSizes, so setTextSizes must be
 * called before the pager asks for pages. updateTextSizes resizes only the pages the pager already
 * holds.
 */
package com.belvinia.omonoianews.activities;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.imageloader.ImageLoader;
import com.belvinia.omonoianews.util.NewsUtils;

import java.util.ArrayList;

public final class ArticlePagerAdapter extends PagerAdapter implements View.OnTouchListener 
{
	final MainActivity activity;
	
	/**
	 * Held by reference; getCount reads its size on every call, so it must be non-null before the
	 * adapter is attached.
	 */
	ArrayList<Article> articles = null;
	
	private Context context;
	private ImageLoader imageLoader;
	private Button smallButton;
	private Button bigButton;
	private Button shareButton;
	/**
	 * Four sizes in sp: index 0 is the title, 1 the description, 2 the category and 3 the date.
	 */
	private int[] textSizes; 
	
	private TextView circleIndicator1;
	private TextView circleIndicator2;
	private TextView circleIndicator3;
	private TextView circleIndicator4;
	private TextView circleIndicator5;
	private TextView circleIndicator6;
	private TextView circleIndicator7;
	private TextView circleIndicator8;
	private TextView circleIndicator9;
	private TextView circleIndicator10;

	public ArticlePagerAdapter( final MainActivity activity, final ArrayList<Article> thereceivedlist ) 
	{
		this.activity = activity;
		
		this.articles = thereceivedlist;
		
		this.context = activity.context;
   		smallButton = (Button) activity.findViewById(R.id.button_small);
    	bigButton = (Button) activity.findViewById(R.id.button_big);
    	shareButton = (Button) activity.findViewById(R.id.button_share);
    	shareButton.setOnClickListener( new ShareArticleClickListener(this) );

    			// A new list is made for each adapter, so it holds exactly these ten views in
    			// order, with index 0 being circle1.
    			activity.circleIndicators = new ArrayList<TextView>();

    			 circleIndicator1 = (TextView) activity.findViewById(R.id.circle1); circleIndicator2 = (TextView) activity.findViewById(R.id.circle2);
    			 circleIndicator3 = (TextView) activity.findViewById(R.id.circle3); circleIndicator4 = (TextView) activity.findViewById(R.id.circle4);
    			 circleIndicator5 = (TextView) activity.findViewById(R.id.circle5); circleIndicator6 = (TextView) activity.findViewById(R.id.circle6);
    			 circleIndicator7 = (TextView) activity.findViewById(R.id.circle7); circleIndicator8 = (TextView) activity.findViewById(R.id.circle8);
    			 circleIndicator9 = (TextView) activity.findViewById(R.id.circle9); circleIndicator10 = (TextView) activity.findViewById(R.id.circle10);
	    		 
	    		activity.circleIndicators.add( circleIndicator1 ); activity.circleIndicators.add( circleIndicator2 ); activity.circleIndicators.add( circleIndicator3 );
	    		activity.circleIndicators.add( circleIndicator4 ); activity.circleIndicators.add( circleIndicator5 ); activity.circleIndicators.add( circleIndicator6 );
	    		activity.circleIndicators.add( circleIndicator7 ); activity.circleIndicators.add( circleIndicator8 ); activity.circleIndicators.add( circleIndicator9 );
	    		activity.circleIndicators.add( circleIndicator10 );
	    		
	    		smallButton.setOnClickListener(new DecreaseTextSizeClickListener(this));
	    		bigButton.setOnClickListener(new BigSizeButtonListener(this));
	    		
	}
	
	/**
	 * Walks the pager's attached child views, not every article; pages built later take their
	 * sizes from textSizes in instantiateItem.
	 */
	public final void updateTextSizes(ViewPager viewPager ,int[] texSizes )
    {
		for(int i = 0; i < viewPager.getChildCount(); i++){
			this.textSizes = texSizes;
			
			View view = viewPager.getChildAt(i);
			
			TextView title = (TextView) view.findViewById(R.id.news_title_text);
			TextView description = (TextView) view.findViewById(R.id.news_screen_text);
			TextView category = (TextView) view.findViewById(R.id.news_category_text);
			TextView date = (TextView) view.findViewById(R.id.news_date_text);
			
			// Each child must be a page inflated from news_screen_layout, or these lookups return
			// null.
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSizes[0]);
			description.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSizes[1]);
			category.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSizes[2]);
			date.setTextSize(TypedValue.COMPLEX_UNIT_SP,this.textSizes[3]);
			
	        view.invalidate();

		}
 
    }
	
	 /**
	  * Keeps the array reference rather than a copy, so in-place edits such as those made by
	  * DecreaseTextSizeClickListener reach pages built later.
	  */
	 public final void setTextSizes(int[] txtSizes){
	    	this.textSizes = txtSizes;
	    	
	 }
	/**
	 * Removes the page view that instantiateItem added for this position.
	 */
	@Override
	public final void destroyItem(View collection, final int position, Object view) 
	{
		((ViewPager) collection).removeView((View) view);
		
	}

	@Override
	public final void finishUpdate(View arg0) 
	{
	}

	@Override
	public final int getCount() 
	{
		return (articles.size());
	}

	@Override
	public final int getItemPosition(Object object) 
	{
        // Reports every page as gone, so notifyDataSetChanged destroys and re-creates all attached
        // pages.
        return POSITION_NONE;
    }
	
	@Override
	public final Object instantiateItem(View collection, final int position) 
	{
		// Make a ViewPager Page from the xml and add it to the viewPager
    	final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    	// Inflated without a parent; it is added to the pager at the end of this method.
    	final View contentView = inflater.inflate(R.layout.news_screen_layout, null);
    	
    	final TextView title = (TextView) contentView.findViewById(R.id.news_title_text);
		final TextView description = (TextView) contentView.findViewById(R.id.news_screen_text);
		final TextView category = (TextView) contentView.findViewById(R.id.news_category_text);
		final TextView date = (TextView) contentView.findViewById(R.id.news_date_text);
		final Button goToLink = (Button) contentView.findViewById(R.id.go_to_link);
		// The link button shows only when the link has non-whitespace characters; otherwise it
		// ends GONE.
		if(articles.get( position ).getLink().trim().length() > 0){
			goToLink.setVisibility(View.VISIBLE);
		}else {
            goToLink.setVisibility(View.INVISIBLE);
			goToLink.setVisibility(View.GONE);
		}
		
		final ImageView theImage = (ImageView) contentView.findViewById(R.id.news_image);
    	final ScrollView scroll = (ScrollView) contentView.findViewById(R.id.ScrollViewNews);
		
    	// textSizes must hold at least four entries here.
    	title.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizes[0]);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizes[1]);
		category.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizes[2]);
		date.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizes[3]);
    	
       final String theTitle 	= articles.get( position ).getTitle();
       final String theDescription = articles.get( position ).getDescription();
       final String theCategory = articles.get( position ).getCategory();
       final Long theDate = articles.get( position ).getPubDate();
       final String theImageURL = articles.get( position ).getImageUrl();
       
       scroll.fullScroll(ScrollView.FOCUS_UP);
       
       // Replacements run left to right, each on the previous result. For example,
       // "x&amp;hellip;y" becomes "xy" because the longer form is removed before the bare "&amp;".
       String theDescriptionFormatted =  theDescription.replace("micro;", "\u03BC").replace("&amp;hellip;","").replace("quot;","").replace("&amp;ndash;","").replace("&amp;#39","").replace("&amp;rdquo;","").replace("&amp;ldquo;","").replace("&amp;","");
       theDescriptionFormatted = theDescriptionFormatted.trim(); 
       
       // Converting the spanned result to a plain string drops its formatting, so the description
       // shows plain text while the title and category keep theirs.
       final Spanned spanned = Html.fromHtml(theDescriptionFormatted);
       title.setText(Html.fromHtml(theTitle.trim()));
       category.setText(Html.fromHtml(theCategory.trim()));
       date.setText(NewsUtils.formatDate(theDate));
       description.setText(spanned.toString().trim());
       
       // When online, each page gets its own ImageLoader built over the activity's shared
       // memoryCache.
       if(NewsUtils.isNetworkAvailable(context)){
			theImage.setVisibility(View.VISIBLE);
			imageLoader =  new ImageLoader( activity.memoryCache, false );
	  }else {
	      theImage.setVisibility(View.INVISIBLE);
	      theImage.setVisibility(View.GONE);
	  }
       
       if(NewsUtils.isNetworkAvailable(context)){
    	   
    	   imageLoader.displayImage(theImageURL, theImage);
       }
       
       // The position lets the listener find this page's article.
       goToLink.setOnClickListener(new ArticleClickListener(this,position));

	 	theImage.setVisibility(View.VISIBLE);
		scroll.setVisibility(View.VISIBLE);
	    title.setVisibility(View.VISIBLE);
	    date.setVisibility(View.VISIBLE);
	
		// All four views share the activity's touch listener.
		description.setOnTouchListener(activity.touchListener);
		category.setOnTouchListener(activity.touchListener);
		title.setOnTouchListener(activity.touchListener);
		theImage.setOnTouchListener( activity.touchListener );
    	
    ((ViewPager) collection).addView(contentView, 0);
    		
    return contentView;
		
	}

	/**
	 * Reports every touch as handled wherever this listener is set.
	 */
	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) 
	{
		return true;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) 
	{
		// Pages are keyed by their own view, since instantiateItem returns the view it added.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable arg0, ClassLoader arg1) 
	{
	}

	@Override
	public final Parcelable saveState() 
	{
		// Nothing is saved, so restoreState has nothing to restore.
		return null;
	}

	@Override
	public final void startUpdate(View arg0) 
	{
	}

}
