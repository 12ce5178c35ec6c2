/*
 * Turns a ListView into a pull-to-load list whose whole state is the header's top padding plus a
 * refreshing flag. Each move at the first row shifts that padding by the drag over PULL_RATIO. A
 * release at a padding of zero or more starts a load through the listener. While refreshing,
 * touches no longer move the header, and only stopRefresh folds it back.
 */
package com.bravavan._ui._widget.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The chat's message list. Pulling down at its top shows a header row; released past the header's
 * full height it asks the listener for older messages (onRefresh) until the caller says the first
 * message is reached (setIsAtEndMsg(true)). stopRefresh() folds the header away again.
 */
public class MsgListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RATIO = 1.8f;
    private final TextView header;
    private final int headerHeight;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean atEndMsg = false;
    private boolean refreshing = false;
    private float lastY = -1;

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉查看更多消息");
        // folded by a top padding of minus its own height
        header.measure(0, 0);
        // The measure(0, 0) above passes UNSPECIFIED specs, so this is the header's natural
        // one-line height before it is attached.
        headerHeight = header.getMeasuredHeight();
        header.setPadding(0, -headerHeight, 0, 0);
        // Passing false makes the header row unselectable; it is added in the constructor, before
        // any adapter is set.
        addHeaderView(header, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setIsAtEndMsg(boolean atEndMsg) {
        this.atEndMsg = atEndMsg;
        header.setText(atEndMsg ? "没有更多消息了" : "下拉查看更多消息");
    }

    public void stopRefresh() {
        refreshing = false;
        header.setPadding(0, -headerHeight, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives with no DOWN seen (lastY still -1) measures from itself, so
                // its delta is 0.
                if (lastY == -1)
                    lastY = ev.getRawY();
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header follows the finger only at the top of the list, and only while it is
                // partly shown or the finger goes down, so upward moves over a folded header just
                // scroll the list.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (header.getPaddingTop() > -headerHeight || deltaY > 0)) {
                    // With headerHeight 60 and padding -60, a 90 px drag gives -60 + 50 = -10,
                    // still the pull text; another 18 px gives 0 and the release text.
                    int top = Math.max(-headerHeight, header.getPaddingTop() + (int) (deltaY / PULL_RATIO));
                    header.setPadding(0, top, 0, 0);
                    if (!atEndMsg)
                        header.setText(top >= 0 ? "松开查看更多消息" : "下拉查看更多消息");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // After a load starts, the header stays fully shown until stopRefresh. Any other
                // release while idle folds it again.
                if (!refreshing && header.getPaddingTop() >= 0 && !atEndMsg && listener != null) {
                    refreshing = true;
                    header.setText("正在加载...");
                    header.setPadding(0, 0, 0, 0);
                    listener.onRefresh();
                } else if (!refreshing) {
                    header.setPadding(0, -headerHeight, 0, 0);
                }
                break;
        }
        // Every event also reaches ListView, so the list keeps scrolling under the pull.
        return super.onTouchEvent(ev);
    }
}
