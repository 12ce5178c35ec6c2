/*
 * A search screen that shows stored search history and hot search words, and opens the product
 * list for a chosen keyword. Each onResume reads history from the SearchHistory table, decides
 * which layouts are visible, then loads hot words, which are fetched once over the network and
 * cached in hotWordsResult. Network callbacks and history item taps report back through the
 * handler, which is also given to the hot-word adapters. A search opens the product list, closes
 * the search fragments through SearchFragmentHelper and saves the keyword as the newest history
 * entry. View fields are set by injection in onCreateView and nulled in onDestroyView.
 */
package com.bravavan._ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.HorizontalListView;
import com.bravavan._ui.product.ProductListContent;
import com.bravavan._ui.search.adapter.SearchHistoryAdapter;
import com.bravavan._ui.search.adapter.SearchHotWordsHorizontalAdapter;
import com.bravavan._ui.search.adapter.SearchHotWordsVerticalAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.db.DatabaseHelperForSearch;
import com.bravavan.jbean.search.SearchHistoryBean;
import com.bravavan.jbean.search.SearchHotWordsResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.AppUtil;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.SpeechUtil;
import com.bravavan.utils.StringUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends RootBaseFragment {
	/**
	 * When true, back closes the keyboard and finishes the host activity; when false, back pops
	 * the search fragments through helper.
	 */
	private boolean standalone = false;// 是否在Activity加载Fragment
	LinearLayout fragment;// 有历史记录时的热搜布局
	LinearLayout hotWordsLayout_n;// 没有历史记录时的热搜布局
	LinearLayout historyWordsLayout;// 历史搜索布局
	Button search_clearHistory;// 清除历史记录
	ListView search_historyListView;// 历史记录列表
	HorizontalListView hotWordsListView_horizontal;// 热搜词列表--水平
	ListView hotWordsListView_vertical;// 热搜词列表--垂直
	EditText search_inputText;// 搜索输入框
	/************ 历史记录相关 ******************/
	List<SearchHistoryBean> historyList;
	private SearchHistoryAdapter historyAdapter;
	/************ 热搜词数据 ******************/
	SearchHotWordsHorizontalAdapter hotWordsHorizontalAdapter;
	SearchHotWordsVerticalAdapter hotWordsVerticalAdapter;
	/**
	 * Holds the first successful hot-word response; once it is set, loadHotWords reuses it and
	 * sends no further requests for this fragment instance.
	 */
	SearchHotWordsResultBean hotWordsResult;
	
	/**
	 * Message codes: 1 carries a SearchHotWordsResultBean, 2 means the load failed and is only
	 * logged, 3 carries a keyword to search. The Handler is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 从网络获取到热搜词
				SearchHotWordsResultBean r = (SearchHotWordsResultBean) msg.obj;
				System.out.println("获取成功--》"+r.getSearchHotWordsList().size());
				// With no history only hotWordsLayout_n is visible, so hot words go to the
				// vertical list; with history, the horizontal list is used. For example, after
				// clearHistory empties the table, the cached words are shown again as a vertical
				// list.
				if (historyList == null || historyList.size() == 0) {// 无历史记录
					Logger.e("无历史记录");
					hotWordsVerticalAdapter = new SearchHotWordsVerticalAdapter(getActivity(), r.getSearchHotWordsList(), R.layout.view_search_hotwords_vertical_item,handler);
					hotWordsListView_vertical.setAdapter(hotWordsVerticalAdapter);
				}else {// 有历史记录
					Logger.e("有历史记录");
					hotWordsHorizontalAdapter = new SearchHotWordsHorizontalAdapter(getActivity(), r.getSearchHotWordsList(), R.layout.view_search_hotwords_horizontal_item,handler);
					hotWordsListView_horizontal.setAdapter(hotWordsHorizontalAdapter);
				}
				break;
			case 2:
				Logger.e("获取热搜词失败");
				break;
			case 3:// 搜索关键字
				searchKeyword(msg.obj.toString());
				break;
			}
		}
	};
	/******************* Fragment切换相关的 *******************/
	private SearchFragmentHelper helper;
	public SearchFragment() {
	}
	/**
	 * Only this constructor sets helper and standalone; with the no-argument constructor,
	 * standalone stays false.
	 */
	@SuppressLint("ValidFragment")
	public SearchFragment(SearchFragmentHelper helper, boolean standalone){
		this.helper = helper;
		this.standalone = standalone;
	}
	/** 加载热搜词 **/
	private void loadHotWords(){
		// A failed response, or one whose result is not "1", leaves hotWordsResult null, so the
		// next call (for example on the next onResume) requests again.
		if (hotWordsResult == null) {// 还没有热搜词
			addToRequestQueue(new JsonBeanRequest<SearchHotWordsResultBean>(
					InterfaceURL.hotWordsUrl, null,
					SearchHotWordsResultBean.class,
					new Listener<SearchHotWordsResultBean>() {
						@Override
						public void onResponse(final SearchHotWordsResultBean res) {
							// Any result other than "1", including null, takes the failure path.
							if ("1".equals(res.getResult())) {// 成功
								hotWordsResult = res;
								Logger.e("成功");
								Message msg = new Message();
								msg.what = 1;
								msg.obj = hotWordsResult;
								handler.sendMessage(msg);
								
							} else {// 失败
								handler.sendEmptyMessage(2);
							}
						}
					}, new ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							Logger.e(error.getMessage());
							handler.sendEmptyMessage(2);
						}
					}));
		}else {// 已经获取过热搜词，不再重新获取
			// The cached result still goes through the handler, so the layout choice uses the
			// current historyList, just as on the network path.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = hotWordsResult;
			handler.sendMessage(msg);
		}
	}
	/**搜索商品 */
	private void searchKeyword(String keywords) {
		// A blank search still runs, with a fixed default keyword, so the product list never
		// receives an empty keyword.
		if (StringUtil.isEmpty(keywords)) {
			keywords = "电工电气";
		}
		Map<String, String> paramsMap = new HashMap<>();
		try {// 与首页链接一样，关键字URL编码后传给列表页（列表页解码后显示）
			// Only the value passed to the product list is encoded; history stores the raw
			// keyword. If encoding throws, the map has no keywords entry and the product list
			// opens without one.
			paramsMap.put("keywords", URLEncoder.encode(keywords, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SerializableMap map = new SerializableMap();
		map.setMap(paramsMap);
		// 携带参数到产品列表页GO
		Intent intent = new Intent();
		intent.setClass(getActivity(), ProductListContent.class);
		Bundle b = new Bundle();
		b.putSerializable("paramsMap",map);// 传递参数到下一级页面
		intent.putExtras(b);
		startActivity(intent);
		/** 关闭其他搜索页面 */
		helper.popAllFragments(getFragmentManager());
		// The search fragments are popped before the keyword is saved, and the input box is
		// cleared last.
		saveHistory(keywords);// 存起来
		search_inputText.setText("");
	}
	/**查询历史记录*/
	private void loadHistory(){
		// historyList is replaced by a new list on every call; the item-click listener and the
		// handler's layout choice both read it.
		historyList = new ArrayList<SearchHistoryBean>();
		SQLiteDatabase read = null;
		Cursor cursor = null;
		try {
			DatabaseHelperForSearch helper = new DatabaseHelperForSearch(getActivity(), "mmb_db");
			read = helper.getReadableDatabase();
			// s_date is stored as yyyy-MM-dd HH:mm:ss, whose text order matches time order, so
			// this string sort lists the newest search first.
			cursor = read.rawQuery("select * from SearchHistory order by s_date desc",null);
			while (cursor.moveToNext()) {
				SearchHistoryBean bean = new SearchHistoryBean();
				bean.setKeywords(cursor.getString(cursor.getColumnIndex("s_keywords")));
				bean.setDate(cursor.getString(cursor.getColumnIndex("s_date")));
				// Rows whose keyword is blank after trimming are skipped, so they are neither
				// shown nor counted as history.
				if (!StringUtil.isEmpty(bean.getKeywords().trim())) {
					historyList.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) cursor.close();
			if (read != null) read.close();
		}
		historyAdapter = new SearchHistoryAdapter(getActivity(), historyList,
				R.layout.view_search_history_item);
		// The adapter is rebuilt rather than refreshed, because historyList is a new object each
		// time.
		search_historyListView.setAdapter(historyAdapter);
		search_historyListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Message msg = new Message();
				msg.what = 3;
				// position indexes historyList directly, which matches the adapter because both
				// use the same list.
				msg.obj = historyList.get(position).getKeywords();
				handler.sendMessage(msg);
			}
		});
		/** 显示历史记录 */
		if (historyList != null && historyList.size() > 0) {
			historyWordsLayout.setVisibility(View.VISIBLE);
			fragment.setVisibility(View.VISIBLE);
			hotWordsLayout_n.setVisibility(View.GONE);
		}else {
			historyWordsLayout.setVisibility(View.GONE);
			fragment.setVisibility(View.GONE);
			hotWordsLayout_n.setVisibility(View.VISIBLE);
		}
		// Hot words are loaded only after historyList is set, because the handler's layout choice
		// depends on it.
		loadHotWords();
	}
	/**保存历史记录*/
	private void saveHistory(String keywords) {
		// Deleting first keeps each keyword once: searching an existing keyword again removes its
		// old row and inserts one with the current time, which moves it to the top of the list.
		deleteHistory(keywords);// 删除重复项目
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 系统当前时间
		ContentValues values = new ContentValues();
		values.put("s_keywords", keywords);
		values.put("s_date",sdf.format(new Date()));
		DatabaseHelperForSearch helper = new DatabaseHelperForSearch(getActivity(), "mmb_db", 1);
		SQLiteDatabase db = helper.getWritableDatabase();// 获得可写的数据库
		db.insert("SearchHistory", null, values);// 插入数据库操作
		db.close();
		helper.close();
	}
	/** 清除历史记录 */
	private void clearHistory(){
		deleteAllHistory();
		// Reloading rebuilds the empty list, switches to the no-history layout and redraws the
		// cached hot words in the vertical list.
		loadHistory();
	}
	/** 删除历史记录 */
	private boolean deleteHistory(String keywords) {
		SQLiteDatabase db = null;
		try {
			DatabaseHelperForSearch helper = new DatabaseHelperForSearch(getActivity(), "mmb_db");
			db = helper.getWritableDatabase();
			// Removes every row whose keyword matches the given text exactly; errors are printed
			// and not passed to the caller.
			db.delete("SearchHistory", "s_keywords=?",new String[] { String.valueOf(keywords) });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) db.close();
		}
		return false;
	}
	/** 删除所有历史记录 */
	private void deleteAllHistory() {
		SQLiteDatabase db = null;
		try {
			DatabaseHelperForSearch helper = new DatabaseHelperForSearch(getActivity(), "mmb_db");
			db = helper.getReadableDatabase();
			// Errors are printed and swallowed, so clearHistory reloads whatever rows remain.
			db.execSQL("delete from SearchHistory");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) db.close();
		}
	}
	
	/**
	 * This is the single click target for all four injected listeners, dispatched by view id;
	 * unknown ids do nothing.
	 */
	public void click(View v) {
		switch (v.getId()) {
		case R.id.back_btn://
			if (standalone) {// Activity加载 
				AppUtil.closeSoftInput(getActivity());// 关闭软键盘
				getActivity().finish();
			}else {// Fragment加载
				helper.popAllFragments(getFragmentManager());
			}
			break;
		case R.id.search_btn://
			// The typed text is searched as it is; an empty box becomes the default keyword inside
			// searchKeyword.
			searchKeyword(search_inputText.getText().toString());
			break;
		case R.id.search_clearHistory: clearHistory(); break;
		case R.id.search_speech:
			// The input box is passed to SpeechUtil together with the activity wrapped in a
			// WeakReference.
			new SpeechUtil(new WeakReference<Activity>(getActivity())).speech2EditText(search_inputText);
			break;
		default:
			break;
		}
	}
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		/**获取焦点，弹出软键盘*/
		search_inputText.requestFocus();
		// This runs after onCreateView, so the injected input box exists; it takes focus and the
		// soft keyboard opens so the user can type at once.
		search_inputText.requestFocusFromTouch();
		AppUtil.showSoftInput(getActivity());// 弹出软键盘
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, container,false);
		// Injection fills the view fields; they stay valid until onDestroyView resets them.
		ButterKnife.inject(this, view);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.e("----ondestroyview");
		ButterKnife.reset(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Page tracking ends here and starts in onResume, so each visible period is reported as
		// one page view.
		MobclickAgent.onPageEnd("搜索");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("搜索");
		// History is reloaded on every resume, so a keyword saved by the last search shows when
		// the user returns.
		loadHistory();
	}
}
