/*
 * Static helpers for the news feeds: fetchFeed downloads one category feed and parses it with
 * RssFeedParser into Articles, reportCachedArticles writes them through ArticleStore, and
 * readArticles rebuilds Articles from a database Cursor. Publication dates travel as
 * yyyyMMddHHmmss numbers: parseDate builds them from RSS date text and returns 0 when parsing
 * fails, and formatDate and formatTime turn them back into display text. extractUrls and
 * isImageUrl pick an article image from its content. The other helpers report network state,
 * convert dp to pixels, give tab titles and split text on dots.
 */
package com.belvinia.omonoianews.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.database.ArticleStore;
import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.feed.RssFeedParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class NewsUtils {

  /**
   * Parses RSS-style text made of weekday, day, month abbreviation, year, time and zone; the
   * English locale lets the names parse whatever the device language is.
   */
  static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
  /**
   * Index 0 is January; formatDate subtracts 1 from stored months, while getCurrentDateTime uses
   * Date.getMonth, which already counts from 0.
   */
  static final String[] monthNames = new String[] {
    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"
  };
  static final String[] dayNames = new String[] {
    "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"
  };

  public final static float dpToPx(float dp, Context context){
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // The baseline density is 160 dpi, so 10 dp on a 480 dpi screen gives 10 * 3 = 30 px.
    float px = dp * (metrics.densityDpi / 160f);
    return px;   
  }
  
  public final static String getCurrentDateTime() {
    String dayStr="", yearStr="", theDayF="", hoursS="", minutesS="";
    
    Date date = new Date();
    
    // Deprecated Date getters read the fields in the default time zone; the day is left unpadded
    // but hour and minute are padded, so a time of 9:05 shows as 09:05 after the day, month
    // abbreviation and year.
    int dayInt = date.getDate();
    int monthInt = date.getMonth();    
    yearStr = String.valueOf(date.getYear() + 1900);
    
    dayStr = String.valueOf(dayInt);
    
    int hoursInt = date.getHours();
    int minutesInt = date.getMinutes();
    
    //------------------------------ HOUR AND MINUTE
    if (hoursInt < 10) {
      hoursS = "0" + (String.valueOf(hoursInt));
    } 
    else {
      hoursS = (String.valueOf(hoursInt));
    }
    
    if (minutesInt < 10) {
      minutesS = "0" + (String.valueOf(minutesInt));
    } 
    else {
      minutesS = (String.valueOf(minutesInt));
    }
    
    theDayF = dayStr + " " + monthNames[monthInt] + " " + yearStr + " " + hoursS + ":" + minutesS;
    
    return theDayF;
  }
  
  public final static String getCategoryTitle(int sel, Context context) {
    String title = "";
    
    // Positions 0 to 7 map to tab1 to tab8; any other value returns an empty string.
    switch (sel) {
    
      case 0:
      title = context.getResources().getString(R.string.tab1);
      break;
      
      case 1:
      title = context.getResources().getString(R.string.tab2);
      break;
      
      case 2:
      title = context.getResources().getString(R.string.tab3);
      break;
      
      case 3:
      title = context.getResources().getString(R.string.tab4);
      break;
      
      case 4:
      title = context.getResources().getString(R.string.tab5);
      break;
      
      case 5:
      title = context.getResources().getString(R.string.tab6);
      break;
      
      case 6:
      title = context.getResources().getString(R.string.tab7);
      break;
      
      case 7:
      title = context.getResources().getString(R.string.tab8);
      break;
      
    }
    
    return title;
  }
  
  public final static String formatDate(Long date) {
    //date string is like yyyyMMddHHmmss
    //-------------------------- DAY AND MONTH
    String theDayF = "";
    String yearS="", monthS="", dateS="", hoursS="", minutesS="";
    String dateString = String.valueOf(date);
    
    // Only 14-digit values are formatted; parseDate's failure value 0 prints as "0" and a null
    // Long as "null", so both give an empty string.
    if (dateString.length() == 14 && !dateString.equalsIgnoreCase("00000000000000")) {

      yearS = dateString.substring(0, 4);
      
      monthS = dateString.substring(4, 6);
      // Stored months run from 1 to 12, hence the -1 when indexing monthNames; the digits 03 pick
      // Mar.
      int monthInt = Integer.parseInt(monthS);
      
      dateS = dateString.substring(6, 8);
      
        //------------------------------ HOUR AND MINUTE
        hoursS = dateString.substring(8, 10);
        minutesS = dateString.substring(10, 12);
        
        theDayF = dateS + " " + monthNames[monthInt-1] + " " + yearS + " " + hoursS + ":" + minutesS;
        
   
    }
    
    return theDayF;
  }
  
  //this checks if the new feed entries have already been cached
  public final static void reportCachedArticles(int sourceID, ArticleStore db, Cursor c, ArrayList thelistOfArticles) {
    
    int numArticleDatabase = c.getCount();
    
    // An empty fetch leaves the cache untouched in every branch. A non-empty one is inserted when
    // the cursor has no rows; otherwise it replaces the articles stored for sourceID, whether or
    // not the counts match.
    if(numArticleDatabase == 0){
      
      if(thelistOfArticles.size() > 0){      
        //insert to the database
        
        db.createArticlesForCategory(thelistOfArticles, sourceID);
        
      }
      
      else if(thelistOfArticles.size() == 0){        
        
      }
      
    }
    //in case entries already exist in the database
    //check below if they are the same or not
    else {
      
      //if in the feed there are entries and also the own size of them is the same as those of the databse
      if(thelistOfArticles.size() > 0 && thelistOfArticles.size() == numArticleDatabase){
       db.replaceArticles(thelistOfArticles, sourceID);
      }
      
      //if the quantitites differ, we should replace those old with the new ones
      else {
        
        if (thelistOfArticles.size() > 0) {
          
          db.replaceArticles(thelistOfArticles, sourceID);
          
        }

        else if(thelistOfArticles.size() == 0){         
          //do nothing
          
        }
        
      }
      
    }
    
  }

  public final static void fetchFeed(int sel, ArrayList listOfArticles) {
    //id, feed URL
    
    RssFeedParser myParser = new RssFeedParser(listOfArticles, sel);
    
    String link = "";
    switch (sel) {
      
      case 0:
      link = "http://feeds.example/category/podosfairo/feed/";
      break;
      
      case 1:
      link = "http://feeds.example/category/basket/feed/";
      break;
      
      case 2:
      link = "http://feeds.example/category/futsal/feed/";
      break;
      
      case 3:
      link = "http://feeds.example/category/volley/feed/";
      break;
      
      case 4:
      link = "http://feeds.example/category/paraskinio/feed/";
      break;
      
      case 5:
      link = "http://feeds.example/category/blogs/feed/";
      break;
      
      case 6:
      link = "http://feeds.example/category/academy/feed/";
      break;
      
      case 7:
      link = "http://feeds.example/category/akadimia/feed/";
      break;
      
      default:
      link = "http://feeds.example/category/podosfairo/feed/";
      break;
    }
    
    try {
      
      URL url = new URL(link);
      
      URLConnection connection;
      connection = url.openConnection();
      
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // With namespace processing off and prefixes reported, element names arrive as written,
      // which RssFeedParser needs in order to match content:encoded.
      spf.setFeature("http://xml.org/sax/features/namespaces", false);
      spf.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      // External entities are not loaded, so parsing reads only the downloaded stream.
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser sp = spf.newSAXParser();
        
      XMLReader xr = sp.getXMLReader();
      xr.setContentHandler(myParser);

      InputStream stream = connection.getInputStream();
      try {
        // Articles are added to listOfArticles as each item closes, so a failure partway through
        // leaves the ones parsed so far in the list.
        xr.parse(new InputSource(stream));
      } finally {
        stream.close();
      }
    }
    
    catch (Exception e) {
      // Errors are printed and swallowed; callers learn of them only from what is in the list.
      e.printStackTrace();
    } 

  }
  
  /**
   * Reads from the cursor's current row, so the cursor must already be on its first row;
   * afterwards it is moved back to the first row.
   */
  public final static void readArticles(Cursor cursor, ArrayList listOfArticles) {

    //Get column index.
    int columnIndexChan = cursor.getColumnIndex("channel_id");
    int columnIndexTit =  cursor.getColumnIndex("title");
    int columnIndexPub =  cursor.getColumnIndex("pub_date");     
    int columnIndexD =  cursor.getColumnIndex("description");
    int columnIndexIm = cursor.getColumnIndex("url_image");
    
    int columnIndexCat = cursor.getColumnIndex("category");
    int columnIndexLink = cursor.getColumnIndex("link");
    int columnIndexVideoUrl = cursor.getColumnIndex("video_url");

    int iteratorFeeds = 0;
    
    //Traverse the cursor and add the articles to the list.
    if(cursor.getCount() > 0) {
      
      do{
        Article thisArticle = new Article();
        
        thisArticle.setChannelId(cursor.getInt(columnIndexChan));
        
        thisArticle.setTitle(cursor.getString(columnIndexTit));
        
        

        thisArticle.setPubDate(cursor.getLong(columnIndexPub));
        
        thisArticle.setDescription(cursor.getString(columnIndexD));
        thisArticle.setImageUrl(cursor.getString(columnIndexIm));
        
        thisArticle.setCategory(cursor.getString(columnIndexCat));
        thisArticle.setLink(cursor.getString(columnIndexLink));
        thisArticle.setVideoUrl(cursor.getString(columnIndexVideoUrl));
                
        // Inserting at increasing positions from 0 puts the rows, in order, ahead of anything
        // already in the list: a list holding X, given rows A and B, becomes A, B, X.
        listOfArticles.add (iteratorFeeds, thisArticle);
        
        iteratorFeeds++;

      } while(cursor.moveToNext());
      
      //Move the cursor back to the beginning.
      cursor.moveToFirst();
    }
    
  }
  
  public final static boolean isNetworkAvailable(Context context) {
    boolean netAvailable = false;
    
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    
    // No active network gives null, which is reported as unavailable.
    if (info != null) {
      netAvailable = info.isConnected();
    }
    
    return netAvailable;
  }
  
  public final static String[] splitByDot(String inputstring) {
    int inputlength = inputstring.length();
    
    // The dots are counted first to size the array: n dots give n + 1 pieces.
    int numberofseperations = 0;
    int lastpos = -1;
    
    // dots are counted from index 0 on
    do{
      lastpos = inputstring.indexOf('.', lastpos+1);
      if(lastpos != -1)
        numberofseperations++;
    } while(lastpos != -1);
    
    
    String[] seperations = new String[numberofseperations+1];
    
    int currentsep = 0;
    int laststartpos = 0;
    
    char[] helpchar = inputstring.toCharArray();
    
    // laststartpos counts the characters since the last dot, so each dot closes the piece of that
    // length before it, and the final character closes the last piece. "a.bc" gives "a" and "bc",
    // and "a." gives "a" and an empty string; for empty input the loop never runs and the single
    // element stays null.
    for(int i=0; i<inputlength; i++) {
      if(helpchar[i]=='.') {
          
        seperations[currentsep] = inputstring.substring( (i-laststartpos), i);
            currentsep++;
            laststartpos = 0;
      }
      else {
        laststartpos++;
      }
      
      if( (i+1) == inputlength) {
        seperations[currentsep] = inputstring.substring( (i+1-laststartpos), i+1);
      }
      
    }
    
    return seperations;
    
  }
  
  public final static Long parseDate(String date) {
    
String dayStr="", yearStr="", monthStr="", theDayF="", hoursS="", minutesS="", secondsS="";
    
    try {
      // The Date getters below return fields in the default time zone, so the zone in the text is
      // converted to local time.
      Date date2 = dateFormat.parse(date.trim());
      
      int dayInt = date2.getDate();
      int monthInt = date2.getMonth()+1;
      yearStr = String.valueOf(date2.getYear() + 1900);
      
      // Each field is padded to two digits so the parts line up as yyyyMMddHHmmss; 9:05:03
      // contributes 090503.
      if (monthInt < 10) {
        monthStr = "0" + (String.valueOf(monthInt)); 
      } else {
        monthStr = (String.valueOf(monthInt));
      }
      
      if (dayInt < 10) {
        dayStr = "0" + (String.valueOf(dayInt)); 
      } else {
        dayStr = (String.valueOf(dayInt));
      }
      
       //------------------------------ HOUR AND MINUTE
      
      int hoursInt = date2.getHours();
      int minutesInt = date2.getMinutes();
      int secondsInt = date2.getSeconds();
      
      if (hoursInt < 10) {
        hoursS = "0" + (String.valueOf(hoursInt)); 
      } else {
        hoursS = (String.valueOf(hoursInt));
      }
      
      if (minutesInt < 10) {
        minutesS = "0" + (String.valueOf(minutesInt)); 
      } else {
        minutesS = (String.valueOf(minutesInt));
      }
      
      if (secondsInt < 10) {
        secondsS = "0" + (String.valueOf(secondsInt)); 
      } else {
        secondsS = (String.valueOf(secondsInt));
      }
      
    }
    
    catch(Exception e){
      
      //if there is an error, I assume the date is empty, i.e. nothing was included in <pubdate></pubdate> 
      
      
    }
    
    // A failed parse leaves yearStr empty, which yields the all-zero string and so the value 0;
    // empty input fails parsing in the same way.
    if(date.length() == 0 || yearStr.length() == 0){
      theDayF = "00000000000000";
    }
    
    else{      
      theDayF = yearStr + monthStr + dayStr + hoursS + minutesS +secondsS;
    }
    

    return Long.valueOf(theDayF);
  }
  
  
  public final static String formatTime(Long date) {
    //date string is like yyyyMMddHHmmss
    String theDayF = "";
    String hoursS="", minutesS="";
    String dateString = String.valueOf(date);
    
    // Same 14-digit rule as formatDate; digits 8 to 11 hold hour and minute, which are returned as
    // HH:mm.
    if (dateString.length() == 14 && !dateString.equalsIgnoreCase("00000000000000")) {

      //------------------------------ HOUR AND MINUTE
        hoursS = dateString.substring(8, 10);
        minutesS = dateString.substring(10, 12);
        
        theDayF = hoursS+":"+minutesS;
    }
    

    return theDayF;
  }
  
  
  public final static ArrayList extractUrls(String input)
  
  {
    ArrayList result = new ArrayList();
    
    String REGEX = "\\(?\\b(http://|www[.])[-A-Za-z\u0391-\u03a9\u03b1-\u03c9\u03af\u03cc\ufffd?\u03ce\u03ac\u03ad\u0388\u0386\u038a\u038c\ufffd?\u038e0-9+&@#/%?=~_()|!:,.;]*[-A-Z\u0391-\u03a9\u03af\u03cc\ufffd?\u03ce\u03ac\u03ad\u0388\u0386\u038a\u038c\ufffd?\u038e\u03b1-\u03c9a-z0-9+&@#/%=~_()|]";
    
    Pattern p = Pattern.compile(REGEX);
    Matcher m = p.matcher(input);
    
    while (m.find()) {
      String urlStr = m.group();
          char[] characters = urlStr.toCharArray();
    
    // strip surrounding parentheses
    if (urlStr.startsWith("(") && urlStr.endsWith(")"))
    {
      // A link written inside parentheses is matched together with both of them, so the pair is
      // stripped by copying all but the first and last characters.
      char[] newUrl = new char[characters.length - 2];
      
      System.arraycopy(characters, 1, newUrl, 0, characters.length - 2);
      urlStr = new String(newUrl);
    }
    
    result.add(urlStr);
    }
    
    return result;
  }
  
  public final static boolean isImageUrl(String theLink) {
    boolean theReturn = false;
    
    // Looks for the substrings anywhere in the link, not only in the extension, and only in the
    // cases listed: a name ending in .Jpg is not accepted, while any link containing imgid is.
    if (theLink.length() > 0) {
      if (theLink.contains("jpg") 
      || theLink.contains("GIF")
      || theLink.contains("BMP")
      || theLink.contains("PNG")
      || theLink.contains("gif")
      || theLink.contains("png")
      || theLink.contains("JPG")
      || theLink.contains("imgid")
      || theLink.contains("jpeg")
      || theLink.contains("bmp")
      || theLink.contains("JPEG")  ) {
        theReturn = true;
      }
    }
    
    return theReturn;
  }

}
