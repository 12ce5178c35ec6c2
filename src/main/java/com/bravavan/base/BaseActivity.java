/*
 * Forwards each pause and resume of any activity built on this class to every handler in one
 * static list, which all such activities share.
 */
package com.bravavan.base;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

public class BaseActivity extends FragmentActivity{
	public static interface BackPressHandler{
		public void activityOnPause();
		public void activityOnResume();
	}
	/**
	 * Static, so a handler added once is called by every instance until it is removed from the
	 * list.
	 */
	public static ArrayList<BackPressHandler> mListeners=new ArrayList<BackPressHandler>();
	@Override
	protected void onPause() {
		super.onPause();
		if(mListeners.size()>0){
			for(BackPressHandler l:mListeners){
				l.activityOnPause();
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		if(mListeners.size()>0){
			for(BackPressHandler l:mListeners){
				l.activityOnResume();
			}
		}
	};
	

}
