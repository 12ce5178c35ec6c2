/*
 * Hosts the receive-address fragments. onCreate puts P_ReceiveAddress_List into
 * home_receiveAddress_fragmentLayout and hands it the FragmentHelper, so later fragments pop and
 * add through the same helper. The hardware back key pops through that helper instead of finishing
 * the activity. onResume and onPause report the activity to MobclickAgent.
 */
package com.bravavan._ui.p_center.address;

import android.os.Bundle;
import android.view.KeyEvent;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 收货地址管理，承载地址相关的Fragment
 */
public class P_ReceiveAddress extends RootbaseFragmentActivity {
    FragmentHelper fragmentHelper;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both paths return false; only the down event of the back key pops.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {
            fragmentHelper.pop(getSupportFragmentManager());
            return false;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_receiveaddress);
        // Turns off automatic activity duration tracking, so page time comes from the fragments'
        // own onPageStart/onPageEnd calls.
        MobclickAgent.openActivityDurationTrack(false);
        fragmentHelper =new FragmentHelper(this);
        fragmentHelper.replace(R.id.home_receiveAddress_fragmentLayout, new P_ReceiveAddress_List(fragmentHelper), getSupportFragmentManager());
    }

    /**
     * Empty and without a call to super, so nothing is saved for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
