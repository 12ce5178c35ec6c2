package com.bravavan.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of fragments in the order they were added, with the newest last. pop treats
 * the last entry as the top one.
 */
public class FragmentHelper {

    List<Fragment> list;
    Activity activity;

    public FragmentHelper(Activity activity) {
        this.activity = activity;
        list = new ArrayList<Fragment>();
    }


    /**
     * Duplicates are found by class name, so a second instance of an already listed class is
     * ignored.
     */
    public void add(int layoutid, Fragment fragment, FragmentManager manager) {
        boolean flag = false;
        for (Fragment f : list) {
            if (f.getClass().getName().equals(fragment.getClass().getName())) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(layoutid, fragment);
            fragmentTransaction.addToBackStack((String) null);
            list.add(fragment);
            // Must run after list.add so the new fragment is excluded and every earlier entry gets
            // hide(...).
            hideFragment(fragment, fragmentTransaction);
            commit(fragmentTransaction);
        }
    }

    /**
     * If manager.getBackStackEntryCount() is not positive, the activity finishes and list becomes null. The helper must
     * not be used after that.
     */
    public void pop(FragmentManager manager) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            // Example with [A, B, C]: A gets hide, B gets show, and C is removed, leaving [A, B].
            // Removing at the last index ends the loop, so nothing is skipped. With fewer than two
            // entries the list is left as it is.
            if (list.size() >= 2) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == (list.size() - 2)) {
                        fragmentTransaction.show(list.get(i));
                    } else if (i == list.size() - 1) {
                        list.remove(i);
                    } else {
                        fragmentTransaction.hide(list.get(i));
                    }
                }
                commit(fragmentTransaction);
            }
        } else {
            list = null;// 腾出内存空间
            activity.finish();
        }
    }

    /**
     * Same as pop(FragmentManager); it also sets the result before finishing, but only when intent
     * is not null.
     */
    public void pop(FragmentManager manager, Intent intent, int code) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            if (list.size() >= 2) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == (list.size() - 2)) {
                        fragmentTransaction.show(list.get(i));
                    } else if (i == list.size() - 1) {
                        list.remove(i);
                    } else {
                        fragmentTransaction.hide(list.get(i));
                    }
                }
                commit(fragmentTransaction);
            }
        } else {
            list = null;// 腾出内存空间
            if (intent != null) {
                activity.setResult(code, intent);
            }
            activity.finish();
        }
    }


    /**
     * Unlike add, there is no duplicate check and earlier entries are not passed to hide(...).
     */
    public void replace(int layoutid, Fragment fragment, FragmentManager manager) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        list.add(fragment);
        fragmentTransaction.replace(layoutid, fragment);
        commit(fragmentTransaction);
    }

    private void hideFragment(Fragment fragment,
                              FragmentTransaction fragmentTransaction) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals(fragment)) {
                fragmentTransaction.hide(list.get(i));
            }
        }
    }

    /**
     * Hides the soft keyboard before every commit, but only if the window's decor view already
     * exists.
     */
    public void commit(FragmentTransaction fragmentTransaction) {
        View v = activity.getWindow().peekDecorView();
        if (v != null) {// 虚拟键盘如果存在就隐藏
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public int currentFragmentCount() {
        return list.size();
    }
}
