/*
 * Lets the user pick photos for a comment from the device's JPEG and PNG images and returns the
 * choice to the calling screen. onCreate copies the already chosen paths and the comment text from
 * the launching intent, binds the views, then calls loadImages, which fills imagePaths from the
 * media store on a background thread. When the query ends, the handler closes the progress dialog
 * and builds the grid adapter around imagePaths and selectedImages. Pressing done puts the
 * selected paths and the unchanged comment into the result intent.
 */
package com.bravavan._ui.p_center.b2c;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.adapter.Comment_Pic_Choose_Adapter;
import com.bravavan.base.RootbaseFragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Comment_Pic_Choose extends RootbaseFragmentActivity implements OnClickListener {

    private GridView gridView;
    private Comment_Pic_Choose_Adapter adapter;
    private List<String> selectedImages = new ArrayList<>();
    List<String> imagePaths;
    ProgressDialog progressDialog;
    Intent intent;
    String comment;
    /**
     * Created on the UI thread, so handleMessage runs there and may touch views; any message,
     * whatever its what value, ends loading and binds the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            //数据加载完成，绑定到界面
            setupAdapter();
        }
    };

    private void initViews() {
        gridView = (GridView) findViewById(R.id.common_comment_photo_list);
        findViewById(R.id.common_comment_photo_done).setOnClickListener(this);
    }

    /**
     * 加载手机图片
     */
    private void loadImages() {
        //显示进度条
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = ProgressDialog.show(this, null, "正在加载...");

        // 开启一个线程加载全部图片
        new Thread(new Runnable() {

            @Override
            public void run() {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = getContentResolver();
                // Selects rows whose MIME type is image/jpeg or image/png, oldest modification
                // first, so the newest images end up at the end of imagePaths.
                Cursor cursor = contentResolver.query(uri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        , new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " ASC");
                Log.e("TAG", cursor.getCount() + "");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // imagePaths is filled only on this worker thread and handed to the adapter
                    // only after the handler message, so onCreate must create the list before
                    // calling loadImages.
                    imagePaths.add(path);

                }

                cursor.close();
                //通知handler图片加载完毕
                handler.sendEmptyMessage(0x0110);
            }
        }).start();
    }

    /**
     * 绑定适配器
     */
    final void setupAdapter() {
        adapter = new Comment_Pic_Choose_Adapter(getApplicationContext(), imagePaths, R.layout.screen_common_comment_pic_choose_grid_item, selectedImages);
        gridView.setAdapter(adapter);
        // Scrolls to the last cell, which holds the most recently modified image because of the
        // ascending sort.
        gridView.setSelection(gridView.getCount() - 1);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.common_comment_photo_done:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Returns the adapter's selection once the grid is bound, otherwise the list
                // received at start; the comment goes back unchanged under commentStr.
                bundle.putSerializable("selectedImage", (Serializable) (adapter != null ? adapter.getSelectedPics() : selectedImages));
                bundle.putString("commentStr", comment);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_common_comment_pic_choose);
        setHeaderName("选择照片", this, true);
        imagePaths = new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        selectedImages.clear();
        selectedImages.addAll((List<String>) getIntent().getSerializableExtra("selectedImage"));
        intent = getIntent();
        comment = intent.getStringExtra("comment");

        initViews();
        loadImages();
    }

}
