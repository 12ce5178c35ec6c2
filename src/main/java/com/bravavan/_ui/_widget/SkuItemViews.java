/*
 * Builds one TextView per value in setData, tagged with its index, and keeps a single selected
 * index that refreshStates turns into colours: orange for selected, dark text for normal, light
 * grey text for disabled. Taps and setSelectedItem both go through select(), which reports the new
 * index to the listener, or -1 when the selection is cleared. onMeasure and onLayout wrap the tags
 * into lines by the same rule and must stay in step.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One attribute group of the SKU picker: its values as tags wrapped over lines. A tap selects a
 * value (a tap on the selected one clears it) and tells the listener; values that the other
 * group's choice rules out (setNewData) are greyed and can't be tapped until enableAll().
 */
public class SkuItemViews extends ViewGroup implements View.OnClickListener {

    public interface OnSelectListener {
        void onSelect(int pos);
    }

    private OnSelectListener onSelectListener;
    private List<String> data;
    private int selected = -1;
    private final int spacing;

    public SkuItemViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(List<String> data) {
        this.data = data;
        // A new data list clears the selection without a listener call.
        selected = -1;
        removeAllViews();
        int pad = spacing;
        for (int i = 0; i < data.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(data.get(i));
            item.setTag(i);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(this);
            addView(item);
        }
        refreshStates();
    }

    /** Keeps only the given values selectable; a selected value that is ruled out is cleared. */
    public void setNewData(List<String> allowed) {
        // Children are matched to values by index, which holds because setData built them in list
        // order, so setData must have run first. Duplicate values share one enabled state.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setEnabled(allowed.contains(data.get(i)));
        // A selection that has been ruled out is dropped here without telling the listener.
        if (selected >= 0 && !getChildAt(selected).isEnabled())
            selected = -1;
        refreshStates();
    }

    public void enableAll() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setEnabled(true);
        refreshStates();
    }

    /** Selects the value as a tap would, telling the listener; an unknown value changes nothing. */
    public void setSelectedItem(String item) {
        // indexOf picks the first of duplicate values, and the value is selected even if its tag
        // is disabled.
        if (data == null || !data.contains(item))
            return;
        select(data.indexOf(item));
    }

    public String getSelectedItem() {
        // An empty string stands for no selection.
        return selected >= 0 ? data.get(selected) : "";
    }

    @Override
    public void onClick(View v) {
        // The tag is the index set in setData. Disabled tags get no click, because Android
        // performs no click on a disabled view.
        int pos = (Integer) v.getTag();
        select(pos == selected ? -1 : pos);
    }

    private void select(int pos) {
        selected = pos;
        refreshStates();
        if (onSelectListener != null)
            onSelectListener.onSelect(pos);
    }

    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == selected);
            if (i == selected) {
                item.setBackgroundColor(Color.rgb(0xFF, 0x66, 0x00));
                item.setTextColor(Color.WHITE);
            } else {
                item.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                item.setTextColor(item.isEnabled() ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xBB, 0xBB, 0xBB));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit every tag stays on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test puts a tag wider than the line on a line of its own rather than
            // leaving an empty line before it. Example: width 300, spacing 16 and three tags of
            // 120 each. The first two end at 256; the third would end at 392, so it starts a new
            // line at y = line height + 16.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // Subtracting spacing leaves out the gap after the last tag on the line.
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This must match the wrap test in onMeasure, or tags are placed outside the measured
            // height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
