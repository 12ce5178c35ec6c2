/*
 * Builds the review form for one order passed as a Serializable extra. The top shows the order's
 * number and goods list, followed by a rating bar, text, an anonymous box and a link to the photo
 * picker. The picker is started with request code 1 and returns photo paths and text, which
 * replace the current ones here. On submit the form becomes one multipart entity posted by
 * AsyncHttpPost_File on DefaultThreadPool. Its callback runs on that worker thread, so it only
 * posts a message to handler, which touches the UI on the main thread: success closes the screen,
 * and failure shows a message and keeps the form.
 */
package com.bravavan._ui.p_center.b2c;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.adapter.P_OrderDetail_Adapter;
import com.bravavan.asynchttp.AsyncHttpPost_File;
import com.bravavan.asynchttp.BaseRequest;
import com.bravavan.asynchttp.DefaultThreadPool;
import com.bravavan.asynchttp.RequestResultCallback;
import com.bravavan.base.Constants;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.BuyOrderListJsonBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.ViewUtil;
import com.google.gson.Gson;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评价 of a received order (extra "orderBean"): a score, words, up to five photos picked in
 * Comment_Pic_Choose, and whether to stay anonymous; sent with the photos as one multipart POST.
 */
public class P_Center_Comment extends RootbaseFragmentActivity implements View.OnClickListener {

    private BuyOrderListJsonBean order;
    /**
     * File paths of the chosen photos. Each picker result replaces the whole list, and the list
     * goes back to the picker as its starting selection.
     */
    private List<String> selectedImages = new ArrayList<String>();
    EditText contentEdit;
    RatingBar ratingBar;
    CheckBox anonymousBox;
    TextView picsText;

    /**
     * The upload answers on its worker thread; its outcome comes here with the server's msg in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome first ends the loading dialog that submitComment opened.
            dismissLoadDialog();
            switch (msg.what) {
                case Constants.P_Center_B2C_Comment.requestSuccess:
                    TT.showShort(P_Center_Comment.this, "评价成功");
                    finish();
                    break;
                case Constants.P_Center_B2C_Comment.requestFailure:
                    // obj is either the server's msg or the fixed network text set in
                    // submitComment's callback.
                    TT.showShort(P_Center_Comment.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_b2c_comment);
        setHeaderName("发表评价", this, true);
        // The rest of onCreate reads this bean straight away, so the extra is required.
        order = (BuyOrderListJsonBean) getIntent().getSerializableExtra("orderBean");
        contentEdit = (EditText) findViewById(R.id.comment_content);
        ratingBar = (RatingBar) findViewById(R.id.comment_rating);
        anonymousBox = (CheckBox) findViewById(R.id.comment_anonymous);
        picsText = (TextView) findViewById(R.id.comment_add_pic);
        ((TextView) findViewById(R.id.comment_order_num)).setText(StringUtil.tcGray("订单编号：", order.getOrderNum()));
        ListView goodsList = (ListView) findViewById(R.id.comment_goods_list);
        goodsList.setAdapter(new P_OrderDetail_Adapter(getApplicationContext(), order.getItems(), R.layout.p_center_b2c_orderdetail_item));
        // The list sits inside the page, so its height is set from its rows for all goods to show.
        ViewUtil.setListViewHeightBasedOnChildren(goodsList);
        picsText.setOnClickListener(this);
        findViewById(R.id.comment_submit).setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's code 1 with RESULT_OK counts; a cancelled picker keeps the current
        // photos and text.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Copied into a new list, so later changes here don't touch the list the result intent
            // carried.
            selectedImages = new ArrayList<String>((List<String>) data.getSerializableExtra("selectedImage"));
            // The picker returns the text under commentStr, though it was given it under comment;
            // the returned text replaces what is typed here.
            contentEdit.setText(data.getStringExtra("commentStr"));
            picsText.setText("添加图片（" + selectedImages.size() + "/5）");
        }
    }

    /**
     * orderNum, content, isAnonymous and the score (productQuality) as text parts, each photo as a
     * judgementImg file part.
     */
    final void submitComment() {
        showLoadDialog();
        // The UTF-8 charset on the entity and on each text part keeps Chinese text intact in names
        // and values.
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Consts.UTF_8);
        ContentType text = ContentType.create("text/plain", Consts.UTF_8);
        entity.addPart("orderNum", new StringBody(order.getOrderNum(), text));
        entity.addPart("content", new StringBody(contentEdit.getText().toString().trim(), text));
        entity.addPart("isAnonymous", new StringBody(anonymousBox.isChecked() ? "1" : "0", text));
        // The rating is rounded to a whole number before sending: 3.5 stars is sent as "4", and
        // 3.4 as "3".
        entity.addPart("productQuality", new StringBody(String.valueOf(Math.round(ratingBar.getRating())), text));
        for (String path : selectedImages) {
            // Each photo adds another part under the same name, so several files share
            // judgementImg; with no photos no file part is added.
            entity.addPart("judgementImg", new FileBody(new File(path)));
        }
        AsyncHttpPost_File post = new AsyncHttpPost_File(InterfaceURL.addJudgementUrl, entity, new RequestResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Runs on the pool thread; the answer is parsed here and only the outcome and
                // message cross to the main thread.
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                handler.obtainMessage("1".equals(bean.getResult()) ? Constants.P_Center_B2C_Comment.requestSuccess
                        : Constants.P_Center_B2C_Comment.requestFailure, bean.getMsg()).sendToTarget();
            }

            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(Constants.P_Center_B2C_Comment.requestFailure, "网络异常，请稍后再试").sendToTarget();
            }
        });
        DefaultThreadPool.getInstance().execute(post);
        BaseRequest.getRequests().add(post);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.comment_add_pic:
                Intent intent = new Intent(this, Comment_Pic_Choose.class);
                // The current photos and text go to the picker so it starts from them. The cast
                // selects the Serializable overload of putExtra.
                intent.putExtra("selectedImage", (Serializable) selectedImages);
                intent.putExtra("comment", contentEdit.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.comment_submit:
                // Only the text is required; score and photos are optional. The check uses the
                // untrimmed text, while submitComment sends it trimmed.
                if (StringUtil.isEmpty(contentEdit.getText().toString())) {
                    TT.showShort(this, "请填写评价内容");
                    break;
                }
                submitComment();
                break;
        }
    }
}
