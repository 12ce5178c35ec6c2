/*
 * Fills a grid of image cells from local files, decoding each file into a bitmap through
 * PictureUtil whenever its cell is bound.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.utils.PictureUtil;

import java.io.File;
import java.util.List;

public class OemDetailImageAdapter extends CommonAdapter<File> {
    private Context context;
    private DisplayMetrics displayMetrics;
    private List<File> files;
    /**
     * The context must be an Activity, because it is cast to one to read the default display's
     * metrics; any other Context throws ClassCastException.
     */
    public OemDetailImageAdapter(Context context, List<File> files, int listItemLayoutId) {
        super(context,files,listItemLayoutId);
        this.context=context;
        displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public void convert(final ViewHolder helper, final File file) {
        // Each bind passes the file with the fixed arguments 480 and 800 to PictureUtil and shows
        // the bitmap it returns.
        helper.setImageBitmap(R.id.best_merchant_img, PictureUtil.getBitmapFromFile(file,480,800));
    }

    /**
     * Replaces the files the grid shows.
     */
    public void setFiles(List<File> files) {
        this.files = mDatas = files;
    }
}
