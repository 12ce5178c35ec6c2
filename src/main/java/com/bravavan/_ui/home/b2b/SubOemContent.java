/*
 * Sends a quick inquiry (快速询价) and closes the page once the server accepts it. onCreate binds the
 * three input fields and the submit button. A click on submit calls submitOem, which checks the
 * form, shows the loading dialog and posts phone, linkman and content to subOemUrl through the
 * base activity's request queue. The page closes only when the reply's result is "1"; otherwise it
 * stays open.
 */
package com.bravavan._ui.home.b2b;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速询价 (定制): the buyer leaves a phone number, a contact name and what he needs; the shop calls back.
 * The record then shows in 我的定制 → 快速询价.
 */
public class SubOemContent extends RootbaseFragmentActivity implements View.OnClickListener {

    EditText phoneEdit;
    EditText linkmanEdit;
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_oem_content);
        setHeaderName("快速询价", this, true);
        phoneEdit = (EditText) findViewById(R.id.sub_oem_phone);
        linkmanEdit = (EditText) findViewById(R.id.sub_oem_linkman);
        contentEdit = (EditText) findViewById(R.id.sub_oem_content);
        findViewById(R.id.sub_oem_submit).setOnClickListener(this);
    }

    /**
     * The phone and the need are required, but the contact name is optional and is sent as an
     * empty string when blank. Both checks run before the loading dialog opens, so a rejected form
     * never shows it.
     */
    final void submitOem() {
        String phone = phoneEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            TT.showShort(this, "请输入联系电话");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            TT.showShort(this, "请填写询价需求");
            return;
        }
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("linkman", linkmanEdit.getText().toString().trim());
        params.put("content", content);
        addToRequestQueue(new JsonBeanRequest<BaseBean>(InterfaceURL.subOemUrl, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // Both callbacks dismiss the dialog before doing anything else, so it closes
                // whether the request succeeds, is refused or fails on the network.
                dismissLoadDialog();
                // The server's message is shown on every answer, success or not.
                TT.showShort(SubOemContent.this, response.getMsg());
                // Only result "1" closes the page. Any other result leaves the filled-in form for
                // another try.
                if ("1".equals(response.getResult())) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadDialog();
                TT.showShort(SubOemContent.this, "网络异常，请稍后再试");
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.sub_oem_submit:
                submitOem();
                break;
        }
    }
}
