/*
 * Hands the intent's category to a VideoLatestFragment, which does the loading and listing; the
 * activity keeps no state.
 */
package com.SylaNix.activities;

import android.os.Bundle;

import com.SylaNix.R;
import com.SylaNix.fragments.VideoLatestFragment;
import com.SylaNix.model.CategoryModel;

/**
 * Main screen opened by the splash: shows the latest videos of the category given under the
 * "category" extra in rlAddView, above the banner.
 */
public class MainTabActivity extends BaseActionBarTabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CategoryModel cm = (CategoryModel) getIntent().getSerializableExtra(
				"category");
		// Replace, not add, so a fragment restored on recreation is swapped out rather than
		// stacked under a new one.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rlAddView, VideoLatestFragment.getInstance(cm))
				.commit();
	}
}
