/*
 * A plain mutable holder for one news item. Nothing is checked or derived, and each setter stores
 * exactly what it is given. channelId has a setter but no getter here. source, summary, subtitle,
 * author and articleTag have getters but no setters, so they stay empty.
 */
package com.belvinia.omonoianews.classes;

/**
 * One feed item. Strings default to empty and pubDate to 0, as in PhotoCategItem, so unset fields
 * read as empty, not null, unless a setter passes null.
 */
public final class Article {

	private String title = "";
	private String description = "";
	private String category = "";
	/**
	 * Write-only in this class: setChannelId stores it, and nothing here reads it back.
	 */
	private int channelId = 0;
	private String imageUrl = "";
	private String link = "";
	/**
	 * A yyyyMMddHHmmss number, as NewsUtils.parseDate gives it.
	 */
	private Long pubDate = 0L;
	private String source = "";
	private String summary = "";
	private String subtitle = "";
	private String videoUrl = "";
	private String author = "";
	private String articleTag = "";

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Any int is accepted, including negative values.
	 */
	public final void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getLink() {
		return link;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	/**
	 * Returns the boxed value itself, so it is null if setPubDate was given null, and unboxing it
	 * would then throw a NullPointerException.
	 */
	public final Long getPubDate() {
		return pubDate;
	}

	/**
	 * Takes a boxed Long, so null is stored as is, unlike the 0L default.
	 */
	public final void setPubDate(Long pubDate) {
		this.pubDate = pubDate;
	}

	public final String getSource() {
		return source;
	}

	public final String getSummary() {
		return summary;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getVideoUrl() {
		return videoUrl;
	}

	public final void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public final String getAuthor() {
		return author;
	}

	public final String getArticleTag() {
		return articleTag;
	}

}
