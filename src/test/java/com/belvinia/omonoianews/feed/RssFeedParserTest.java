/*
 * Runs hand-built RSS snippets through a SAX XMLReader with RssFeedParser as its content handler,
 * which collects Articles into the given list. Every snippet is wrapped in a channel with its own
 * title. One test checks that only the first ten items are kept. The other checks how one item's
 * title, link, unreadable pubDate and content:encoded body become Article fields, including the
 * cleaned description and the image URL.
 */
package com.belvinia.omonoianews.feed;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.belvinia.omonoianews.classes.Article;

public class RssFeedParserTest {

	/** Parses as NewsUtils.fetchFeed does: namespaces off, so content:encoded arrives whole. */
	private static ArrayList<Article> parse(String items) throws Exception {
		ArrayList<Article> articles = new ArrayList<Article>();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setFeature("http://xml.org/sax/features/namespaces", false);
		// With prefixes reported, the xmlns:content declaration is passed as an ordinary attribute
		// instead of being consumed.
		spf.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		XMLReader reader = spf.newSAXParser().getXMLReader();
		reader.setContentHandler(new RssFeedParser(articles, 3));
		// The channel's own title comes before the items; get(9) being T10 below shows it yields
		// no article.
		reader.parse(new InputSource(new StringReader("<rss xmlns:content=\"urn:c\"><channel><title>Channel</title>"
				+ items + "</channel></rss>")));
		return articles;
	}

	@Test
	public void keepsAtMostTenItems() throws Exception {
		StringBuilder items = new StringBuilder();
		for (int i = 1; i <= 12; i++) {
			items.append("<item><title>T").append(i).append("</title></item>");
		}
		ArrayList<Article> articles = parse(items.toString());
		// Of 12 items, 10 are kept, and they are the first ten, because index 9 holds T10.
		assertEquals(10, articles.size());
		assertEquals("T10", articles.get(9).getTitle());
	}

	@Test
	public void cleansTheBodyAndTakesTheFirstImageLink() throws Exception {
		ArrayList<Article> articles = parse("<item><title>Title</title><link>http://x.example/1</link>"
				+ "<pubDate>nonsense</pubDate><content:encoded><![CDATA[<div><a href=\"http://x.example/page\">p</a>"
				+ "<img src=\"http://x.example/a.jpg\"/></div><blockquote>Q</blockquote>Text<br/>more</div>]]></content:encoded></item>");
		Article article = articles.get(0);
		assertEquals("Title", article.getTitle());
		assertEquals("http://x.example/1", article.getLink());
		// An unreadable pubDate becomes 0 rather than failing the item.
		assertEquals(Long.valueOf(0), article.getPubDate());
		// The expected string shows the cleaning: the opening div and the img are dropped, each
		// closing div becomes <br/>, the blockquote tags turn into spaces around Q, and the inner
		// <br/> disappears, joining Text and more.
		assertEquals("<a href=\"http://x.example/page\">p</a><br/> Q Textmore<br/>", article.getDescription());
		// The img src becomes the image URL, not the earlier page href.
		assertEquals("http://x.example/a.jpg", article.getImageUrl());
	}
}
