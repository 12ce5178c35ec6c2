/*
 * Shows the tracking history of one shipment. onCreate reads the company name, carrier code and
 * tracking number from the launching intent, displays them and calls requestLogistics, which runs
 * the query on a shared thread pool. The success callback parses the returned HTML into a
 * LogisticsBean, sorts its items newest first and hands it to the handler; failure or an empty
 * result send message codes that show the exception panel instead. The handler, created on the UI
 * thread, hides the loading dialog and switches between the list and that panel.
 */
package com.bravavan._ui.p_center.b2c;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.adapter.LogisticsInfoAdapter;
import com.bravavan.asynchttp.AsyncHttpPost;
import com.bravavan.asynchttp.BaseRequest;
import com.bravavan.asynchttp.DefaultThreadPool;
import com.bravavan.asynchttp.RequestParameter;
import com.bravavan.asynchttp.RequestResultCallback;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.LogisticsBean;
import com.bravavan.jbean.LogisticsItemBean;
import com.umeng.analytics.MobclickAgent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共用 物流详情页面
 */
public class LogisticsInfo extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.inject in onCreate; they are package-visible so the injector class
     * can set them, and are nulled again in onDestroy.
     */
    ListView listView;
    TextView companyText;
    TextView nuText;
    TextView stateText;
    LinearLayout exceptionLayout;
    TextView exceptionText;

    String com;
    String nu;
    LogisticsInfoAdapter adapter;
    private String company;


    private boolean loaded = false;
    /**
     * Maps the state code kept in LogisticsBean to the label shown in stateText; the parser in
     * this class only sets 0 or 3, and a missing key gives null text.
     */
    Map<String, String> statusMap = new HashMap<String, String>() {{
        put("0", "在途");
        put("1", "已揽件");
        put("2", "疑难");
        put("3", "签收成功");
        put("4", "退签");
        put("5", "派件中");
        put("6", "退回中");
    }};
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 0x3C:
                    listView.setVisibility(View.GONE);
                    exceptionLayout.setVisibility(View.VISIBLE);
                    exceptionText.setText("此单号暂无物流信息，请稍后再查");
                    dismissLoadDialog();
                    break;
                // msg.obj carries the bean already sorted in onSuccess; the adapter receives both
                // the item list and the whole bean.
                case 0x3D:
                    listView.setVisibility(View.VISIBLE);
                    exceptionLayout.setVisibility(View.GONE);
                    LogisticsBean result = (LogisticsBean) msg.obj;
                    stateText.setText(statusMap.get(result.getState()));
                    adapter = new LogisticsInfoAdapter(getApplicationContext(), result.getLogisticsItems(), R.layout.common_logistics_item, result);
                    adapter.setLogistics(result);
                    listView.setAdapter(adapter);
                    dismissLoadDialog();
                    break;
                // Request failure shows the same panel as the empty case; the dialog was already
                // dismissed at the top of handleMessage.
                case 0x4E://kuaidi100
                    listView.setVisibility(View.GONE);
                    exceptionLayout.setVisibility(View.VISIBLE);
                    exceptionText.setText("此单号暂无物流信息，请稍后再查");
                    break;
            }
        }
    };

    private void initViews() {
        listView.setFocusable(false);
        nuText.setText(nu);
        companyText.setText(company);
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.common_logistics_list);
        ButterKnife.inject(this);
        setHeaderName("查看物流", this, true);
        // getExtras() must be non-null, so callers have to start this screen with company, com and
        // nu extras; company and nu are displayed, com and nu are sent in the query.
        company = getIntent().getExtras().getString("company");
        com = getIntent().getExtras().getString("com");
        nu = getIntent().getExtras().getString("nu");
        initViews();
        requestLogistics();
    }

    /**
     * 按照时间降序
     */
    final void sortItems(LogisticsBean logisticsBean) {
        // Orders items newest first: compare returns 1 when lhs is earlier, so lhs sorts after
        // rhs; for 08:00 and 09:00 on the same day, 08:00 lands after 09:00.
        Comparator<LogisticsItemBean> comparator = new Comparator<LogisticsItemBean>() {

            final java.text.SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            public int compareByTime(LogisticsItemBean lhs, LogisticsItemBean rhs) {
                int v = 0;
                try {
                    if (sdf.parse(lhs.getTime()).getTime() < sdf.parse(rhs.getTime()).getTime())
                        v = 1;
                    else if (sdf.parse(lhs.getTime()).getTime() == sdf.parse(rhs.getTime()).getTime())
                        v = 0;
                    else if (sdf.parse(lhs.getTime()).getTime() > sdf.parse(rhs.getTime()).getTime())
                        v = -1;
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                return v;
            }

            @Override
            public int compare(LogisticsItemBean lhs, LogisticsItemBean rhs) {
                return compareByTime(lhs, rhs);
            }
        };
        Collections.sort(logisticsBean.getLogisticsItems(), comparator);
    }

    private void requestLogistics() {
        showLoadDialog();
        List<RequestParameter> params = new ArrayList<>();
        // Form fields for the query: id is the carrier code, postid the tracking number, and
        // fromWeb is sent as the literal text null.
        params.add(new RequestParameter("rand", "1"));
        params.add(new RequestParameter("id", com));
        params.add(new RequestParameter("fromWeb", "null"));
        params.add(new RequestParameter("postid", nu));
        AsyncHttpPost post = new AsyncHttpPost(ApplicationGlobal.logisticsQueryUrl, params, new RequestResultCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0x4E);
            }

            @Override
            public void onSuccess(String result) {
                LogisticsBean resultBean = null;
                // The response is treated as HTML; only p elements whose text starts with a middle
                // dot are timeline entries, all others are skipped.
                Document doc = Jsoup.parse(result);
                Element body = doc.body();
                Elements elements = body.select("p");
                for (Element e : elements) {
                    //设置物流运输状态信息
                    String s = e.text();
                    if (!s.startsWith("·"))
                        continue;

                    // Removes every middle dot in the line, not just the leading one.
                    s = s.replaceAll("·", "");

                    // The bean is created on the first matching line, so a response with none
                    // leaves it null and leads to the empty-result message.
                    if (resultBean == null) {
                        resultBean = new LogisticsBean();
                        resultBean.setNu(nu);
                        resultBean.setState("0");
                        resultBean.setStatus("1");
                        resultBean.setCom(com);
                        resultBean.setLogisticsItems(new ArrayList<LogisticsItemBean>());
                    }
                    // Any line containing the signed-for wording marks the whole shipment as state
                    // 3, wherever that line appears.
                    if (s.contains("签收"))
                        resultBean.setState("3");

                    LogisticsItemBean item = new LogisticsItemBean();
                    // Expects each line to start with a 19-character timestamp in the form
                    // yyyy-MM-dd HH:mm:ss plus one separator character; the text from index 20 on
                    // becomes the description.
                    item.setTime(s.substring(0, 19));
                    item.setContext(s.substring(20, s.length()));
                    resultBean.getLogisticsItems().add(item);
                }
                if (resultBean == null) {
                    handler.sendEmptyMessage(0x3C);
                    return;
                }
                if (resultBean.getLogisticsItems().size() <= 0) {
                    handler.sendEmptyMessage(0x3C);
                    return;
                }
                sortItems(resultBean);

                Message msg = new Message();
                msg.what = 0x3D;
                msg.obj = resultBean;

                handler.sendMessage(msg);
            }
        });
        // Runs the request on the shared pool and also records it in BaseRequest's request list.
        DefaultThreadPool.getInstance().execute(post);
        BaseRequest.getRequests().add(post);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume; both calls must use the same page
        // name.
        MobclickAgent.onPageEnd("物流详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("物流详情");
        MobclickAgent.onResume(this);
    }

}
