/*
 * Hosts invoice management. It reads an optional serialized invoice from the "invoice" extra and
 * reduces it to an id. It then shows a B2B_Invoice_List, built with that id and the shared
 * FragmentHelper, in the content container. The title's left button and the hardware back key both
 * call fragmentHelper.pop with an empty Intent and the value 2. Umeng session timing is reported
 * on resume and pause.
 */
package com.bravavan._ui.p_center.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 发票管理
 */
public class B2B_Invoice extends RootbaseFragmentActivity implements
        View.OnClickListener {
    FragmentHelper fragmentHelper;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_ll_button_left:
                Intent intent = new Intent();
                fragmentHelper.pop(getSupportFragmentManager(), intent, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cx__activity_fg);
        setHeaderName("发票管理", this, true);
        // Turns off Umeng's automatic activity timing, so page timing comes from the onPageStart
        // and onPageEnd calls made by fragments such as B2B_Invoice_Edit.
        MobclickAgent.openActivityDurationTrack(false);
        fragmentHelper = new FragmentHelper(this);
        //传递过来的发票
        CmallInvoice cmallInvoice = (CmallInvoice) getIntent().getSerializableExtra("invoice");
        // With no invoice extra the list receives "-1"; an invoice whose id is 12 gives "12".
        String id = cmallInvoice == null ? "-1" : cmallInvoice.getInvoiceId().toString();
        B2B_Invoice_List fragment = new B2B_Invoice_List(fragmentHelper, id);
        fragmentHelper.replace(R.id.cx__fragment_ll_content, fragment,
                getSupportFragmentManager());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the press of the back key reacts, not its release, so pop runs once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            fragmentHelper.pop(getSupportFragmentManager(), intent, 2);
        }

        // Returns false in every case, so the key event is never reported as consumed here.
        return false;
    }

    /**
     * 友盟
     */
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

}
