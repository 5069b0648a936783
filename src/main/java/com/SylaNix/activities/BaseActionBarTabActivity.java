package com.SylaNix.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SylaNix.R;

/**
 * This activity extends BaseActivity and provides by default all the views
 * of the custom actionbar, with the search button visible.
 * */
public class BaseActionBarTabActivity extends BaseActivity implements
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
		// Unlike BaseActionBarActivity, the layout id is passed directly, so the action bar
		// inflates it with its default layout params.
		actionBar.setCustomView(R.layout.actionbar_custom_view);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// getCustomView is only set after setCustomView above; its parent is cast to Toolbar
		// before the insets are cleared.
		Toolbar toolBar = (Toolbar) actionBar.getCustomView().getParent();
		toolBar.setContentInsetsAbsolute(0, 0);
		tvActionTitle = (TextView) findViewById(R.id.tvActionTitle);
		ivActionBtnBack = (ImageView) findViewById(R.id.ivActionBtnBack);
		ivActionBtnBack.setOnClickListener(this);
		ivActionBtnSearch = (ImageView) findViewById(R.id.ivActionSearch);
		ivActionBtnSearch.setOnClickListener(this);
		// Search is visible here, but onClick reacts only to back, so a subclass must handle the
		// ivActionSearch id.
		ivActionBtnSearch.setVisibility(View.VISIBLE);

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
		switch (v.getId()) {
		case R.id.ivActionBtnBack:
			onBackPressed();
			break;
		}
	}

	/*
	 * Set actionbar name
	 */
	public void setActionBarName(String screeName) {
		// Also makes the title visible, which the String overload in BaseActionBarActivity does
		// not do.
		tvActionTitle.setText(screeName);
		tvActionTitle.setVisibility(View.VISIBLE);

	}

}
