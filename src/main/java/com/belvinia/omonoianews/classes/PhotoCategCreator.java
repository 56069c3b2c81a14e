/*
 * Rebuilds a PhotoCategParceable list from a Parcel by passing the parcel to that class's reading
 * constructor.
 */
package com.belvinia.omonoianews.classes;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoCategCreator implements Parcelable.Creator {
	
	public final Object createFromParcel(Parcel in) {
		return new PhotoCategParceable(in);
	}

	public final Object[] newArray(int size) {
		return null;
	}

}
