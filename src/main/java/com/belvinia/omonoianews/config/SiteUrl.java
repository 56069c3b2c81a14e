/*
 * Lists site sections, each with an index from 0 to 7 that equals its position in the declaration.
 */
package com.belvinia.omonoianews.config;

public enum SiteUrl {
    
    PODOSFERO_URL(0),
    KALATHOSFAIRA_URL(1),
    FUTSAL_URL(2),
    PETOSFAIRA_URL(3),
    PARASKINIO_URL(4),
    BLOGS_URL(5),
    AKADIMIA_URL(6),
    PHOTOS_URL(7);
    
    private int urlIndex;

    SiteUrl(int index) {
    	urlIndex = index;
    }
    public final int getUrlIndex() {
		return urlIndex;
	}	

}
