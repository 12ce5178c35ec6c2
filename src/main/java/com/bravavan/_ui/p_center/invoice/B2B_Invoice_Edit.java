/*
 * Lets a user create or edit a B2B invoice, either a general one (type "1") or a VAT one (type
 * "2"), and posts it to the server. The constructor picks the mode from whether an invoice is
 * passed in. onCreateView inflates the form, binds the views and makes the two checkboxes act as a
 * pair, and onActivityCreated then prefills the form in edit mode. submit validates the input and
 * sends the request; a success result reaches handler, which calls fragmentHelper.pop.
 */
package com.bravavan._ui.p_center.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增发票，编辑发票
 */

public class B2B_Invoice_Edit extends RootBaseFragment implements View.OnClickListener {

    CheckBox generalTypeBox;

    CheckBox vatTypeBox;

    EditText nameEdit;

    EditText companyEdit;

    EditText taxCodeEdit;

    EditText regAddressEdit;

    EditText telEdit;

    EditText bankEdit;

    EditText bankAccountEdit;

    LinearLayout detailLayout;

    Button saveButton;

    FragmentHelper fragmentHelper;

    // 普通发票为true
    boolean isGeneral = true;
    private CmallInvoice invoice; //编辑的发票
    private boolean isNew;//发票新增或是编辑

    /**
     * Every message first dismisses the loading dialog; only what 99, sent for a result of "1",
     * goes on to call fragmentHelper.pop, while 98 or any other value stops there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 99:
                    fragmentHelper.pop(getFragmentManager());
                    break;

                default:

                    break;
            }
        }
    };

    public B2B_Invoice_Edit() {

    }

    @SuppressLint("ValidFragment")
    public B2B_Invoice_Edit(FragmentHelper fragmentHelper, CmallInvoice cmallInvoice) {
        // A null invoice means a new one: invoice becomes an empty CmallInvoice and isNew is true,
        // which sends submit to the add URL without an invoiceid.
        this.fragmentHelper = fragmentHelper;

        //如果invoice不为空说明是编辑旧的发票
        if (cmallInvoice == null) {
            isNew = true;
            invoice = new CmallInvoice();
        } else {
            isNew = false;
            invoice = cmallInvoice;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //编辑旧的发票
        if (!isNew) {
            //发票类型
            if (invoice.getType().equals("1")) {
                // onCreateView has already registered the checkbox listeners, so each setChecked
                // here that changes a box's state also updates isGeneral and detailLayout; a type
                // other than "1" or "2" leaves both boxes as the layout set them.
                generalTypeBox.setChecked(true);
                vatTypeBox.setChecked(false);
            } else if (invoice.getType().equals("2")) {
                generalTypeBox.setChecked(false);
                vatTypeBox.setChecked(true);
            }
            //发票抬头
            nameEdit.setText(invoice.getName());
            //公司名称
            companyEdit.setText(invoice.getCompany());
            //纳税人识别号
            taxCodeEdit.setText(invoice.getTaxCode());
            //注册地址
            regAddressEdit.setText(invoice.getRegAddr());
            //电话号码
            telEdit.setText(invoice.getTel());
            //开户行
            bankEdit.setText(invoice.getBank());
            //开户行帐号
            bankAccountEdit.setText(invoice.getBankAccount());
        }
        //保存按钮
        getActivity().findViewById(R.id.invoice_edit_saveBtn).setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存
            case R.id.invoice_edit_saveBtn:
                submit();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cx__activity_b2b__invoice__edit, null);

        ButterKnife.inject(this, view);

        // Each listener acts only when its own box becomes checked. Checking VAT sets isGeneral to
        // false, unchecks the general box and shows detailLayout; the general box's listener then
        // fires but does nothing, since that box is now unchecked. Unchecking the checked box by
        // hand leaves isGeneral as it was.
        generalTypeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (generalTypeBox.isChecked()) {
                    isGeneral = true;
                    vatTypeBox.setChecked(false);
                    detailLayout.setVisibility(View.GONE);
                }
            }
        });

        vatTypeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (vatTypeBox.isChecked()) {
                    isGeneral = false;
                    generalTypeBox.setChecked(false);
                    detailLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(getActivity());
    }

    private void submit() {
        // Every field is read and trimmed up front, so input of only spaces counts as empty in the
        // checks below.
        String name = nameEdit.getEditableText().toString().trim();
        String company = companyEdit.getEditableText().toString().trim();
        String taxCode = taxCodeEdit.getEditableText().toString().trim();
        String regAddress = regAddressEdit.getEditableText().toString().trim();
        String tel = telEdit.getEditableText().toString().trim();
        String bank = bankEdit.getEditableText().toString().trim();
        String bankAccount = bankAccountEdit.getEditableText().toString().trim();

        //发票抬头必填
        if (name.equals("")) {
            // The header is checked before anything else, for both invoice types; a blank header
            // shows this toast and sends nothing.
            TT.showShort(getActivity(), "发票抬头必填");
            return;
        }

        Map<String, String> params = new HashMap();
        String url;
        if (isNew) {
            url = InterfaceURL.addInvoiceB2bUrl;
        } else {
            //editInvoiceB2bUrl
            url = InterfaceURL.editInvoiceB2bUrl;
            // Edit mode adds the existing id as invoiceid; a new invoice has no id, so this key is
            // sent only when editing.
            params.put("invoiceid", invoice.getInvoiceId().toString());
        }
        //发票类型
        params.put("type", isGeneral ? "1" : "2");
        //发票抬头
        params.put("name", name);

        //增值税发票
        if (!isGeneral) {
            //公司名称必填
            if (company.equals("")) {
                // VAT fields are checked in this fixed order, and the first empty one stops submit
                // with its own toast; for example, a filled company with a blank tax code shows
                // the tax-code message and makes no request.
                TT.showShort(getActivity(), "公司名称必填");
                return;
            }
            //纳税人识别号必填
            if (taxCode.equals("")) {
                TT.showShort(getActivity(), "纳税人识别号必填");
                return;
            }
            //注册地址必填
            if (regAddress.equals("")) {
                TT.showShort(getActivity(), "注册地址必填");
                return;
            }
            //电话号码必填
            if (tel.equals("")) {
                TT.showShort(getActivity(), "电话号码必填");
                return;
            }
            //开户行必填
            if (bank.equals("")) {
                TT.showShort(getActivity(), "开户行必填");
                return;
            }
            //开户行帐号必填
            if (bankAccount.equals("")) {
                TT.showShort(getActivity(), "开户行帐号必填");
                return;
            }
            // These six keys are sent only for a VAT invoice; a general invoice sends just type,
            // name and, when editing, invoiceid.
            params.put("company", company);
            params.put("taxcode", taxCode);
            params.put("regaddress", regAddress);
            params.put("tel", tel);
            params.put("bank", bank);
            params.put("bankaccount", bankAccount);
        }

        addToRequestQueue(new JsonBeanRequest<BaseBean>(url,
                params, BaseBean.class,
                new Listener<BaseBean>() {

                    @Override
                    public void onResponse(BaseBean response) {
                        // Success is judged only by a result equal to "1"; any other result sends
                        // 98, which dismisses the loading dialog and leaves the form open.
                        if (response.getResult().equals("1")) {
                            handler.sendEmptyMessage(99);
                        } else {
                            handler.sendEmptyMessage(98);
                        }
                    }
                }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure only prints to standard output and sends nothing to handler.
                System.out.println("fail");
            }
        }));
    }


    /**
     * 友盟
     */
    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume, which pairs the two
        // Umeng timing calls.
        MobclickAgent.onPageEnd("编辑发票");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("编辑发票");
    }

}
