/*
 * Keeps PhotoCategItem objects in a raw ArrayList and copies them through an Android Parcel.
 * writeToParcel writes a count and then five fields per item. The Parcel constructor reads them
 * back in the same order through readFromParcel. CREATOR sends unparcelling through
 * PhotoCategCreator.
 */
package com.belvinia.omonoianews.classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoCategParceable extends ArrayList implements Parcelable {

	public static final Parcelable.Creator CREATOR = new PhotoCategCreator();

	public PhotoCategParceable() {

	}

	public PhotoCategParceable(Parcel in) {

		readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {

		// Clearing first makes the list hold exactly the parcel's items, even if it already had
		// entries.
		this.clear();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			PhotoCategItem item = new PhotoCategItem();
			
			// Reads must follow writeToParcel's order: title, category id, thumb URL, image URL,
			// photo count; swapping two shifts every later value.
			String title = in.readString();
			int categoryId = in.readInt();
			String thumbUrl = in.readString();
			String imageUrl = in.readString();
			int photoCount = in.readInt();
			
			item.setTitle(title);
			item.setCategoryId(categoryId);
			item.setThumbUrl(thumbUrl);
			item.setImageUrl(imageUrl);
			item.setPhotoCount(photoCount);
			
			this.add(item);
		}
	}

	public int describeContents() {

		return 0;
	}

	public void writeToParcel(Parcel dest, int arg1) {

		int size = this.size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			// The cast requires every element to be a PhotoCategItem; any other object in this raw
			// list throws ClassCastException here.
			PhotoCategItem t = (PhotoCategItem) this.get(i);
			dest.writeString(t.getTitle());
			dest.writeInt(t.getCategoryId());
			dest.writeString(t.getThumbUrl());
			dest.writeString(t.getImageUrl());
			dest.writeInt(t.getPhotoCount());

		}
	}

}
