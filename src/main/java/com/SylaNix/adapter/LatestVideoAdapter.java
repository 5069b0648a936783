/*
 * List adapter that binds each LatestModel to a row of the given layout. The title is rendered
 * from HTML into videoName, and Picasso loads the smallThumb URL into thumbnail. Recycled rows
 * reuse a Holder stored as the view tag, so findViewById runs only when a row is first inflated.
 */
package com.SylaNix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaNix.R;
import com.SylaNix.model.LatestModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Used to display a list of videos with title and thumbnail
 * 
 */
public class LatestVideoAdapter extends ArrayAdapter<LatestModel> {

	private LayoutInflater inflater;
	private List<LatestModel> list;
	private int resourceId;
	private Context mContext;

	public LatestVideoAdapter(Context context, int resource,
			List<LatestModel> objects) {
		super(context, resource, objects);
		mContext = context;
		// getView indexes this reference by position.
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

		// Single video model
		LatestModel video = list.get(position);
		holder.videoName.setText(Html.fromHtml(video.title));
		// loading the image from url
		if (TextUtils.isEmpty(video.smallThumb)) {
			Picasso.with(mContext).load(R.drawable.no_thumbnail)
					.into(holder.thumbnail);
		} else {
			Picasso.with(mContext).load(video.smallThumb)
					.placeholder(R.drawable.no_thumbnail)
					.into(holder.thumbnail);

		}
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
