package com.talverel.dev.rangoli.design.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talverel.dev.rangoli.design.Activity_save;
import com.talverel.dev.rangoli.design.R;

import java.io.File;

/**
 * One cell for each saved picture, in the order of the arrays it is given, so a grid position
 * indexes them directly. Each cell shows its file decoded small.
 */
public class GridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] filepath;

	public GridViewAdapter(Context c, String[] filepath, String[] filename) {
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.filepath = filepath;
	}

	public int getCount() {
		return filepath.length;
	}

	public Object getItem(int position) {
		return filepath[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.gridview_item, null);
		}
		ImageView iv = (ImageView) view.findViewById(R.id.image);
		iv.setImageBitmap(Activity_save.decodeFile(new File(filepath[position]), 150, 150));
		return view;
	}
}
