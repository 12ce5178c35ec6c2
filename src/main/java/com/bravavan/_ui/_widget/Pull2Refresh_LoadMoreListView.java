/*
 * A ListView that keeps a header hidden above the first row for pull-to-refresh and adds a footer
 * that asks for more rows when the list reaches its end, reporting both through OnRefreshListener
 * and OnLoadMoreListener. Touch events drive the header state: a drag from the top reveals the
 * header by one third of the finger travel and turns the arrow, and releasing past the header's
 * height enters REFRESHING and calls onRefresh until refreshComplete hides it again. Scroll-state
 * callbacks detect the last row at rest and either call onLoadMore or show a tap prompt, and
 * loadMoreComplete resets the footer. The two features block each other: loading is skipped while
 * refreshing when refresh is enabled, and pulls pass straight to the ListView while the footer is
 * LOADING. An optional floating button is hidden or shown from a scroll offset estimated from the
 * first child's height.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.fab.mFloatingActionButton;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 可以下拉刷新、自动加载更多的自定义控件
 */
public class Pull2Refresh_LoadMoreListView extends ListView implements
		AbsListView.OnScrollListener {

	/**
	 * When false, every load trigger is ignored and the footer is removed at the next scroll-state
	 * change; setCanLoadMore and setOnLoadListener turn it on.
	 */
	boolean		canLoadMore							= false;

	/**
	 * When false, onTouchEvent hands every event straight to ListView, so the header never moves.
	 */
	boolean		canRefresh							= false;

	private LayoutInflater						inflater;

	private LinearLayout								headerView;
	private RotateAnimation						rotateUp, rotateDown;
	private ImageView									headerArrow;
	private TextView										headerText;
	private ProgressBar								headerProgress;
	/**
	 * Holds a HeaderState value; addHeader starts it at DONE (3).
	 */
	int headerState;
	private View				footerView;
	private ProgressBar					footerProgress;
	private TextView						footerText;
	/**
	 * Holds a FooterState value; LOADING blocks further load requests and pull gestures until
	 * loadMoreComplete resets it.
	 */
	int footerState;

	/**
	 * Measured once in addHeader; it is both the hidden offset and the pull distance needed to
	 * reach the refresh threshold.
	 */
	private int					headerHeight;
	private int									headerWidth;
	private int													touchStartY;

	private boolean							isTracking;
	/**
	 * Set when the pull passes the header height; cleared on release or by the next PULLTOREFRESH
	 * update.
	 */
	private boolean							reachedThreshold;
	private boolean	contentOverflowing;

	private OnRefreshListener						refreshListener;
	private OnLoadMoreListener						loadMoreListener;

	private int									firstVisibleItem;
	private int									lastVisibleItem;
	/**
	 * Both lastVisibleItem and this are reduced by 2, so they are equal exactly when the last
	 * adapter row, footer included, is on screen.
	 */
	private int									lastTotalIndex;

	private boolean								autoLoadMore						= true;

	private boolean							moveToFirstItemAfterRefresh	= false;

	/**
	 * The field initializer runs after the View super constructor and before init, so the bitmap
	 * is ready when addHeader sets it.
	 */
	final Bitmap									arrowBitmap							= BitmapFactory
																													.decodeResource(
																															getResources(),
																															R.drawable.comm_refresher_bar);

	public Pull2Refresh_LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public Pull2Refresh_LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Pull2Refresh_LoadMoreListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 除法
	 * @param dividend 被除数
	 * @param divisor	 除数
	 * @return	值
	 */
	private String formatRatio(Object dividend, Object divisor) {
		// Both values go through String.valueOf, so boxed ints work; for 30 and 60 the quotient is
		// 0.50, formatted as "0.5". A zero divisor makes divide throw ArithmeticException.
		BigDecimal b1 = new BigDecimal(String.valueOf(dividend));
		BigDecimal b2 = new BigDecimal(String.valueOf(divisor));
		int scale = 2;
		BigDecimal result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
		// US symbols keep '.' as the decimal point, so Double.parseDouble in onTouchEvent can read
		// the result whatever the device locale.
		DecimalFormat df = new DecimalFormat("###,###.###",
				DecimalFormatSymbols.getInstance(Locale.US));
		String ratio = df.format(Double.valueOf(result.toString())).toString();
		return ratio;
	}

	/*
	 * 初始化旋转动画
	 */
	private void initRotateAnimations(int rotateDuration) {
		// A non-positive duration falls back to 250 ms; init passes 0, so the default is used
		// here.
		if (rotateDuration <= 0) {
			rotateDuration = 250;
		}

		Interpolator interpolator = new LinearInterpolator();

		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(interpolator);
		rotateUp.setDuration(rotateDuration);
		// Fill-after keeps the arrow at its end angle instead of snapping back.
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(interpolator);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	/*
	 * 初始化控件
	 */
	private void init(Context context) {
		setCacheColorHint(context.getResources()
				.getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		// The header is added in the constructor, so it comes before any setAdapter call, as older
		// platform versions require.
		addHeader();
		setOnScrollListener(this);
		initRotateAnimations(0);
	}

	/*
	 * 测量HeaderView宽度与高度
	 */
	private void measureView(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A zero parent spec leaves the header's width unconstrained.
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height;
		int tempHeight = p.height;
		if (tempHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(tempHeight,
					MeasureSpec.EXACTLY);
		} else {
			// Non-positive heights such as WRAP_CONTENT are measured UNSPECIFIED, so the header
			// reports its natural height.
			height = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		v.measure(width, height);
	}

	private int													lastScrollOffset;

	private int													scrollThreshold;

	private int lastFirstVisible;

	/**
	 * 如果列表的显示已经刷新到稳定，想要使用数值来判定上下滑动操作，非常可能会出现误判。
	 * 如果item的高度不一致，还可能失败的一塌糊涂，此方法用于判断上下滑动。 
	 * @param currentScrollOffset
	 *          The current vertical scroll offset of this listview.
	 * @return Whether the scroll direction is upward. true for up ;false for
	 *         down.
	 */
	private boolean updateScrollDirection(int currentScrollOffset) {
		// The offset grows as the list moves toward later rows; true here makes onScroll hide the
		// button.
		boolean toUp = currentScrollOffset > lastScrollOffset;
		lastScrollOffset = currentScrollOffset;
		return toUp;
	}

	/**
	 * @return Whether the first visible item is the same as last time.
	 */
	private boolean updateFirstVisible(int currentFirstVisible) {
		// Returns true only when the first row is the same as on the last call; the offset
		// estimate jumps when that row changes, so direction is judged only within one row.
		boolean unchanged = currentFirstVisible == lastFirstVisible;
		lastFirstVisible = currentFirstVisible;
		return unchanged;
	}

	public	int scrollOffset;

	/**
	 * 要求滑动超过特定的阈值才算一次有效的滑动
	 * @return 是否滚动了超出阈值
	 */
	private boolean updateOffset(int currentScrollOffset) {
		// The baseline moves only once the gap exceeds the threshold, so small steps add up: with
		// threshold 4 and baseline 100, offsets 102 and 103 are ignored and 105 counts and becomes
		// the new baseline. Before the first scroll-state change the threshold is 0.
		boolean scrolledOutThreshold = Math
				.abs(scrollOffset - currentScrollOffset) > scrollThreshold;
		if (scrolledOutThreshold) {
			scrollOffset = currentScrollOffset;
		}
		return scrolledOutThreshold;
	}

	private mFloatingActionButton							fabButton							= null;

	/*
	 * 添加头部刷新栏
	 */
	private void addHeader() {
		headerView = (LinearLayout) inflater.inflate(
				R.layout.comm_refresher_header_view, null);

		headerArrow = (ImageView) headerView
				.findViewById(R.id.pull_to_refresh_image);
		headerArrow.setImageBitmap(arrowBitmap);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_text);

		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A negative top padding equal to the measured height pushes the whole header above the
		// list's top edge.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
		// Added as not selectable, so taps on the header are not reported as item clicks.
		addHeaderView(headerView, null, false);
		headerState = 3;
	}

	/*
	 * 添加底部加载提示
	 */
	private void addFooter() {
		footerView = inflater.inflate(R.layout.comm_refresher_footer_view,
				null);
		footerView.setVisibility(View.VISIBLE);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.load_more_progress);
		footerText = (TextView) footerView.findViewById(R.id.load_more_text);
		// This is the manual trigger used in tap mode; it keeps the same gates as automatic
		// loading: no request while loading or, with refresh enabled, while refreshing.
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!canLoadMore
						|| footerState == FooterState.LOADING) {
					return;
				}
				if (canRefresh) {
					if (headerState == HeaderState.REFRESHING) {
						return;
					}
					footerState = FooterState.LOADING;
					notifyLoadMore();
				} else {
					if (footerState == FooterState.LOADING) {
						return;
					}
					footerState = FooterState.LOADING;
					notifyLoadMore();
				}
			}
		});
		addFooterView(footerView);
		// The initial footer state follows autoLoadMore at the time the footer is added; a later
		// change shows only after loadMoreComplete or the next bottom check.
		if (autoLoadMore) {
			footerState = FooterState.NORMAL;
		} else {
			footerState = FooterState.TAPTOLOAD;
		}
	}

	private int computeScrollOffset() {
		int scrollOffset = 0;
		if (getChildAt(0) != null) {
			View firstChild = getChildAt(0);
			// Assumes every row is as tall as the first visible child: height 100, position 3 and
			// top -40 give 340.
			scrollOffset = firstChild.getHeight()
					* getFirstVisiblePosition() - firstChild.getTop();
		}
		return scrollOffset;
	}

	/*
	 * 更新底部加载提示
	 */
	private void updateFooter() {
		if (!canLoadMore) {
			return;
		}
		switch (footerState) {
			// LOADING shows the text and spinner but leaves the footer's own visibility as it is.
			case FooterState.LOADING:
				if (!footerText.getText().equals(
						R.string.comm_refresh_hint_loadmore_loading)) {
					footerText.setText(R.string.comm_refresh_hint_loadmore_loading);
					footerText.setVisibility(View.VISIBLE);
					footerProgress.setVisibility(View.VISIBLE);
				}
				break;
			case FooterState.TAPTOLOAD:
				footerText.setText(R.string.comm_refresh_hint_loadmore_taptoload);
				footerText.setVisibility(View.VISIBLE);
				footerProgress.setVisibility(View.GONE);
				footerView.setVisibility(View.VISIBLE);
				break;
			case FooterState.NORMAL:
				footerText.setText(R.string.comm_refresh_hint_loadmore_normal);
				footerText.setVisibility(View.VISIBLE);
				footerProgress.setVisibility(View.GONE);
				footerView.setVisibility(View.VISIBLE);
				break;
		}
	}

	/*
	 * 更改头部刷新状态
	 */
	private void updateHeader() {
		// Only adjusts the header views; callers set headerState first.
		switch (headerState) {
			case HeaderState.NORMAL:
				headerArrow.setVisibility(View.VISIBLE);
				headerProgress.setVisibility(View.GONE);
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(R.string.comm_refresh_hint_starttorefreshOnNormal);
				break;

			case HeaderState.PULLTOREFRESH:
				headerProgress.setVisibility(View.GONE);
				headerText.setVisibility(View.VISIBLE);
				headerArrow.setVisibility(View.VISIBLE);
				if (reachedThreshold) {
					reachedThreshold = false;
					headerText.setText(R.string.comm_refresh_hint_starttorefreshPullToRefresh);
				} else {
					headerText.setText(R.string.comm_refresh_hint_starttorefreshPullToRefresh);
				}
				break;
			case HeaderState.REFRESHING:
				// Zero padding shows the whole header for as long as the refresh runs.
				headerView.setPadding(0, 0, 0, 0);
				headerProgress.setVisibility(View.VISIBLE);
				headerArrow.setVisibility(View.GONE);
				headerText.setText(R.string.comm_refresh_hint_starttorefreshIsRefreshing);
				break;
			case HeaderState.DONE:
				// Hides the header again; the arrow is left as it is and made visible again by
				// NORMAL or PULLTOREFRESH.
				headerView.setPadding(0, -1 * headerHeight, 0, 0);

				headerProgress.setVisibility(View.GONE);
				headerText.setText(R.string.comm_refresh_hint_starttorefreshPullToRefresh);
				break;
		}
	}

	/*
	 * 通知刷新listener
	 */
	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/*
	 * 通知加载更多listener
	 */
	final void notifyLoadMore() {
		// With no listener nothing is shown, and a footerState of LOADING set by the caller stays
		// in place.
		if (loadMoreListener != null) {
			footerText.setText(R.string.comm_refresh_hint_loadmore_loading);
			footerText.setVisibility(View.VISIBLE);
			footerProgress.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}

	/*
	 * 下拉刷新完成，由listener调用，更新数据
	 */
	public void refreshComplete() {
		// The refresh listener must call this after onRefresh; until then REFRESHING blocks new
		// pulls and, with refresh enabled, load-more.
		if (moveToFirstItemAfterRefresh) {
			this.setSelection(0);
		}
		headerState = 3;
		updateHeader();
	}

	/*
	 * 加载更多完成，由listener调用，更新数据
	 */
	public void loadMoreComplete() {
		// The reset uses the current autoLoadMore value, so a setAutoLoadMore change takes effect
		// here.
		if (autoLoadMore) {
			footerState = FooterState.NORMAL;
		} else {
			footerState = FooterState.TAPTOLOAD;
		}
		updateFooter();
	}

	/*
	 * 删掉底部“加载更多”view
	 */
	public void removeFooter() {
		removeFooterView(footerView);
	}

	/*
	 * 恢复底部“加载更多”view
	 */
	public void restoreFooter() {
		// Re-adds the footer only when none is attached; footerView exists only once addFooter has
		// run.
		if (getFooterViewsCount() == 0) {
			addFooterView(footerView);
		}
	}

	/*
	 * 重载滚动事件
	 * 
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget
	 * .AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Example: 22 rows (header, 20 items, footer) with first 15 and 7 visible gives 20, which
		// equals 22 - 2, meaning the bottom is reached.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
		lastTotalIndex = totalItemCount - 2;
		if (totalItemCount > visibleItemCount) {
			contentOverflowing = true;
		} else {
			contentOverflowing = false;
		}
		if (fabButton != null) {
			int currentItem = computeScrollOffset();
			// The && short-circuits, so updateOffset runs only while the first visible row is
			// unchanged.
			if (updateFirstVisible(firstVisibleItem)
					&& updateOffset(currentItem)) {

				boolean shouldHide = updateScrollDirection(currentItem);
				if (shouldHide) {
					fabButton.hide();
				} else {
					fabButton.show();
				}
			}
		}
	}

	/*
	 * 重载滚动状态改变事件
	 * 
	 * @see
	 * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
	 * .widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The threshold is read again at every scroll-state change.
		scrollThreshold = view.getContext().getResources()
				.getDimensionPixelOffset(
						R.dimen.fab_scroll_threshold);
		// The visibility check means the footer is hidden and removed once, and bottom detection
		// is skipped while loading is disabled.
		if (!canLoadMore) {
			if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
				footerView.setVisibility(View.GONE);
				removeFooterView(footerView);
			}
			return;
		}
		if (lastVisibleItem == lastTotalIndex 
				&& scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// 已经到底
			if (footerState == FooterState.LOADING) {
				return;
			}
			// In tap mode, reaching the bottom only shows the prompt; the footer's click handler
			// does the loading.
			if (autoLoadMore) {
				if (canRefresh) {
					if (headerState == HeaderState.REFRESHING) {
						return;
					}
					footerState = FooterState.LOADING;
					notifyLoadMore();
					updateFooter();
				} else {
					footerState = FooterState.LOADING;
					notifyLoadMore();
					updateFooter();
				}
			} else {
				footerState = FooterState.TAPTOLOAD;
				updateFooter();
			}
		}
	}

	/*
	 * 重载触摸事件
	 * 
	 * @see android.widget.ListView#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canRefresh) {
			return super.onTouchEvent(event);
		}
		// While a load is in progress the pull gesture is ignored and plain scrolling continues.
		if (canLoadMore) {
			if (footerState == FooterState.LOADING) {
				return super.onTouchEvent(event);
			}
		}
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts only when the header row is the first visible item, so pulls
				// from mid-list do nothing.
				if (firstVisibleItem == 0) {
					if (!isTracking) {
						isTracking = true;
						touchStartY = (int) event.getY();
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				// A release before the threshold hides the header. A release in NORMAL, the state
				// reached past the threshold, starts the refresh. The first branch sets DONE, so
				// it can never fall into the second on the same release.
				if (headerState == HeaderState.PULLTOREFRESH) {
					headerState = 3;
					updateHeader();
				}
				if (headerState == HeaderState.NORMAL) {
					headerState = 2;
					updateHeader();
					notifyRefresh();
				}
				isTracking = false;
				reachedThreshold = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int currentY = (int) event.getY();
				if (!isTracking) {
					if (firstVisibleItem == 0) {
						isTracking = true;
						touchStartY = currentY;
					}
				}
				// Drags during a refresh, or before tracking began, go straight to the ListView.
				if (headerState == HeaderState.REFRESHING || !isTracking
						|| headerState == 4) {
					return super.onTouchEvent(event);

				}

				if (headerState == HeaderState.NORMAL) {
					// 正常状态
					setSelection(0);
					// Finger travel counts at one third: with headerHeight 60, a 150 px pull gives
					// 50, below 60, so the state falls back to PULLTOREFRESH; pulling back to or
					// above the start gives DONE.
					if (((currentY - touchStartY) / 3 < headerHeight)
							&& (currentY - touchStartY > 0)) {
						headerState = 1;
						updateHeader();
					} else if (currentY - touchStartY <= 0) {
						headerState = 3;
						updateHeader();
					}
				}
				if (headerState == HeaderState.PULLTOREFRESH) {
					// 下拉状态
					setSelection(0);
					// With headerHeight 60, a 180 px pull gives 60 ≥ 60, so the state becomes
					// NORMAL and a release will refresh.
					if ((currentY - touchStartY) / 3 >= headerHeight) {
						headerState = 0;
						reachedThreshold = true;
						updateHeader();
					} else if (currentY - touchStartY <= 0) {
						headerState = 3;
						updateHeader();
					}
				}
				// done状态
				if (headerState == HeaderState.DONE) {
					// From the idle hidden state, any downward drag begins a pull.
					if (currentY - touchStartY > 0) {
						headerState = 1;
						updateHeader();
					}
				}
				// 更新headView的size
				if (headerState == HeaderState.PULLTOREFRESH) {
					System.out
							.println(arrowBitmap.getWidth() + "---"
									+ arrowBitmap.getHeight());
					Matrix matrix = new Matrix();
					matrix.setScale(1f, 1f);
					matrix.postTranslate(arrowBitmap.getWidth() / 2,
							arrowBitmap.getHeight() / 2);
					// The angle is the pull ratio times 360, negated: a 90 px pull gives 30/60 =
					// 0.5, turning the arrow -180° about its centre.
					matrix.setRotate(
							-Float.parseFloat(
									"" + Double.parseDouble(this.formatRatio(
											((currentY - touchStartY) / 3),
											Integer.valueOf(headerHeight)))
									* 360.0), arrowBitmap.getWidth() / 2,
							arrowBitmap.getHeight() / 2);
					headerArrow.setImageMatrix(matrix);
					// The header is revealed as far as the damped pull: a 90 px pull with height
					// 60 gives padding -60 + 30 = -30, half shown.
					headerView.setPadding(0,
							-1 * headerHeight + (currentY - touchStartY) / 3,
							0, 0);
				}

				// Past the threshold the padding goes above zero, so the header keeps following
				// the finger.
				if (headerState == HeaderState.NORMAL) {
					headerView.setPadding(0,
							-1 * headerHeight + (currentY - touchStartY) / 3,
							0, 0);
				}
				break;
		}
		// Every event still reaches ListView, so normal scrolling continues alongside the header
		// handling.
		return super.onTouchEvent(event);
	}

	/*
	 * 设置适配器
	 */
	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	/*
	 * 设置是否自动加载更多
	 */
	public void setAutoLoadMore(boolean autoLoadMore) {
		// Does not change footerState at once; the new mode applies at the next bottom check or
		// loadMoreComplete.
		this.autoLoadMore = autoLoadMore;
	}

	/*
	 * 设置随滚动显示或隐藏的悬浮按钮
	 */
	public void setButton(mFloatingActionButton fabButton) {
		this.fabButton = fabButton;
	}

	/*
	 * 设置是否可以加载更多
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		// The footer is added lazily, and only when none is attached. Turning loading off does not
		// remove it here; that happens at the next scroll-state change.
		if (this.canLoadMore && getFooterViewsCount() == 0) {
			addFooter();
		}
	}

	/*
	 * 设置是否可以刷新
	 */
	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/*
	 * 设置刷新后是否滚动到首项
	 */
	public void setMoveToFirstItemAfterRefresh(
			boolean moveToFirstItemAfterRefresh) {
		this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
	}

	/*
	 * 设置加载更多listener
	 */
	public void setOnLoadListener(OnLoadMoreListener loadMoreListener) {
		// A null listener is ignored and keeps the existing one; a non-null one also enables
		// load-more and adds the footer.
		if (loadMoreListener != null) {
			this.loadMoreListener = loadMoreListener;
			this.canLoadMore = true;
			if (this.canLoadMore && getFooterViewsCount() == 0) {
				addFooter();
			}
		}
	}

	/*
	 * 设置刷新时监听
	 */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		// A null listener is ignored; a non-null one also enables pull-to-refresh.
		if (refreshListener != null) {
			this.refreshListener = refreshListener;
			this.canRefresh = true;
		}
	}

	/*
	 * 刷新Listener
	 */
	public interface OnRefreshListener {
		public void onRefresh();
	}

	/*
	 * 加载更多Listener
	 */
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	/*
	 * 头部刷新提示状态
	 */
	private interface HeaderState {
		/**
		 * NORMAL is entered only once the pull passes the header height; releasing in it starts
		 * the refresh.
		 */
		int NORMAL = 0;
		int PULLTOREFRESH = 1;
		int REFRESHING = 2;
		/**
		 * DONE is the idle state with the header hidden, used at start and after refreshComplete.
		 */
		int DONE = 3;
	}

	/*
	 * 底部加载更多状态
	 */
	private interface FooterState {
		int LOADING = 1;
		int TAPTOLOAD = 2;
		int NORMAL = 3;
	}
}
