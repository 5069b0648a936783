package com.SylaNix.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaNix.R;

/**
 * This activity extends BaseActivity and provides by default all the views
 * of the custom actionbar, without tabs.
 * */
public class BaseActionBarActivity extends BaseActivity implements
		View.OnClickListener {
	public ActionBar actionBar;
	public TextView tvActionTitle;
	public ImageView ivActionBtnBack;
	public String searchCat = "", movieId = "";
	public ImageView ivActionBtnSearch;

	/**
	 * This method is called by default when you extend this class in your
	 * activity. It inflates the actionbar layout and applies it to the screen.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
		// Inflated without a parent, so the size comes from the layout params passed to
		// setCustomView below.
		View actionbar = LayoutInflater.from(this).inflate(
				R.layout.actionbar_custom_view, null);
		ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		actionBar.setCustomView(actionbar, param);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// The custom view has a Toolbar parent only after setCustomView has attached it. Zeroing
		// the insets removes the default start gap so the custom layout spans the full width.
		Toolbar toolBar = (Toolbar) actionbar.getParent();
		toolBar.setContentInsetsAbsolute(0, 0);
		// These ids are found through the activity because the custom view is now part of the
		// action bar.
		ivActionBtnBack = (ImageView) findViewById(R.id.ivActionBtnBack);
		tvActionTitle = (TextView) findViewById(R.id.tvActionTitle);
		ivActionBtnBack.setOnClickListener(this);

		ivActionBtnSearch = (ImageView) findViewById(R.id.ivActionSearch);
		// Search stays hidden on plain screens, but its listener is still set, so showing it later
		// needs no extra wiring.
		ivActionBtnSearch.setVisibility(View.GONE);
		ivActionBtnSearch.setOnClickListener(this);
	}

	/*
	 * Set action bar name
	 */
	public void setActionBarName(String screeName) {
		tvActionTitle.setText(screeName);
	}

	/**
	 * Set action bar name
	 * 
	 * @param screeName
	 * */
	public void setActionBarName(Spanned screeName) {
		tvActionTitle.setText(screeName);
	}

	/**
	 * Callback method fire while click on any view or widget perform
	 * appropriate action
	 * 
	 * @param v
	 *            Selected view of the screen
	 */
	@Override
	public void onClick(View v) {
		// Only the back button is handled; a search click reaches this method and does nothing
		// unless a subclass overrides onClick.
		switch (v.getId()) {
		case R.id.ivActionBtnBack:
			onBackPressed();
			break;

		}
	}

}
