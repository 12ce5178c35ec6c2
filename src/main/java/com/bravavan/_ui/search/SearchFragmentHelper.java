/*
 * Wraps the FragmentManager transactions that open, replace and close the search fragments, and
 * hides the held activity's soft keyboard before every commit. addFragment pushes a back-stack
 * entry, popAllFragments queues a pop for each entry, and handleBack reports whether anything was
 * popped.
 */
package com.bravavan._ui.search;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SearchFragmentHelper {
Activity activity;

public SearchFragmentHelper(Activity activity){
	this.activity = activity;
}
/**添加新的Fragement*/
public void addFragment(int contentId, Fragment fragment, FragmentManager fm) {
	// A fragment that is already added is skipped, so the same instance never gets a second
	// container entry.
	if (fragment.isAdded()) {
		return;
	} else {
		FragmentTransaction trans = fm.beginTransaction();
		trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		trans.add(contentId, fragment);
		// The back-stack entry lets back or popAllFragments undo the add.
		trans.addToBackStack((String) null);
		hideKeyboardAndCommit(trans);
	}

}

/**隐藏键盘，提交事务*/
public void hideKeyboardAndCommit(FragmentTransaction trans) {
	// Hide any software keyboards that may be displayed.
	View view = activity.getWindow().peekDecorView();
	// peekDecorView returns null before the window's decor exists; in that case only the commit
	// happens.
	if (view != null) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	trans.commit();
}

/**推出所有Fragement*/
public boolean popAllFragments(FragmentManager fm) {	
	boolean didPop = false;
	FragmentTransaction trans = fm.beginTransaction();
	// popBackStack is queued rather than run at once, so the count stays the same during the loop
	// and one pop is queued per entry. For example, 2 entries queue 2 pops and return true, while
	// 0 entries return false.
	for(int i = 0;i<fm.getBackStackEntryCount();i++){
		if ((fm.getBackStackEntryCount() > 0)) {
			fm.popBackStack();
			didPop = true;
		}
	}	
	// The transaction holds no operations; committing it here only serves to hide the keyboard.
	hideKeyboardAndCommit(trans);
	
	return didPop;
}

/**返回键：搜索页打开时关闭它并返回true*/
public boolean handleBack(FragmentManager fm) {
	return popAllFragments(fm);
}

/**替换掉已有的Fragement*/
public void replaceFragment(int contentId, Fragment fragment, FragmentManager fm) {
	FragmentTransaction trans = fm.beginTransaction();
	// replace adds no back-stack entry, so back does not restore the fragment that was replaced.
	trans.replace(contentId, fragment);
	hideKeyboardAndCommit(trans);
}


}
