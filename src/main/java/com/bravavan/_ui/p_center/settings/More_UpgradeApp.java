/*
 * Upgrade screen that shows the release description and version held in the application's
 * versionRelease, downloads the new package into the external cacheName directory and hands it to
 * the system installer. onCreate binds views and removes leftover .apk files. The upgrade button
 * starts a worker thread that runs downloadFile and reports to handler by message code: 4 swaps
 * the button for the progress frame, 2 carries a percent, 3 carries an error text, and 1 signals
 * completion. On 1 the handler reveals the install button and opens the file. apkFile is written
 * by the worker thread and read on the main thread after message 1.
 */
package com.bravavan._ui.p_center.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.SDCard_Util;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class More_UpgradeApp extends RootbaseFragmentActivity implements View.OnClickListener {

    TextView descriptionView;
    TextView versionView;
    Button upgradeButton;
    Button installButton;
    FrameLayout progressLayout;
    ProgressBar progressBar;
    TextView progressText;
    File apkFile;
    private FragmentHelper fragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myc_fragment_more_upgradeapp);
        setHeaderName("版本更新", this, true);
        ButterKnife.inject(this);

        descriptionView.setText(Html.fromHtml(MMBApplication.getInstance().versionRelease.getAppDescribe()));
        versionView.setText(MMBApplication.getInstance().versionRelease.getAppVersionNum());
        upgradeButton.setOnClickListener(this);
        installButton.setOnClickListener(this);
        fragmentHelper = new FragmentHelper(this);
        // Runs on each creation, so a package downloaded earlier is removed before a new download
        // can begin.
        deleteOldApks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("检查更新");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("检查更新");
        MobclickAgent.onResume(this);
    }

    private void startDownload() {
        new Thread() {
            @Override
            public void run() {
                String logPath = ApplicationGlobal.apiUrl + MMBApplication.getInstance().versionRelease.getAppPath();
                // For a path ending in "/files/app.apk", extName is ".apk", appName is "app" and
                // appUrl is everything up to and including "/files/".
                String extName = logPath.substring(logPath.lastIndexOf("."), logPath.length());
                String appName = logPath.substring(logPath.lastIndexOf("/") + 1, logPath.lastIndexOf("."));
                String appUrl = logPath.substring(0, logPath.lastIndexOf("/") + 1);
                // downloadFile and encodeUrl call Toast.makeText, which throws on a thread without
                // a Looper, so one is prepared on this worker thread first.
                Looper.prepare();
                apkFile = downloadFile(appUrl, appName, extName);

                // Message 1 is sent only when a file came back; failures report through messages 3
                // or not at all.
                if (apkFile != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

        }.start();
    }

    private void openApk(File file) {
        Log.i("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private String getStoragePath() {
        // 判断外部存储是否可用
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        }
        // Returns an empty string when storage is not mounted, so callers' paths then begin at "/"
        // followed by cacheName.
        return file != null ? file.toString() : "";
    }

    private void deleteOldApks() {
        File parentDir = new File(getStoragePath() + "/" + ApplicationGlobal.cacheName);
        if (parentDir.isDirectory()) {
            File[] children = parentDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Only names ending in ".apk" directly inside the directory match;
                    // subdirectories and other files stay.
                    return pathname.getName().endsWith(".apk");
                }
            });
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
        }
    }

    protected File downloadFile(String host, String httpUrl, String extName) {
        File file = null;
        URL url = null;
        String filePath = httpUrl;
        // The local file name is the percent-encoded base name plus the original extension, and
        // the same encoded name is appended to host to form the request URL.
        String fileName = encodeUrl(filePath) + extName;
        filePath = host + fileName;// 要下载文件的连接地址
        File file2 = new File(getStoragePath() + "/" + ApplicationGlobal.cacheName);
        if (!file2.exists()) {
            // mkdir creates only the last path element, so this relies on the storage root already
            // existing.
            file2.mkdir();
        }
        file = new File(getStoragePath() + "/" + ApplicationGlobal.cacheName + "/" + fileName);
        try {
            Logger.e(filePath);
            url = new URL(filePath);
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);

                byte[] buffer = new byte[256];
                int len = 0;
                // getInputStream has already opened the connection, so this call has no further
                // effect.
                conn.connect();
                final int length = conn.getContentLength();
                long sumTemp = 0;
                final int[] progress = {0};
                boolean isDownEnable = true;
                // If the reported length exceeds the space SDCard_Util reports, the user is told
                // through message 3, streams are closed and null is returned; the empty file
                // opened above is left on disk.
                if (conn.getContentLength() > SDCard_Util.getAvailableExternalMemorySize()) {// SD卡空间不足
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = "SD卡空间不足";
                    handler.sendMessage(msg);
                    conn.disconnect();
                    fos.close();
                    is.close();
                    file = null;
                } else {
                    // Sent before any bytes are read, so the progress frame shows even for a fast
                    // download.
                    handler.sendEmptyMessage(4);
                    if (conn.getResponseCode() < 400) {
                        while (isDownEnable && is != null) {
                            if ((len = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                                sumTemp += len;
                                // Percent is computed in long before the cast: with length 1000,
                                // after four 256-byte reads sumTemp is 1024 and at is 102. Because
                                // a message goes out only when at rises, a normal download sends
                                // at most about 100 progress messages.
                                final int at = (int) (sumTemp * 100 / length);
                                if (at > progress[0]) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = at;
                                    handler.sendMessage(msg);
                                    progress[0] = at;
                                }
                            } else {
                                break;
                            }
                        }

                    } else {
                        Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
                    }
                    conn.disconnect();
                    fos.close();
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch the
     * views while the worker thread only posts messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    installButton.setVisibility(View.VISIBLE);
                    upgradeButton.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    openApk(apkFile);
                    break;
                case 2:
                    // obj holds the boxed Integer from the download loop, so toString then
                    // parseInt recovers the percent.
                    int progress = Integer.parseInt(msg.obj.toString());
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case 3:
                    TT.showShort(More_UpgradeApp.this, msg.obj.toString());
                    break;
                case 4:
                    upgradeButton.setEnabled(false);
                    upgradeButton.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public String encodeUrl(String url) {

        Toast.makeText(this, url, Toast.LENGTH_LONG).show();
        // 对文件名进行编码
        if (url != null && url.length() > 0) {
            byte[] vByte = url.getBytes();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < vByte.length; i++) {
                // Adding 256 then taking the remainder turns a signed byte into 0..255: byte -1
                // gives 255, shown "ff". Values below 16 give one hex digit, byte 10 gives "a".
                sb.append(Integer.toHexString((vByte[i] + 256) % 256) + " ");

            }
            url = sb.toString().replace(" ", "%");
            // For "ab" the loop builds "61 62 ", spaces become "61%62%", the trailing percent is
            // cut and a leading one added, giving "%61%62". A null or empty input returns "".
            url = "%" + url.substring(0, url.lastIndexOf("%"));
        } else
            url = "";
        return url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upgrade_btn: // 下载
                startDownload();
                break;
            case R.id.upgrade_install:
                openApk(apkFile);
                break;
            case R.id.mmb_h_back:
                fragmentHelper.pop(getSupportFragmentManager());
                // After popping the fragment helper's back stack the activity itself is closed.
                finish();
                break;
        }
    }
}
