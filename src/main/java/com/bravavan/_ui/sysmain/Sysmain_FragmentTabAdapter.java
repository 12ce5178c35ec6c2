/*
 * Drives the main screen's tab bar: a click on any child of tabContainer selects the fragment at
 * the same index. The constructor adds only the first fragment; the others are added on their
 * first click. A click pauses the current fragment, resumes or adds the target, then switchToTab
 * shows the target and hides the rest in animated transactions and records currentIndex, which
 * beginTabTransaction reads to pick the animation direction.
 */
package com.bravavan._ui.sysmain;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.category.CategoryContent;

import java.util.List;

/**
 *
 * 描述：主应用Fragment点击的监听设置
 */
public class Sysmain_FragmentTabAdapter implements View.OnClickListener {
    private List<Fragment> fragments; // 一个tab页面对应一个Fragment
    private LinearLayout tabContainer;  // 用于切换tab
    private FragmentActivity activity; // Fragment所属的Activity
    private int containerId; //Fragment 工作区域的的id值

    private int currentIndex; // 当前Tab页面索引
    private OnRgsExtraCheckedChangedListener listener; // 用于让调用者在切换tab时候增加新的功能
    boolean busy = false;

    /**
     * 构造方法
     *
     * @param activity     Fragment所属的Activity
     * @param fragments    Fragment
     * @param containerId  Fragment工作区域的的id值
     * @param tabContainer 用于切换tab的布局
     */
    public Sysmain_FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments,
                                int containerId, LinearLayout tabContainer) {
        this.fragments = fragments;
        this.tabContainer = tabContainer;
        this.activity = activity;
        this.containerId = containerId;
        // 默认显示第一页
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(containerId, fragments.get(0));
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // Each child must be a FrameLayout, or this cast throws; their order must match the
            // fragments list.
            FrameLayout frameLayout = (FrameLayout) tabContainer.getChildAt(i);
            frameLayout.setOnClickListener(this);
        }
    }

    /**
     * 跳转到对应TAG的Fragment
     */
    private void switchToTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            final Fragment fragment = fragments.get(i);
            // One transaction per fragment, each committed at the end of its own loop pass.
            FragmentTransaction ft = beginTabTransaction(index);
            if (index == i) {

                ft.show(fragment);

            } else {

                ft.hide(fragment);
                // Leaving a tab also hides the soft keyboard, but only once the window's decor
                // view exists, since peekDecorView returns null before that.
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }

            }
            ft.commitAllowingStateLoss();
        }
        // Updated only after the transactions are built, so beginTabTransaction above compares the
        // target with the tab being left.
        currentIndex = index;
    }

    /**
     * 开启tab切换Transaction,此方法的作用主要用于设置动画（always）
     *
     * @param index
     */
    private FragmentTransaction beginTabTransaction(int index) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        // Moving from tab 0 to tab 2 uses the push_bottom pair; going from 2 to 0, or staying on
        // the same tab, uses push_up.
        if (index > currentIndex) {
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        } else {
            ft.setCustomAnimations(R.anim.push_up_in, R.anim.push_up_out);
        }
        return ft;
    }

    /**
     * 获取当前的Fragment
     *
     * @return 当前的Fragment
     */
    public Fragment getCurrentFragment() {
        // currentIndex starts at 0, matching the fragment the constructor adds.
        return fragments.get(currentIndex);
    }

    /**
     * 切换tab时供调用者增加新功能的监听
     */
    public static class OnRgsExtraCheckedChangedListener {
        public void onCheckedChanged(String id) {
        }
    }

    /**
     * 设置切换tab时的附加监听
     *
     * @param listener
     */
    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        busy = false;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (tabContainer.getChildAt(i).getTag().toString() == v.getTag().toString()) {
                final Fragment fragment = fragments.get(i);
                FragmentTransaction ft = beginTabTransaction(i);
                // currentIndex still points at the tab being left here, so this pauses that tab's
                // fragment.
                getCurrentFragment().onPause(); // 暂停当前tab
                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标tab的onResume()
                } else {
                    // On the first visit to this tab the fragment is added inside ft, which is
                    // committed below, after switchToTab has committed its show and hide
                    // transactions.
                    ft.add(containerId, fragment);
                }
                switchToTab(i);
                ft.commitAllowingStateLoss();
                //主应用TAB点击监听
                if (listener != null) {
                    listener.onCheckedChanged(v.getTag().toString());
                }

                ((CategoryContent) fragments.get(1)).onTabClicked();
            }
        }
    }
}
