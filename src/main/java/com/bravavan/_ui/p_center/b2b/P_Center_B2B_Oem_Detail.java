/*
 * Shows one quick inquiry record, fetched by the id passed in the intent, and lets the user
 * download and view its attached image archive. onResume sends the detail request, and the Volley
 * callbacks post result codes to mainHandler. Its success branch fills the views in showDetail and
 * starts a second request that decides whether the quote button appears. The download runs on a
 * worker thread that saves the file to external storage and posts code 1 to downloadHandler, which
 * checks and unzips the archive into the same cache folder and fills the image grid. onDestroy
 * deletes the downloaded and extracted files.
 */
package com.bravavan._ui.p_center.b2b;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.home.b2b.SubOemContent;
import com.bravavan._ui.p_center.b2b.adapter.OemDetailImageAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.b2border.CmallOem;
import com.bravavan.jbean.b2border.InquiryDetailJsonBean;
import com.bravavan.jbean.b2border.InquiryDetailResultBean;
import com.bravavan.jbean.b2border.OemDetailsResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.XZip;
import com.bravavan.utils.imageBrowse.ImageZoom;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class P_Center_B2B_Oem_Detail extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * These fields are package-private, not private, because the generated injector assigns them
     * directly during ButterKnife.inject in onCreate.
     */
    Button btnAgain;
    Button btnCheck;
    TextView textSubDate;
    TextView textPhone;
    TextView textContent;
    TextView textReply;
    GridView imageGrid;
    LinearLayout layoutMain;
    LinearLayout netExceptionLayout;
    Button reloadButton;

    private FragmentHelper fragmentHelper;
    private String oemId;
    /**
     * Bound only in showDetail when the record has a file path. onClick uses it only for clicks
     * that come from that same view, so it is always set by then.
     */
    private TextView downloadLink;

    //状态显示文字，按状态码取值
     private String[] statusLabels = new String[]{"", "待审核", "已审核","已关闭"};

    /**
     * Record from the last successful detail response; it stays null until code 173 has been
     * handled. showDetail, requestInquiryDetail and onClick read it.
     */
    CmallOem oemDetail;
    OemDetailImageAdapter imageAdapter;
    /**
     * Archive written by the worker thread in startDownload and read on the main thread once code
     * 1 arrives; onDestroy deletes it.
     */
    File downloadedFile;
    /**
     * Files extracted from downloadedFile. The grid's click handler indexes this list by position,
     * so it must match what the adapter shows.
     */
    List<File> imageFiles;


    /**
     * Shows the loading dialog, which every mainHandler message dismisses, and posts the record id
     * as form field oemid. Result "1" becomes code 173, any other result becomes 174, and
     * transport errors become 255; each message carries the response or the error message.
     */
    private void requestOemDetail() {
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("oemid", oemId + "");

        String reqUrl = InterfaceURL.oemDetailUrl;
        JsonBeanRequest<OemDetailsResultBean> mJsonReq3 = new JsonBeanRequest<OemDetailsResultBean>(reqUrl,
                params,
                OemDetailsResultBean.class,
                new Response.Listener<OemDetailsResultBean>() {
                    @Override
                    public void onResponse(OemDetailsResultBean response) {

                        if (response.getResult().equals("1")) {
                            Message msg = new Message();
                            msg.what = 173;
                            msg.obj = response;
                            mainHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 174;
                            msg.obj = response;
                            mainHandler.sendMessage(msg);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = error.getMessage();
                mainHandler.sendMessage(msg);
            }
        });
        addToRequestQueue(mJsonReq3);
    }

    /**
     * Sent only when the record links to an inquiry, and its answer (154, 157, or 255 on error)
     * affects only the quote button's visibility. Unlike requestOemDetail it opens no dialog, yet
     * its message still triggers dismissLoadDialog.
     */
    private void requestInquiryDetail() {
        if (oemDetail.getInquiryId() != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("inquiryid", oemDetail.getInquiryId().toString());

            String reqUrl = InterfaceURL.inquiryDetailUrl;
            JsonBeanRequest<InquiryDetailResultBean> mJsonReq = new JsonBeanRequest<InquiryDetailResultBean>(reqUrl,
                    params,
                    InquiryDetailResultBean.class,
                    new Response.Listener<InquiryDetailResultBean>() {
                        @Override
                        public void onResponse(InquiryDetailResultBean response) {

                            if (response.getResult().equals("1")) {
                                Message msg = new Message();
                                msg.what = 154;
                                msg.obj = response;
                                mainHandler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 157;
                                msg.obj = response;
                                mainHandler.sendMessage(msg);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Message msg = new Message();
                    msg.what = 255;
                    msg.obj = error.getMessage();
                    mainHandler.sendMessage(msg);
                }
            });
            addToRequestQueue(mJsonReq);
        }
    }

    /**
     * Created on the main thread, so it runs every view update that follows a Volley result there.
     * It dismisses the dialog for every code. Code 157 has no case, so a failed inquiry lookup
     * only dismisses the dialog.
     */
    Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 173://快速询价成功
                    oemDetail = ((OemDetailsResultBean) msg.obj).getOemDetails();
                    showDetail();
                    break;
                case 174://快速询价失败
                    TT.showShort(P_Center_B2B_Oem_Detail.this, ((OemDetailsResultBean) msg.obj).getMsg());
                    break;
                case 154://询价单详情成功
                    InquiryDetailJsonBean inquiry = ((InquiryDetailResultBean) msg.obj).getInquiryDetail();
                    // The quote button is shown only when the inquiry status is not "0" and isBid
                    // is not "1". For example, status "1" with isBid "0" shows it; any other
                    // combination leaves its visibility unchanged.
                    if (!inquiry.getStatus().equals("0")
                            && (!inquiry.getIsBid().equals("1"))) {
                        btnCheck.setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
                case 255://网络异常
                    // Swaps the content for the error panel. Its reload button calls
                    // requestOemDetail again, and showDetail swaps the content back.
                    layoutMain.setVisibility(View.GONE);
                    netExceptionLayout.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * Fills the views from oemDetail, so it must run after code 173 has set that field. It also
     * wires the click listeners and creates imageAdapter, which downloadHandler needs later.
     */
    final void showDetail() {
        // Sent first because its response arrives asynchronously and only adjusts btnCheck.
        requestInquiryDetail();

        textPhone.setVisibility(oemDetail.getPhone().equals("") ? View.GONE : View.VISIBLE);

        ((TextView) findViewById(R.id.p_oem_detail_no)).setText("询价单号：" + oemDetail.getOemNo());
        ((TextView) findViewById(R.id.p_oem_detail_status)).setText(StringUtil.tcRed("状态：", statusLabels[Integer.parseInt(oemDetail.getStatus())]));

        // A missing date still gets the caption with an empty value, so the row keeps its label.
        if (oemDetail.getCreateDate() == null) {
            textSubDate.setText(StringUtil.tcGrayB("提交时间：", ""));
        } else {
            textSubDate.setText(StringUtil.tcGrayB("提交时间：", DateUtil.formatDatetime(oemDetail.getCreateDate())));
        }
        textPhone.setText(StringUtil.tcGrayB("联系电话：", oemDetail.getPhone()));
        textContent.setText(StringUtil.tcGrayB("询价需求：", (oemDetail.getContent() == null) ? "无" : oemDetail.getContent()));
        // The reply row is hidden when there is no treatment text, but its text is set in both
        // cases.
        if (oemDetail.getTreatment() == null) {  //处理情况
            textReply.setVisibility(View.GONE);
        } else {
            textReply.setVisibility(View.VISIBLE);
        }
        textReply.setText("处理情况：" + oemDetail.getTreatment());

        // Created with whatever imageFiles holds at this point, before any download.
        // downloadHandler later passes it the extracted files through setFiles.
        imageAdapter = new OemDetailImageAdapter(this, imageFiles,R.layout.activity_b2b_oem_detail_imageitem);

        // The download row and its listener exist only for records with a non-empty file path, so
        // the p_oem_download_link branch in onClick can only be reached for such records.
        if (oemDetail.getFilePath() != null && !oemDetail.getFilePath().equals("")) {  //下载地址
            ((LinearLayout) findViewById(R.id.p_oem_detail_download)).setVisibility(View.VISIBLE);
            downloadLink = (TextView) findViewById(R.id.p_oem_download_link);
            downloadLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            downloadLink.setOnClickListener(this);
        }

        btnAgain.setOnClickListener(this);
        btnCheck.setOnClickListener(this);

        // Also restores the content when a reload from the error panel succeeds.
        layoutMain.setVisibility(View.VISIBLE);
        netExceptionLayout.setVisibility(View.GONE);
    }


    /**
     * Receives code 1 once the worker thread has finished with downloadedFile, and code 2 carrying
     * percent progress. Any exception during extraction is caught and printed, and the grid stays
     * as it was.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 1:
                    try {
                        String unzipDir = getSdCardPath() + File.separatorChar + ApplicationGlobal.cacheName;
                        // Every entry is checked before extraction. An archive whose entry names
                        // resolve outside the cache folder, such as ../x, is rejected before any
                        // file is written.
                        if (!entriesStayInside(downloadedFile, new File(unzipDir))) {
                            throw new IOException("Zip entry outside target folder");
                        }
                        imageFiles = XZip.UnZipFolder(downloadedFile.getPath(), unzipDir);
                        for (int i = 0; i < imageFiles.size(); i++) {
                            FileInputStream fos = new FileInputStream(imageFiles.get(i));
                            fos.close();
                        }

                        imageAdapter.setFiles(imageFiles);
                        imageGrid.setAdapter(imageAdapter);
                        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                                Intent intent = new Intent(P_Center_B2B_Oem_Detail.this, ImageZoom.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("path", imageFiles.get(arg2).toString());
                                bundle.putInt("index", arg2);
                                bundle.putBoolean("needDel", false);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1);
                            }
                        });


                        imageGrid.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    int processNum = Integer.parseInt(msg.obj.toString());
                    break;
            }
        }
    };


    /**
     * Resolves each entry name against baseDir to a canonical path and accepts it only if it
     * equals baseDir or lies below it. For a base of /sd/cache, entry img/a.jpg gives
     * /sd/cache/img/a.jpg and passes, while ../a.jpg gives /sd/a.jpg and fails. Appending the
     * separator to the prefix stops a sibling folder such as /sd/cache2 from matching.
     */
    private static boolean entriesStayInside(File zip, File baseDir) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String target = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!target.equals(basePath) && !target.startsWith(basePath + File.separator)) {
                    return false;
                }
            }
        } finally {
            // Closed in finally so the zip is released on an early false return and on an
            // IOException.
            zipFile.close();
        }
        return true;
    }

    /**
     * 获取sdcard路径
     *
     * @return sdcard路径，不存在时返回空字符串
     */
    final String getSdCardPath() {
        File sdcardDir = null;
        // 判断sdcard存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir != null ? sdcardDir.toString() : "";
    }

    /**
     * Builds the local and the remote file names the same way, as the encoded fileName plus type,
     * then streams the response into the cache folder in 256-byte reads. It returns the local File
     * even when the URL is malformed or an IOException occurs, so callers get the path whether or
     * not any content was written.
     */
    protected File downloadFile(String urlStr, String fileName, String type) {
        String gbFilename = encodeToPercent(fileName) + type;
        String filePath = getSdCardPath() + File.separatorChar + ApplicationGlobal.cacheName + File.separatorChar;
        File fileDir = new File(filePath);
        // mkdir creates only the last folder, so the storage root above it must already exist.
        if (!fileDir.exists())
            fileDir.mkdir();
        File fileAbsPath = new File(filePath + gbFilename);
        URL myurl = null;
        try {
            // urlStr must end with a slash, as the urlDir that startDownload passes does.
            myurl = new URL(urlStr + gbFilename);

            try {
                HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(fileAbsPath);
                byte buff[] = new byte[256];

                conn.connect();
                int fileLen = conn.getContentLength();//文件大小
                int downLen = 0;//已下载的大小
                int oldProcess = 0;
                if (conn.getResponseCode() >= 400) {
                    // Showing a Toast from this worker thread requires a Looper on it, which
                    // startDownload prepares.
                    Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
                } else {
                    while (in != null) {
                        int numread = in.read(buff);

                        if (numread <= 0) {
                            break;
                        }
                        out.write(buff, 0, numread);
                        downLen += numread;//已下载大小增加
                        // Integer percent of the Content-Length; for example, 256 of 1000 bytes
                        // gives 25. A message is sent only when this value rises, so there is at
                        // most one message per percent step.
                        int curProcess = downLen * 100 / fileLen;//得到当前百分比进度
                        if (curProcess > oldProcess) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = curProcess;
                            downloadHandler.sendMessage(msg);
                            oldProcess = curProcess;
                        }
                    }
                }

                conn.disconnect();
                out.close();
                in.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        } catch (MalformedURLException e) {

            e.printStackTrace();
        }

        return fileAbsPath;
    }

    /**
     * Splits the full URL at its last slash and last dot. For a path ending in /files/abc.zip,
     * type is .zip, name is abc, and urlDir is everything up to and including /files/. The worker
     * thread writes downloadedFile and then always posts code 1, even when the download failed.
     */
    private void startDownload(final String filename) {
        Thread areaThread = new Thread() {
            @Override
            public void run() {
                String oemUrl = ApplicationGlobal.apiBaseUrl + filename;
                String type = oemUrl.substring(oemUrl.lastIndexOf("."), oemUrl.length());
                String name = oemUrl.substring(oemUrl.lastIndexOf("/") + 1, oemUrl.lastIndexOf("."));
                String urlDir = oemUrl.substring(0, oemUrl.lastIndexOf("/") + 1);
                // encodeToPercent and downloadFile show Toasts from this thread, which requires a
                // Looper on it.
                Looper.prepare();
                if (!StringUtil.isEmpty(oemUrl)) {
                    downloadedFile = downloadFile(urlDir, name, type);
                }

                Message msg = new Message();
                msg.what = 1;
                downloadHandler.sendMessage(msg);

            }
        };
        areaThread.start();
    }

    /**
     * Writes each byte of s, in the default charset, as lowercase hex followed by a space, turns
     * the spaces into % and drops the trailing one. For example, "ab" gives "61 62 ", then
     * "61%62%", then "%61%62". Adding 256 before the modulo maps negative bytes to 128–255, so -1
     * becomes ff. Null or empty input returns an empty string.
     */
    public String encodeToPercent(String s) {
        String result = "";
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        if (s != null && s.length() > 0) {
            byte[] bytes = s.getBytes();
            StringBuffer sb = new StringBuffer(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {

                String s2 = Integer.toHexString((bytes[i] + 256) % 256) + " ";

                sb.append(s2);
            }

            String string = sb.toString();
            String newStr;
            newStr = string.replace(" ", "%");
            result = "%" + newStr.substring(0, newStr.lastIndexOf("%"));
        }


        return result;
    }

    //处理事件
    @Override
    public void onClick(View view) {
        // Checked by identity before the switch because the reload button's id has no case there.
        if (view == reloadButton) {
            requestOemDetail();
            return;
        }
        switch (view.getId()) {
            case R.id.mmb_h_back://返回
                finish();
                break;
            case R.id.p_oem_download_link://文件下载
                startDownload(oemDetail.getFilePath());
                // Disabled after the first tap, so the link starts only one download thread per
                // screen.
                downloadLink.setEnabled(false);
                downloadLink.setTextColor(Color.rgb(150, 59, 147)); //紫色
                break;
            case R.id.btn_again://重新询价
                Intent inquiryAgain = new Intent();
                inquiryAgain.setClass(this, SubOemContent.class);
                startActivity(inquiryAgain);
                break;
            case R.id.btn_check://查看报价

                Intent checkDetail = new Intent();
                checkDetail.setClass(this, P_Center_B2B_Enquiry_Detail.class);
                // If btnCheck was shown by code 154, inquiryId is non-null here, because
                // requestInquiryDetail is only sent when inquiryId is set.
                checkDetail.putExtra("inquiryid", oemDetail.getInquiryId().toString());
                startActivity(checkDetail);
                break;
        }
    }

    /**
     * Reads the record id from the oemid extra. Views must be injected after setContentView so the
     * injector finds them in the layout. The detail itself is requested in onResume, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oemId = getIntent().getExtras().getString("oemid");
        setContentView(R.layout.activity_b2b_oem_detail);
        setHeaderName("快速询价单详情", this, true);
        ButterKnife.inject(this);
        fragmentHelper = new FragmentHelper(this);
        reloadButton.setOnClickListener(this);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Deletes the downloaded archive and each extracted file, so this screen's images are not left
     * in the cache folder after it closes.
     */
    @Override
    public void onDestroy() {
        if (downloadedFile != null && downloadedFile.exists()) {
            downloadedFile.delete();
        }

        if (imageFiles != null && imageFiles.size() > 0) {
            for (File f : imageFiles) {
                f.delete();
            }
        }


        super.onDestroy();
    }

    /**
     * Pairs onPageEnd with the onPageStart in onResume, under the same page name, for Umeng page
     * tracking.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("快速询价单详情");
        MobclickAgent.onPause(this);
    }

    /**
     * Requests the detail on every resume, so coming back from the zoom, re-inquiry or quote
     * screens reloads the record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("快速询价单详情");
        MobclickAgent.onResume(this);
        // 友盟

        requestOemDetail();

    }

}
