/*
 * List adapter that shows each CategoryModel as a row. The name is rendered from HTML, and the row
 * image is a letter tile generated from that name instead of a downloaded picture. Rows are
 * recycled through a Holder kept in the view tag, so view lookups happen only on first inflation.
 */
package com.SylaNix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaNix.R;
import com.SylaNix.customewidget.LetterTileProvider;
import com.SylaNix.model.CategoryModel;

import java.util.List;

public class MovieListAdapter extends ArrayAdapter<CategoryModel> {

	private LayoutInflater inflater;
	private List<CategoryModel> list;
	private int resourceId;
	private Context mContext;

	public MovieListAdapter(Context context, int resource,
			List<CategoryModel> objects) {
		super(context, resource, objects);
		mContext = context;
		this.list = objects;
		resourceId = resource;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// A null parent means the row root's layout params are not resolved against the list
			// view.
			convertView = inflater.inflate(resourceId, null);
			holder = new Holder();
			// Referencing all the views of single list row
			holder.videoName = (TextView) convertView
					.findViewById(R.id.videoName);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Single category model
		CategoryModel category = list.get(position);
		holder.videoName.setText(Html.fromHtml(category.name));

		// letter tile built from the category name
		int tileSize = mContext.getResources().getDimensionPixelSize(
				R.dimen.letter_tile_size);
		LetterTileProvider tileProvider = new LetterTileProvider(mContext);
		// category.name is passed for both string arguments.
		Bitmap letterTile = tileProvider.getLetterTile(category.name, category.name,
				tileSize, tileSize);
		holder.thumbnail.setImageBitmap(letterTile);

		return convertView;
	}

	/**
	 * Caches one row's views. Being static, it keeps no reference to the adapter.
	 */
	private static class Holder {
		TextView videoName;
		ImageView thumbnail;

	}

}
