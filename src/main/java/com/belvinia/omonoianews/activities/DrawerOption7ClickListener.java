/*
 * Drawer option 7: selects category tab 7 on the activity, then calls toggle().
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class DrawerOption7ClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	DrawerOption7ClickListener( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void onClick( final View v )
	{
		activity.selectCategoryTab( 7 );
		
		activity.toggle();
		
	}

}
