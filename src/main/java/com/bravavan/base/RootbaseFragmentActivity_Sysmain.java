/*
 * Abstract base for screens that also use the IM service. It keeps the same request tagging, guide
 * overlay, header and dialog helpers, but tracks activities in ExitUtils_Sysmain. onCreate binds
 * to IMService, and the connection callback turns the binder into mChatService before calling the
 * subclass's onServiceConnected. Subclasses should therefore wait for that hook before using the
 * service. Every subclass must implement the two connection hooks and messageRefresh.
 */
package com.bravavan.base;

import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.im.IIMService;
import com.bravavan.im.IMService;
import com.bravavan.utils.ExitUtils_Sysmain;
import com.bravavan.utils.SharedPrenfenceUtil;
import com.orhanobut.logger.Logger;

public abstract class RootbaseFragmentActivity_Sysmain extends FragmentActivity {

    /**
     * One loading dialog, created on the first showLoadDialog and reused afterwards.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * One non-cancelable alert dialog, created on first use and refilled for each later alert.
     */
    private RootBaseAlertDialog alertDialog;

    /**
     * Tagged by class name; onDestroy cancels the same tag, which covers every request queued
     * under this class name.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        MMBApplication.getInstance().addToRequestQueue(request, getClass().getName());
    }
    public void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    public void dismissLoadDialog() {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
    }

    /**
     * Returns true only if a "guidefigure" child was found under the layout root, and removes it
     * in that case. It needs a content view to be set already.
     */
    public boolean isGuidefigureExist() {
        boolean flag = false;
        ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);// 找到android.R.id.content的根View
        View needToDeleteView = null;
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootView.getChildAt(i);
            if (view.getTag() != null && "guidefigure".equals(view.getTag().toString())) {
                flag = true;
                needToDeleteView = view;
                break;
            }
        }
        if (flag) {
            rootView.removeView(needToDeleteView);
        }
        return flag;
    }

    /**
     * Null from creation until the connection callback runs. It is assigned before the subclass
     * hook fires, so the hook can use it.
     */
    protected IIMService mChatService;

    public void loadGuide() {
        Logger.e(getClass().getName());
        try {
            PackageManager manager = getPackageManager();
            //PackageManager.GET_META_DATA 是flag标识
            ActivityInfo info = manager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // Drawable id comes from this activity's manifest meta-data. A missing bundle throws
            // and lands in the catch below.
            int resuourceId = info.metaData.getInt("guidefigure");
            // Keyed by class name with a default of true, so each activity class shows its guide
            // once. The false written afterwards stops later calls.
            boolean isguided = SharedPrenfenceUtil.getInstance().getBleanValue(getClass().getName(), true);
            if (isguided) {
                // The overlay is added to the content frame's first child, the parent that
                // isGuidefigureExist searches.
                ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
                ImageView imageView = new ImageView(this);
                imageView.setTag("guidefigure");
                imageView.setBackgroundResource(resuourceId);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup root_ = (ViewGroup) v.getParent();
                        root_.removeView(v);
                    }
                });
                ((ViewGroup) rootView.getChildAt(0)).addView(imageView);
                SharedPrenfenceUtil.getInstance().putBooleanValue(getClass().getName(), false);
                SharedPrenfenceUtil.getInstance().commit();
            }
        } catch (Exception e) {
            // Any failure, such as missing meta-data, is printed, and the screen continues without
            // a guide.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked in ExitUtils_Sysmain until onDestroy removes it.
        ExitUtils_Sysmain.getInstance().addActivity(this);
        // Must precede any setContentView, so subclasses call super.onCreate first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // BIND_AUTO_CREATE starts IMService if it is not already running. The binder arrives
        // asynchronously through mServiceConnection, not within this call.
        bindService(new Intent(this, IMService.class), mServiceConnection, Service.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all queued requests tagged with this class name.
        MMBApplication.getInstance().cancelRequests(this.getClass().getName());
        ExitUtils_Sysmain.getInstance().activityList.remove(this);
    }

    /**
     * With the guide showing, Back or Home just removes it and the key counts as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (!isGuidefigureExist()) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    //适配消息内容到页面的header上
    protected void setHeaderName(int resId, View.OnClickListener listener, boolean layout) {
        setHeaderName(getResources().getString(resId), listener, layout);
    }

    //适配消息内容到页面的header上
    protected void setHeaderName(String text, View.OnClickListener listener, boolean layout) {
        // Missing header views are skipped. Passing true for layout shows the back area, and false
        // leaves its visibility as it is.
        TextView titletext = (TextView) findViewById(R.id.mmb_h_title);
        LinearLayout h_back=(LinearLayout) findViewById(R.id.mmb_h_back);
        if (h_back!=null) {
            if (layout) {
                h_back.setVisibility(View.VISIBLE);
            }
            h_back.setOnClickListener(listener);
        }
        if (titletext!=null)
            titletext.setText(text);
    }


    public void showAlertDialog(String title, String content, View.OnClickListener left, View.OnClickListener right, String leftString, String rightString, boolean type) {
        if (alertDialog == null) {
            alertDialog = new RootBaseAlertDialog(this);
            alertDialog.setCancelable(false);
        } else if (alertDialog.isShowing()) {
            // An alert already on screen is closed before the dialog is refilled with new content.
            alertDialog.dismiss();
        }
        alertDialog.initialize(title, content, left, right, leftString, rightString);
        alertDialog.showDialog(type);
    }

    public void showAlertDialog(String content, String hint, View.OnClickListener left, View.OnClickListener right, String leftString, boolean type) {
        if (alertDialog == null) {
            alertDialog = new RootBaseAlertDialog(this);
            alertDialog.setCancelable(false);
        }
        alertDialog.initialize(content, hint, left, right, leftString);
        alertDialog.showDialog(type);
    }


    public void showLoadDialog() {
        showLoadDialog(null, R.string.mmb_loading);
    }

    public void showLoadDialog(int id) {
        showLoadDialog(null, id);
    }

    /**
     * Reuses the single dialog and replaces its title and cancel listener on each call; a null
     * listener clears the earlier one.
     */
    public void showLoadDialog(DialogInterface.OnCancelListener dismiss, int resouseid) {
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(this, 5);
        }
        sweetAlertDialog.setTitleText(getResources().getString(resouseid));
        sweetAlertDialog.setOnCancelListener(dismiss);
        sweetAlertDialog.show();
    }
    /**
     * IMService绑定监听
     */
    public abstract void onServiceConnected();

    /**
     * Reached through mServiceConnection when the link to IMService drops while the activity is
     * still bound.
     */
    public abstract void onServiceDisconnected();


    /**
     * IMService连接监听
     */
    protected ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local object when the service runs in this process and a
            // proxy otherwise, so mChatService is used the same way in both cases.
            mChatService = IIMService.Stub.asInterface(service);
            // The qualified call reaches the activity's abstract hook rather than this
            // connection's own method of the same name.
            RootbaseFragmentActivity_Sysmain.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Forwards the loss to the subclass hook, again qualified to avoid calling the
            // connection's own method.
            RootbaseFragmentActivity_Sysmain.this.onServiceDisconnected();
        }
    };

    /**
     * 消息适配方法
     */
    public abstract void messageRefresh();
}
