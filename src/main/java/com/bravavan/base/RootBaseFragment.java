/*
 * Base for support-library fragments that adds a lazily built progress dialog and alert dialog,
 * header title and right-button setup, a login check, and Volley request tagging. Requests sent
 * through addToRequestQueue are tagged with the concrete subclass's class name, and onDestroy
 * cancels by that same name and hides the soft keyboard. Each dialog is created on first use and
 * kept for the fragment's lifetime, so later calls reconfigure the same instance.
 */
package com.bravavan.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.bravavan.R;
import com.bravavan._ui.p_center.Login;
import com.bravavan.app.MMBApplication;
import com.bravavan.utils.StringUtil;

public abstract class RootBaseFragment extends Fragment {

    /**
     * Created on the first showLoadDialog call and kept, so each later call re-titles and re-shows
     * the same dialog.
     */
    private SweetAlertDialog sweetAlertDialog;
    public Message msg;

    private RootBaseAlertDialog alertDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The support Fragment returns null here, so subclasses that show a view must override
        // this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    protected void setHeaderName(int nameResource, View.OnClickListener listener,boolean showRight) {
        setHeaderName(getResources().getString(nameResource), listener,showRight);
    }
/***
 *
 * @param showRight 是否显示右边
 *
 */
    protected void setHeaderName(String Name, View.OnClickListener listener,boolean showRight) {
        // Header views are looked up in the hosting activity, not in this fragment's view; if a
        // layout lacks either id, that part is skipped.
        TextView headName = (TextView) getActivity().findViewById(R.id.header_middle_text);
        LinearLayout llayoutHead = (LinearLayout) getActivity().findViewById(R.id.header_right_layout);
        if (llayoutHead!=null){
            if (showRight){
                llayoutHead.setVisibility(View.VISIBLE);
            }else
                llayoutHead.setVisibility(View.INVISIBLE);
            // The listener is attached whether the right area is shown or only made INVISIBLE,
            // which still keeps its space in the layout.
            llayoutHead.setOnClickListener(listener);
        }

        if (headName != null) {
            headName.setText(Name);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels by getClass().getName(), the same tag addToRequestQueue attaches, so for a
        // subclass the tag is the subclass name.
        MMBApplication.getInstance().cancelRequests((Object) getClass().getName());
        // peekDecorView returns null before the window's decor exists, and then there is no window
        // token to hide the keyboard with.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onDestroy();
    }

    public void showLoadDialog() {
        showLoadDialog(null, R.string.loading);
    }

    public void showLoadDialog(int resId) {
        showLoadDialog(null, resId);
    }

    /**
     * The cancel listener is replaced on each call, so the shorter overloads, which pass null,
     * clear one set earlier.
     */
    public void showLoadDialog(DialogInterface.OnCancelListener listener, int resId) {
        if (sweetAlertDialog == null) {
            // 5: progress style
            sweetAlertDialog = new SweetAlertDialog(getActivity(), 5);
        }
        sweetAlertDialog.setTitleText(getResources().getString(resId));
        sweetAlertDialog.setOnCancelListener(listener);
        sweetAlertDialog.show();
    }

    public void dismissLoadDialog() {
        if (sweetAlertDialog != null) {

            sweetAlertDialog.dismiss();

        }
    }

    public void showAlertDialog(String title, String message, View.OnClickListener listener, View.OnClickListener negativeListener, String positiveName, boolean isRoot) {
        if (alertDialog == null) {
            alertDialog = new RootBaseAlertDialog(getActivity());
            // This false is overridden on every show, since showDialog sets cancelable from isRoot
            // each time.
            alertDialog.setCancelable(false);
        } else {
            // A dialog still showing from an earlier call is dismissed before it is refilled and
            // shown again.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        alertDialog.initialize(title, message, listener, negativeListener, positiveName);
        alertDialog.showDialog(isRoot);

    }

    public void dismissAlertDialog() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    public void checkLoginStatus() {
        // Opens the login screen when the stored member id is empty; startActivity returns at
        // once, so the caller continues either way.
        if (StringUtil.isEmpty(SystemInfo.getInstance(getActivity()).getMemberid())) {
            startActivity(new Intent(getActivity(), Login.class));
        }
    }

    /**
     * 监听碎片加载状态
     */
    public static interface OnFragmentStateChangeListener {

        public void onDestroy();

    }

    /**
     * 监听加载碎片接口
     */
    public static interface OnStartFragmentListener {
        /**
         * 加载碎片
         *
         * @param className
         */
        public void onStartFragment(String className);

        /**
         * 加载碎片
         *
         * @param className
         */
        public void onStartFragmentWithProcessDialog(String className, String message);
    }

    /**
     * Requests are tagged with this class name so that onDestroy can cancel them.
     *
     * @param request
     */
    public <T> void addToRequestQueue(Request<T> request) {
        //请求页的签名
        MMBApplication.getInstance().addToRequestQueue(request, getClass().getName());
    }
}
