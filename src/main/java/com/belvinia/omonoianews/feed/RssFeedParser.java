/*
 * SAX content handler that turns RSS item elements into Article objects and adds them to the
 * caller's collection, each tagged with the channel id given at construction. startElement opens a
 * new Article on each item and clears the text buffer, characters collects the element text, and
 * endElement reads that text into the field named by the closing tag, adding the Article when its
 * item closes. Element handling stops once the item counter reaches 11, so at most ten articles
 * are added per parse. startDocument resets the counter, so one instance can parse again.
 */
package com.belvinia.omonoianews.feed;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.util.NewsUtils;

public final class RssFeedParser extends DefaultHandler {
  /**
   * Counts items started; start and end handling both stop at 11, so the eleventh item is opened
   * but its fields and closing tag are never processed and it is not added.
   */
  int itemCount;
  /**
   * True only between an item's start and end tags, which keeps channel-level title, link and
   * similar elements out of the current article.
   */
  private boolean insideItem;
  private String currentTag;
  private StringBuilder textBuffer;
  private Article currentArticle;
  private Collection articles;
  private int channelId;

  public RssFeedParser(Collection articles, int id) {
    this.itemCount = 0;
    this.insideItem = false;
    this.currentTag = "";
    this.textBuffer = null;
    this.channelId = -1;
    this.articles = articles;
    this.textBuffer = new StringBuilder();
    this.channelId = id;
  }

  public final void characters(char[] ch, int start, int length) {
    if ((this.itemCount < 12))
    {
      // A parser may deliver one element's text in several chunks, so chunks are appended rather
      // than assigned.
      this.textBuffer.append(ch, start, length);
    }
  }

  public final void startElement(String namespaceURI, String lName, String qName, Attributes attrs)
  
  {
    if ((this.itemCount < 11))
    {
      this.currentTag = qName;

      if (this.currentTag.trim().equalsIgnoreCase("channel")) {
      }
      else if (this.currentTag.trim().equalsIgnoreCase("item")) {
        this.insideItem = true;
        this.currentArticle = new Article();
        this.itemCount++;
      }
      else if (this.currentTag.trim().equalsIgnoreCase("enclosure")) {
      }
      // Reset on every start tag, so when a leaf element closes the buffer holds just its own
      // text.
      this.textBuffer = new StringBuilder();
    }
  }

  public final void endElement(String namespaceURI, String lName, String qName) throws SAXException
  
  {
    super.endElement(namespaceURI, lName, qName);
    if ((this.itemCount < 11))
    {
      this.currentTag = qName;
      String theText = this.textBuffer.toString();

      // Closing an item hands the finished Article to the collection; the next item start creates
      // a fresh Article, so later fields never reach this one.
      if (this.currentTag.trim().equalsIgnoreCase("item")) {
        this.insideItem = false;
        this.currentArticle.setChannelId(this.channelId);
        this.articles.add(this.currentArticle);
      }
      
      else if (this.currentTag.trim().equalsIgnoreCase("title")) {
        if (this.insideItem) {
          this.currentArticle.setTitle(theText);
        }
      }
      
      else if (this.currentTag.trim().equalsIgnoreCase("content:encoded")) {
        if (this.insideItem) {
        	
          // Splitting on closing div tags and adding <br/> after each piece turns each div block
          // into a line, e.g. "<div>A</div><div>B</div>" becomes "A<br/>B<br/>". If the text is
          // nothing but closing div tags, split returns no pieces and no description is set.
          String[] pieces = theText.split("</div>");
          int pieceCount = pieces.length;
          
          String textToWrite = "";
          
          if (pieceCount > 0) {
            for (int j = 0; j < pieceCount; j++) {
              // Image and div tags are dropped, blockquote tags become a space, and existing <br/>
              // tags are removed, so the only breaks left are the ones added per piece.
              String tempResult = pieces[j]
              .replaceAll("[<](/)?img[^>]*[>]", "")
              .replaceAll("[<](/)?div[^>]*[>]", "")
              .replaceAll("[<](/)?blockquote[^>]*[>]", " ")
              .replaceAll("<br/>", "");
              
              textToWrite += tempResult + "<br/>";
              
            }
            
            // Trims whitespace from both ends of the joined text.
            textToWrite = textToWrite.replaceAll("^\\s\\s*" , "").replaceAll("\\s\\s*$" , "");
            
            this.currentArticle.setDescription(textToWrite);
            
          }
          
          // URLs come from the raw text before any tag stripping, so image sources inside img tags
          // are still found; the first one isImageUrl accepts becomes the article image.
          ArrayList theLinks = NewsUtils.extractUrls(theText);          

          int linkCount = theLinks.size();
          
          boolean withImage = false;
          String theSelImage = "";
          
          if (linkCount > 0) {
            for (int j = 0; j < linkCount; j++) {
              String theLink = (String)theLinks.get(j);  
              
              if(NewsUtils.isImageUrl(theLink)){
                theSelImage = (String) theLinks.get(j);
                
                withImage = true;
                break;
              }
            }
          }
          
          if (withImage && theSelImage.length() > 0) {
            if (this.insideItem) {
              this.currentArticle.setImageUrl(theSelImage);
            }
          }

        }
      }
      
      else if (this.currentTag.trim().equalsIgnoreCase("link")) {
        if (this.insideItem) {
          this.currentArticle.setLink(theText);
        }
      }
      
      else if (this.currentTag.trim().equalsIgnoreCase("category")) {
        if (this.insideItem) {
          this.currentArticle.setCategory(theText);
        }
      }

      else if (this.currentTag.trim().equalsIgnoreCase("pubDate")) {
        if (this.insideItem) {

          // Stored as the yyyyMMddHHmmss number built by parseDate, which is 0 when the text does
          // not parse.
          this.currentArticle.setPubDate(NewsUtils.parseDate(theText));
        }
      }
      
    }
  }
  
  public final void startDocument() throws SAXException
  
  {
    super.startDocument();
    // Resetting here lets the same handler parse another document with a fresh item limit.
    this.itemCount = 0;

  }

  public final void endDocument() throws SAXException
  
  {
    super.endDocument();

  }


}
