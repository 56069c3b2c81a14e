/*
 * Drawer option 8: selects category tab 8 on the activity, then calls toggle().
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class DrawerOption8ClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	DrawerOption8ClickListener( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void onClick( final View v )
	{
		activity.selectCategoryTab( 8 );
		
		activity.toggle();
		
	}

}
