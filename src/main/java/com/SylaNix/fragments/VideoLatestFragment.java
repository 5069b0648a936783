/*
 * Shows a list of videos fetched from a remote API and opens the tapped one in
 * VideoDisplayActivity. getInstance stores a CategoryModel in the arguments, and onCreateView
 * reads it for the action bar title. onCreateView also binds an adapter to the shared list and
 * sends a POST with requestCode 1. onTaskCompleted parses the JSON array response into LatestModel
 * entries in that same list and refreshes the adapter.
 */
package com.SylaNix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.SylaNix.R;
import com.SylaNix.activities.VideoDisplayActivity;
import com.SylaNix.adapter.LatestVideoAdapter;
import com.SylaNix.api.AsyncTaskCompleteListener;
import com.SylaNix.api.RequestApiController;
import com.SylaNix.model.CategoryModel;
import com.SylaNix.model.LatestModel;
import com.SylaNix.utils.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoLatestFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, AsyncTaskCompleteListener {

	private ListView lstVideo;
	private List<LatestModel> list = new ArrayList<LatestModel>();
	private LatestVideoAdapter adapter;
	CategoryModel cm = null;

	public static VideoLatestFragment getInstance(CategoryModel cm) {
		VideoLatestFragment f = new VideoLatestFragment();
		Bundle b = new Bundle();
		b.putSerializable("category", cm);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		cm = (CategoryModel) getArguments().getSerializable("category");
		// activity is set by BaseFragment only for a BaseActionBarTabActivity host, so any other
		// host makes this line throw NullPointerException.
		activity.setActionBarName(cm.name);

		View rootView = inflater.inflate(R.layout.activity_videolist, container,
				false);

		lstVideo = (ListView) rootView.findViewById(R.id.lstVideo);
		lstVideo.setOnItemClickListener(this);

		// The list field outlives the view, so clearing it keeps entries from an earlier view out
		// when the view is rebuilt.
		if (list != null && list.size() > 0) {
			list.clear();
		}

		adapter = new LatestVideoAdapter(getContext(), R.layout.video_list_item,
				list);

		lstVideo.setAdapter(adapter);

		Map<String, String> map = new HashMap<String, String>();
		map.put("url", "http://api.example/daily_motion_api.php?");
		map.put("cat", "95");
		// This fragment is the listener; requestLoading true shows a progress dialog while waiting
		// and an alert on failure.
		new RequestApiController(getActivity(), map, true, 1, AppConstant.M_POST, this);

		adapter.notifyDataSetChanged();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent(getContext(), VideoDisplayActivity.class);
		// The title and video_id of the tapped row travel as the "name" and "id" extras.
		in.putExtra("name", list.get(position).title);
		in.putExtra("id", list.get(position).video_id);
		startActivity(in);
	}

	@Override
	public void onTaskCompleted(String response, boolean requestLoading,
			int requestCode) {
		try {
			if ((requestCode == 1) && (response != null)) {

				// The response must be a JSON array of objects holding title and video_id; any
				// parse error is printed, and the adapter refresh is skipped.
				JSONArray jsa = new JSONArray(response);
				list.clear();
				for (int i = 0; i < jsa.length(); i++) {
					LatestModel video = new LatestModel();
					JSONObject job = jsa.getJSONObject(i);
					// id is the row index as text, for example "0" for the first entry.
					video.id = i + "";
					video.title = job.getString("title");
					video.video_id = job.getString("video_id");
					video.smallThumb = "http://www.dailymotion.com/thumbnail/video/"
							+ video.video_id;
					list.add(video);
				}
				adapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Object object, boolean requestLoading, int requestCode) {
	}
}
