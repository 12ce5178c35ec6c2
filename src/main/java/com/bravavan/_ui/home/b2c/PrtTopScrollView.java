/*
 * ScrollView giving a parallax effect to the first three children of its single content child.
 * onMeasure caches those children, along with the top and bottom heights, once on the first pass.
 * onScrollChanged then moves the top view at half the scroll distance and the bottom view at the
 * full distance while fading the bottom view in, so scrolling depends on a measure having happened
 * first.
 */
package com.bravavan._ui.home.b2c;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 自定义scroview -- 实现视差效果
 */
public class PrtTopScrollView extends ScrollView{

	private ViewGroup topView,middleView, bottomView ;
	private ViewGroup container;			//滚动内容的根布局
	private int topViewHeight;				//顶部开始高度
	private int bottomViewHeight;			//底部view高度
	private boolean isMeasured = false;
	// 固定使用'.'作小数点，保证 Float.parseFloat 能解析
	DecimalFormat ratioFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

	/**
	scrollView滑动距离 byY：y轴
	顶部 view ：byY/2 向上滚动
	底部 view ：byY 向上滚动
	**/

	public PrtTopScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
		super.onMeasure(wMeasureSpec, hMeasureSpec);
		if (!isMeasured) {
			container = (ViewGroup) getChildAt(0);
			
			topView = (ViewGroup) container.getChildAt(0);
			middleView = (ViewGroup) container.getChildAt(1);
			bottomView = (ViewGroup) container.getChildAt(2);

			//顶部view高度
			topViewHeight = topView.getMeasuredHeight();
			//底部view高度
			bottomViewHeight = bottomView.getMeasuredHeight();

			isMeasured = true;
		}
	}

	// setTranslationY/setAlpha 需要 API 11
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onScrollChanged(int scrollX, int byY, int oldScrollX, int oldScrollY){
		super.onScrollChanged(scrollX, byY, oldScrollX, oldScrollY);
		// Integer division: a scroll of 101 moves the top view by 50.
		topView.setTranslationY(byY / 2);									//顶部视差滚动
		bottomView.setTranslationY(byY);									//底部跟随滚动
		// Alpha is byY divided by the top height minus the bottom height, rounded to two places:
		// with heights 600 and 100, a scroll of 250 gives 0.50.
		bottomView.setAlpha(Float.parseFloat(
				ratioFormat.format((float)byY/(topViewHeight-bottomViewHeight)))); // 底部透明度
	}
}
