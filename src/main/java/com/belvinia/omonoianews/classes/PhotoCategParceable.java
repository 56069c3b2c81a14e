package com.belvinia.omonoianews.classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Raw list of PhotoCategItem. writeToParcel casts each element, so any other element type fails
 * there.
 */
public class PhotoCategParceable extends ArrayList implements Parcelable {

	public static final Parcelable.Creator CREATOR = new PhotoCategCreator();

	public PhotoCategParceable() {

	}

	public PhotoCategParceable(Parcel in) {

		readFromParcel(in);
	}

	/**
	 * Must read in writeToParcel's exact order: count, then title, id, thumb, image and photo
	 * count per item.
	 */
	private void readFromParcel(Parcel in) {

		// Clearing first means the list holds only what the parcel contains.
		this.clear();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			PhotoCategItem nop = new PhotoCategItem();
			
			String title = in.readString();
			int categoryId = in.readInt();
			String thumbUrl = in.readString();
			String imageUrl = in.readString();
			int photoCount = in.readInt();
			
			nop.setTitle(title);
			nop.setCategoryId(categoryId);
			nop.setThumbUrl(thumbUrl);
			nop.setImageUrl(imageUrl);
			nop.setPhotoCount(photoCount);
			
			this.add(nop);
		}
	}

	public int describeContents() {

		return 0;
	}

	public void writeToParcel(Parcel dest, int arg1) {

		int size = this.size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			PhotoCategItem t = (PhotoCategItem) this.get(i);
			dest.writeString(t.getTitle());
			dest.writeInt(t.getCategoryId());
			dest.writeString(t.getThumbUrl());
			dest.writeString(t.getImageUrl());
			dest.writeInt(t.getPhotoCount());

		}
	}

}
