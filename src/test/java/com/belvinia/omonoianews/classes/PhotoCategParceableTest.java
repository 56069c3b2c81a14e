/*
 * Writes a two-item PhotoCategParceable to a Parcel, rewinds it and rebuilds a list through
 * CREATOR, then checks every field of the second item, so writeToParcel and the reader must use
 * the same field order.
 */
package com.belvinia.omonoianews.classes;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoCategParceableTest {

	@Test
	public void listSurvivesAParcelRoundTrip() {
		PhotoCategParceable list = new PhotoCategParceable();
		for (int i = 1; i <= 2; i++) {
			PhotoCategItem item = new PhotoCategItem();
			item.setTitle("Gallery " + i);
			item.setCategoryId(10 + i);
			item.setThumbUrl("http://x.example/t" + i + ".jpg");
			item.setImageUrl("http://x.example/i" + i + ".jpg");
			// The second item gets category 12 and photo count 10; the distinct values would catch
			// swapped integer fields.
			item.setPhotoCount(i * 5);
			list.add(item);
		}
		Parcel parcel = Parcel.obtain();
		list.writeToParcel(parcel, 0);
		// Without rewinding to 0, createFromParcel would start reading after the data just
		// written.
		parcel.setDataPosition(0);
		PhotoCategParceable copy = (PhotoCategParceable) PhotoCategParceable.CREATOR.createFromParcel(parcel);

		assertEquals(2, copy.size());
		PhotoCategItem second = (PhotoCategItem) copy.get(1);
		assertEquals("Gallery 2", second.getTitle());
		assertEquals(12, second.getCategoryId());
		assertEquals("http://x.example/t2.jpg", second.getThumbUrl());
		assertEquals("http://x.example/i2.jpg", second.getImageUrl());
		assertEquals(10, second.getPhotoCount());
	}
}
