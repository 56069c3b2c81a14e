/*
 * Holds one photo category's title, category id, thumbnail URL, image URL and photo count as plain
 * mutable fields. PhotoCategParceable fills it from a Parcel and writes it back field by field.
 */
package com.belvinia.omonoianews.classes;

public final class PhotoCategItem {

	/**
	 * The strings start empty rather than null, so a getter on an unset item returns "", until a
	 * setter stores whatever it is given.
	 */
	private String title = "";
	private int categoryId = 0;
	private String thumbUrl = "";
	private String imageUrl = "";
	private int photoCount = 0;
	
	public final int getPhotoCount() {
		return photoCount;
	}

	public final void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}
	
	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public final int getCategoryId() {
		return categoryId;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}
	
	public final void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public final String getThumbUrl() {
		return thumbUrl;
	}

}
