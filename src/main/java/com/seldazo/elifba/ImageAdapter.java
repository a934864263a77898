/*
 * Supplies a grid with one image per letter: the count is the array length, the item at a position
 * is that drawable's resource id, and each cell is an ImageView showing the drawable at its
 * position.
 */
package com.seldazo.elifba;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	/**
	 * Used only to build new ImageViews when no reusable cell is passed in.
	 */
	private Context mContext;

	// In the order in which tamekran_activity plays the letters' sounds.
	public Integer[] mThumbIds = {
			R.drawable.elif, R.drawable.be, R.drawable.te, R.drawable.se,
			R.drawable.cim, R.drawable.ha, R.drawable.hi, R.drawable.dal,
			R.drawable.zel, R.drawable.ri, R.drawable.ze, R.drawable.sin,
			R.drawable.shin, R.drawable.sad, R.drawable.dad, R.drawable.ti,
			R.drawable.zi, R.drawable.ayn, R.drawable.gayn, R.drawable.fe,
			R.drawable.gaf, R.drawable.kef, R.drawable.lam, R.drawable.mim,
			R.drawable.nun, R.drawable.vav, R.drawable.he, R.drawable.lamelif,
			R.drawable.ye
	};

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, so a click handler gets the same index either way.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused only if it is an ImageView; any other view, or null, gets a
		// fresh one.
		ImageView imageView = convertView instanceof ImageView
				? (ImageView) convertView : new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
