/*
 * Settings menu whose rows open screens, check for a new version or log out. The version check
 * sends the current version name, and the response listener turns the answer into a handler
 * message. The handler either stores a newer release on the application object and opens
 * More_UpgradeApp, or shows the text in obj. isNewer decides what counts as newer by comparing
 * dotted numbers segment by segment.
 */
package com.bravavan._ui.p_center.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.Agreement;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.Constants;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.p_center.AppVersionRelease;
import com.bravavan.jbean.p_center.AppVersionReturnBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.AppInfoUtil;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多：关于、意见反馈、设置、检查更新、服务条款，退出登录
 */
public class More extends RootbaseFragmentActivity implements View.OnClickListener {

	/** checkAppVersionSuccess：有新版本，进入版本更新页；其余提示消息 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			if (msg.what == Constants.CheckAppVersion.checkAppVersionSuccess) {
				// The release is stored before More_UpgradeApp is started, so it is already in
				// place when that screen opens.
				MMBApplication.getInstance().versionRelease = (AppVersionRelease) msg.obj;
				startActivity(new Intent(More.this, More_UpgradeApp.class));
			} else {
				// Every other what carries a String in obj: 已是最新版本, the server's msg or 服务器异常.
				TT.showShort(More.this, msg.obj.toString());
			}
		}
	};

	/** 检查新版本：服务器的版本号比当前的高才算新版本 */
	private void checkAppVersion() {
		showLoadDialog();
		// Final so the listener can compare the server's version against it.
		final String current = AppInfoUtil.getAppVersionName(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("versionNum", current);
		addToRequestQueue(new JsonBeanRequest<AppVersionReturnBean>(InterfaceURL.appVersionUrl, params, AppVersionReturnBean.class,
				new Response.Listener<AppVersionReturnBean>() {
					@Override
					public void onResponse(AppVersionReturnBean response) {
						AppVersionRelease release = response.getAppVersion();
						// Result "1" with no release, or with a release that is not newer, is
						// treated as up to date. 0 serves as the what for every text message.
						if ("1".equals(response.getResult()) && release != null && isNewer(release.getAppVersionNum(), current)) {
							handler.sendMessage(handler.obtainMessage(Constants.CheckAppVersion.checkAppVersionSuccess, release));
						} else {
							handler.sendMessage(handler.obtainMessage(0, "1".equals(response.getResult()) ? "已是最新版本" : response.getMsg()));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						handler.sendMessage(handler.obtainMessage(0, "服务器异常"));
					}
				}));
	}

	/** 按点分的数字逐段比较，如 2.1.0 比 2.0.9 新 */
	static boolean isNewer(String version, String current) {
		// split takes a regex, so the dot is escaped.
		String[] v = version.split("\\."), c = current.split("\\.");
		for (int i = 0; i < Math.max(v.length, c.length); i++) {
			// A missing or empty segment counts as 0, and each non-digit becomes the digit 0. So
			// "2.1" equals "2.1.0", and the segment "2b" reads as 20.
			int a = i < v.length && !v[i].isEmpty() ? Integer.parseInt(v[i].replaceAll("\\D", "0")) : 0;
			int b = i < c.length && !c[i].isEmpty() ? Integer.parseInt(c[i].replaceAll("\\D", "0")) : 0;
			if (a != b)
				return a > b;
		}
		// Equal versions are not newer, so the same version leads to 已是最新版本.
		return false;
	}

	/** 退出登录：清除会员号和密码（保留账号，下次登录时带出），通知个人中心换成未登录页 */
	private void logout() {
		SystemInfo.getInstance(this).setMemberid("");
		SystemInfo.getInstance(this).setPassword("");
		Intent intent = new Intent(Constants.APP_LOGOUT_SIG);
		intent.putExtra("flag", "logout");
		// The broadcast carries flag "logout" under Constants.APP_LOGOUT_SIG for whatever listens
		// to that action.
		sendBroadcast(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mmb_h_back:
			finish();
			break;
		case R.id.more_about:
			startActivity(new Intent(this, More_About.class));
			break;
		case R.id.more_feedback:
			startActivity(new Intent(this, More_FeedBack.class));
			break;
		case R.id.more_settings:
			startActivity(new Intent(this, More_Settings.class));
			break;
		case R.id.more_upgrade:
			checkAppVersion();
			break;
		case R.id.more_agreement:
			startActivity(new Intent(this, Agreement.class));
			break;
		case R.id.more_logout:
			logout();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		setHeaderName("更多", this, true);
		// All six rows share onClick, which tells them apart by view id.
		int[] rows = {R.id.more_about, R.id.more_feedback, R.id.more_settings, R.id.more_upgrade, R.id.more_agreement, R.id.more_logout};
		for (int id : rows)
			findViewById(id).setOnClickListener(this);
	}
}
