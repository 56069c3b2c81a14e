/*
 * Shows a list of ResolveInfo entries as rows, each with the entry's label and icon loaded through
 * the given PackageManager. Rows come from R.layout.row and are inflated only when the list has no
 * view to recycle.
 */
package com.belvinia.omonoianews.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvinia.omonoianews.R;

import java.util.List;

public final class AppListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
	private PackageManager packageManager = null;

	/**
	 * The list is handed straight to ArrayAdapter, so every element must be a ResolveInfo or the
	 * casts in getView fail.
	 */
	public AppListAdapter(PackageManager pm, List applications,Context context) {
	    super(context, R.layout.row, applications);
	    packageManager = pm;
	    inflater = LayoutInflater.from(context);
	}

	  @SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
	    View row = convertView;
	    if (row == null) {
	      row = inflater.inflate(R.layout.row, parent, false);
	    }

	    TextView label = (TextView) row.findViewById(R.id.label);
	    
	    // Label and icon are loaded again on every bind, with no caching here.
	    label.setText(((ResolveInfo) getItem(position)).loadLabel(packageManager));

	    ImageView icon = (ImageView) row.findViewById(R.id.icon);
	    icon.setImageDrawable(((ResolveInfo) getItem(position)).loadIcon(packageManager));
	    
	    return(row);
	  }
	}
