/*
 * A footer row with a progress bar, a text label and a retry button, switched among four display
 * states by setStatus. It starts in state 1, and one click listener receives taps both on the
 * whole footer and on its retry button.
 */
package com.bravavan._ui.home.b2c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravavan.R;

public class FooterView extends LinearLayout {
    private Context context;
    private ProgressBar progressBar;
    private TextView label;
    private Button retryButton;
    /**
     * 0 hidden, 1 idle label, 2 loading with progress bar, 3 failed with retry button; values
     * outside 0 to 3 are stored but change no view.
     */
    private int status;
    View.OnClickListener clickListener;

    public FooterView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaches the inflated layout to this view so findViewById below can search it; it must
        // run before setStatus, which touches the three children.
        LayoutInflater.from(context)
                .inflate(R.layout.footer_view, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        label = (TextView) findViewById(R.id.label);
        retryButton = (Button) findViewById(R.id.button);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set later through
                // setOnClickListener still receives retry taps.
                if (null != clickListener) {
                    clickListener.onClick(v);
                }
            }
        });
        setStatus(1);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Registering it on the footer as well makes a tap anywhere on the footer behave like the
        // retry button.
        super.setOnClickListener(this.clickListener);
    }

    /**
     * 设置当前状态
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 0: {
                // Only the footer is hidden; its children keep their last visibility until another
                // status sets them.
                this.setVisibility(View.GONE);
                break;
            }
            case 1: {
                progressBar.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                label.setVisibility(View.VISIBLE);
                label.setText("加载更多");
                this.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                label.setVisibility(View.VISIBLE);
                label.setText("正在加载...");
                this.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                progressBar.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                label.setText("网络连接有问题");
                this.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
