/*
 * Lists cancel reasons as single-choice rows with a check icon, and shows a text input only when
 * the last reason is the selected one, so the user can type a custom reason. The selection changes
 * only through setSelectedPosition and is read back with getSelectedPosition; the adapter never
 * changes it, so the caller must refresh the list after setting it. Typed text lives in
 * customReason rather than in the views, because rows are reused and an EditText may move to
 * another position.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavan.R;

public class P_CancelOrder_Reason_ListAdapter extends BaseAdapter {

    private String[] reasons = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Scratch slot for the getView call in progress; it has no meaning between calls.
     */
    private ViewHolder holder;
    /**
     * Starts on the first reason.
     */
    private int selectedPosition = 0;
    /**
     * Text typed into the last reason's input, kept apart from the recycled rows.
     */
    private String customReason = "";


    public P_CancelOrder_Reason_ListAdapter(Context context, String[] reasons) {
        this.context = context;
        this.reasons = reasons;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the text typed into the last reason's input.
     */
    public String getCustomReason() {

        return customReason;
    }

    public void setSelectedPosition(int index) {
        selectedPosition = index;
    }


    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return reasons.length;

    }

    @Override
    public Object getItem(int pos) {
        return reasons[pos];

    }

    @Override
    public long getItemId(int pos) {
        return pos;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, and the watcher below is attached only here, once for
            // each new view.
            convertView = inflater.inflate(R.layout.view_item_p_order_cancel_reason_item, null);

            holder = new ViewHolder();

            holder.icon = (ImageView) convertView
                    .findViewById(R.id.view_item_p_order_cancel_reason_item_icon_iv);
            holder.title = (TextView) convertView
                    .findViewById(R.id.view_item_p_order_cancel_reason_item_title_tv);
            holder.input = (EditText) convertView.findViewById(R.id.view_item_p_order_cancel_reason_item_content_et);
            // The watcher reads bound.position when text changes, not when it was added, so after
            // reuse it follows whatever position the row shows now.
            final ViewHolder bound = holder;
            holder.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the last reason's input is saved; text typed while the row shows any
                    // other position is dropped.
                    if (bound.position == getCount() - 1) {
                        customReason = s.toString();
                    }
                }
            });
            convertView.setTag(holder);
        }

        // Must be set before the setText below, since setText fires afterTextChanged, and the
        // watcher needs the new position to decide whether to save.
        holder.position = position;
        // setText runs only when the text differs, so rebinding the row while the user types does
        // not replace the text and move the cursor.
        if (position == getCount() - 1
                && !customReason.equals(holder.input.getEditableText().toString())) {
            holder.input.setText(customReason);
        }
        holder.title.setText(reasons[position]);
        // 如果是当前选中项，要选中效果
        if (position == selectedPosition) {
            holder.icon.setImageResource(R.drawable.ic_checked);

            // The input appears only when the selected reason is the last one.
            if (position == getCount() - 1) {
                holder.input.setVisibility(View.VISIBLE);
            } else {
                holder.input.setVisibility(View.GONE);
            }
        } else {
            holder.icon.setImageResource(R.drawable.ic_no_checked);
            holder.input.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        ImageView icon;
        TextView title;
        EditText input;
        /**
         * Starts at -1 so the watcher saves nothing before the first bind.
         */
        int position = -1;

    }


}
