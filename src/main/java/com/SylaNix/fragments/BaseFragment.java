/*
 * Base fragment that keeps its host activity typed as BaseActionBarTabActivity, so subclasses can
 * reach its action bar methods.
 */
package com.SylaNix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.SylaNix.activities.BaseActionBarTabActivity;

public class BaseFragment extends Fragment{

	/**
	 * Stays null when the host is any other activity type.
	 */
	BaseActionBarTabActivity activity;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActivity() instanceof BaseActionBarTabActivity) {
			activity = (BaseActionBarTabActivity)getActivity();
		}		
	}
	

}
