/*
 * Drawer option 9: selects category tab 9 on the activity, then calls toggle().
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class DrawerOption9ClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	DrawerOption9ClickListener( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void onClick( final View v )
	{
		activity.selectCategoryTab( 9 );
		
		activity.toggle();
		
	}

}
