/*
 * Shows a countdown for a product activity, measured on the server's clock, and tells the host
 * page when the activity opens and when it ends. onActivityCreated fixes the offset between server
 * time and the device's elapsed-time clock and then runs tick. tick redraws the text and posts
 * itself on the text view again every second. It sends 242 to the host handler once, when the
 * start is crossed, and 243 when the end has passed, after which it stops.
 */
package com.bravavan._ui.home.b2c;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.product.productdetails.ProductDetailsResultBean;
import com.bravavan.jbean.product.productdetails.SalesActivity;
import com.bravavan.utils.FragmentHelper;

/**
 * 活动商品倒计时。Counts down on the server's clock (sysDate of the detail answer) to the
 * activity's start, then to its end. When the start is reached it posts 242 to the host handler
 * (rush buying opens), when the end is reached 243 (activity over).
 */
public class PrtFragmentAttr_Timer extends RootBaseFragment {

	private FragmentHelper fragmentHelper;
	private Handler handler;
	private ProductDetailsResultBean productDetails;
	private SalesActivity actInfo;
	TextView timerText;

	/** Server time minus this device's elapsed-time clock, taken when the answer is bound. */
	private long serverOffset;
	/**
	 * Makes sure 242 is sent at most once per fragment, even though tick sees the running activity
	 * once every second.
	 */
	private boolean started;

	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Example: with sysDate 1,000,000 and elapsedRealtime 400 at binding, the offset is
			// 999,600. One second later elapsedRealtime is 1,400, so now is 1,001,000. Changes to
			// the device's wall clock do not move the count.
			long now = SystemClock.elapsedRealtime() + serverOffset;
			long start = actInfo.getStartDate().getTime();
			long end = actInfo.getEndDate().getTime();
			if (now < start) {
				timerText.setText("距开始 " + formatLeft(start - now));
			} else if (now <= end) {
				// A page bound before the start sends 242 on the first tick after the start. A
				// page bound inside the activity never sends it.
				if (!started) {
					started = true;
					handler.sendEmptyMessage(242);
				}
				timerText.setText("距结束 " + formatLeft(end - now));
			} else {
				timerText.setText("活动已结束");
				// The return skips the reschedule, so 243 is sent once and the loop ends. A page
				// bound after the end sends it on the very first run.
				handler.sendEmptyMessage(243);
				return;
			}
			// The tick is posted on the text view, so it runs on the UI thread, and onDestroyView
			// can cancel it through the same view.
			timerText.postDelayed(this, 1000);
		}
	};

	public PrtFragmentAttr_Timer(FragmentHelper _fragmentHelper, Handler _handler,
			ProductDetailsResultBean _productDetails, SalesActivity _actInfo) {
		this.fragmentHelper = _fragmentHelper;
		this.handler = _handler;
		this.productDetails = _productDetails;
		this.actInfo = _actInfo;
	}

	/**
	 * Rounds down to whole seconds. For example, 90,061,000 ms is 90,061 s, which gives 1天1时1分1秒.
	 * Below one day the day part is 0.
	 */
	static String formatLeft(long millis) {
		long seconds = millis / 1000;
		return (seconds / 86400) + "天" + (seconds / 3600 % 24) + "时" + (seconds / 60 % 60) + "分"
				+ (seconds % 60) + "秒";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.b2c_product_details_fragment_attr_timer, null);
		timerText = (TextView) view.findViewById(R.id.prt_timer_text);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before the first tick, which reads the offset.
		serverOffset = productDetails.getSysDate().getTime() - SystemClock.elapsedRealtime();
		// The page was bound as "started" when the server time already lay inside the activity.
		started = productDetails.getSysDate().getTime() >= actInfo.getStartDate().getTime();
		// The first call draws the text at once instead of a second later, and starts the
		// repeating loop.
		tick.run();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Without this the loop would keep posting itself after the view is gone.
		timerText.removeCallbacks(tick);
	}
}
