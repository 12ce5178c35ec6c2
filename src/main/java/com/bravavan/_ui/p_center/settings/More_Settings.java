/*
 * Settings screen that toggles the system-notice preference and shows and clears cached data. The
 * preference lives in the private "settings" SharedPreferences under "isReceiveNotice". onResume
 * reads it into receiveNotice and initViews applies it to the checkbox. onPause writes the
 * checkbox state back, so changes are saved only when the screen pauses. The clean-cache row opens
 * a confirm dialog whose buttons run clearListener or cancelListener; clearing empties the
 * request-queue cache and the external cache directory, then recomputes the size label through
 * getCacheSize and the recursive sizeOf helper.
 */
package com.bravavan._ui.p_center.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.utils.FragmentHelper;

import java.io.File;

/**
 * 设置
 */
public class More_Settings extends RootbaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // “系统消息”消息接收
    private boolean receiveNotice;
    private SharedPreferences prefs;
    private long lastClickTime = 0;//上一次点击时间

    CheckBox noticeCheckBox;
    TextView cacheSizeView;// 缓存大小

    private FragmentHelper fragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myc_fragment_more_settings);
        setHeaderName("设置", null, true);
        fragmentHelper = new FragmentHelper(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        receiveNotice = prefs.getBoolean("isReceiveNotice", true);
        // initViews runs on every resume, not once in onCreate, so the views are looked up again,
        // listeners are reattached and the cache size label is refreshed whenever the user returns
        // to the screen.
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_myset_back://返回按钮
                fragmentHelper.pop(getSupportFragmentManager());
                break;
            case R.id.rl_myset_cleancache://清除缓存数据
                showAlertDialog("提示", "您确定要清空示例商城应用本地所有的缓存数据？", clearListener, cancelListener, "清空缓存数据", true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The box's current state is saved, not receiveNotice. commit writes synchronously, so the
        // value is stored before onPause returns.
        prefs.edit().putBoolean("isReceiveNotice", noticeCheckBox.isChecked()).commit();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 回退
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_myset_back);
        llBack.setOnClickListener(this);
        cacheSizeView = (TextView) findViewById(R.id.tv_cache);
        noticeCheckBox = (CheckBox) this.findViewById(R.id.cb_notice);
        RelativeLayout mCleanCache = (RelativeLayout) findViewById(R.id.rl_myset_cleancache);
        mCleanCache.setOnClickListener(this);

        noticeCheckBox.setOnCheckedChangeListener(this);

        // The listener is attached before this call, so restoring the saved value can also fire
        // onCheckedChanged when it differs from the box's current state.
        noticeCheckBox.setChecked(receiveNotice);
        cacheSizeView.setText("当前缓存大小：" + getCacheSize());
    }

    // 获取缓存大小
    final String getCacheSize() {
        String sizeStr = "0KB";
        // Without mounted external storage the result stays "0KB", even if the internal cache
        // directory holds data.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Integer division truncates: 1536 bytes internal plus 2048 external is 3584 bytes,
            // shown as "3KB"; any total under 1024 bytes shows "0KB".
            sizeStr = (sizeOf(getCacheDir()) + sizeOf(new File(Environment.getExternalStorageDirectory(), ApplicationGlobal.cacheName))) / 1024 + "KB";
        }
        return sizeStr;
    }

    /**
     * A plain file counts its own length. listFiles returns null for a plain file or an unreadable
     * path, which ends the recursion, so a directory's size is the sum of the files beneath it.
     */
    static long sizeOf(File file) {
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                size += sizeOf(child);
        return size;
    }

    /**
     * Each child is emptied before it is deleted because File.delete fails on a non-empty
     * directory. dir itself is kept; only its contents are removed.
     */
    static void deleteFiles(File dir) {
        File[] children = dir.listFiles();
        if (children != null)
            for (File child : children) {
                deleteFiles(child);
                child.delete();
            }
    }

    View.OnClickListener clearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissAlertDialog();
            // The request queue's cache is cleared first, then the files under the external
            // cacheName directory.
            MMBApplication.getInstance().getRequestQueue().getCache().clear();// 图片等网络缓存
            deleteFiles(new File(Environment.getExternalStorageDirectory(), ApplicationGlobal.cacheName));// 下载的安装包
            // The label is recomputed from disk, so it shows whatever remains after the deletion.
            cacheSizeView.setText("当前缓存大小：" + getCacheSize());
            Toast.makeText(More_Settings.this, "清除成功", Toast.LENGTH_SHORT).show();
        }
    };
    View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissAlertDialog();

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.cb_notice: // 消息设置的监听
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

}
