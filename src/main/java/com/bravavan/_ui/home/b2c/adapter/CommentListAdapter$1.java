package com.bravavan._ui.home.b2c.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.productdetails.VPrtJudgementImg;
import com.bravavan.utils.imageBrowse.PreviewImagePager;

/**
 * Opens the preview for the tapped gallery image. getJudgementImgArray() must have the same order
 * and length as the gallery items, since position indexes it directly.
 */
class CommentListAdapter$1 implements AdapterView.OnItemClickListener {
    final CommentListAdapter adapter;
    final VPrtJudgementImg img;

    CommentListAdapter$1(CommentListAdapter adapter, VPrtJudgementImg img) {
        this.adapter = adapter;
        this.img = img;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.adapter.context, PreviewImagePager.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("urlarray", this.img.getJudgementImgArray());
        // "urlarray" holds relative paths, while "path" is apiUrl plus the tapped path.
        bundle.putString("path", ApplicationGlobal.apiUrl + this.img.getJudgementImgArray()[position]);
        bundle.putInt("count", this.img.getJudgementImgArray().length);
        bundle.putInt("index", position);
        bundle.putBoolean("needDel", false);
        intent.putExtras(bundle);
        intent.setFlags(268435456);
        this.adapter.context.startActivity(intent);
    }
}
