/*
 * Shows a cancelable dialog that offers a reminder for a sale item, with a title, a sale price and
 * a struck-through market price. The constructor inflates the content view and stores the three
 * strings. onCreate fills the text views, wires the two buttons and loads both animations. show
 * then attaches the view and adjusts the window's input flags. Either button plays the exit
 * animation, whose end listener hides the view and then cancels the dialog; only the submit button
 * also notifies the caller's Handler.
 */
package com.bravavan._ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui.cart.OptAnimationLoader;

public class ActivityWarnDialog extends AlertDialog implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    /**
     * Inflated once in the constructor so it already exists when onCreate fills it and when show
     * attaches it with setContentView.
     */
    View contentView;

    /**
     * Both sets are loaded in onCreate; the enter set runs on every onStart and the exit set after
     * either button press.
     */
    private AnimationSet enterAnimation;
    private AnimationSet exitAnimation;

    private String title;
    private String seckillPrice;
    private String marketPrice;

    public ActivityWarnDialog(Context context, Handler handler, String title, String seckillPrice, String marketPrice) {
        super(context, R.style.dialog_quick_argument);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.handler = handler;

        this.title = title;
        this.seckillPrice = seckillPrice;
        this.marketPrice = marketPrice;

        inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the view is attached to the dialog window later, in
        // show.
        contentView = inflater.inflate(R.layout.dialog_for_activity_warn, null);
    }

    private void startExitAnimation() {
        contentView.startAnimation(exitAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_for_activity_warn_submit:
                // Message 250 is sent before the exit animation starts, so the caller is told even
                // though the dialog is cancelled straight afterwards; in Html5 this what-code
                // starts the reminder request.
                handler.sendEmptyMessage(250);
                startExitAnimation();
                break;

            case R.id.dialog_for_activity_warn_close:
                startExitAnimation();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView) contentView.findViewById(R.id.dialog_for_activity_warn_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.dialog_for_activity_warn_seckill_price)).setText("秒杀价：￥" + seckillPrice);
        ((TextView) contentView.findViewById(R.id.dialog_for_activity_warn_market_price)).setText("市场价：" + marketPrice);
        ((TextView) contentView.findViewById(R.id.dialog_for_activity_warn_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        contentView.findViewById(R.id.dialog_for_activity_warn_submit).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_for_activity_warn_close).setOnClickListener(this);

        //动画加载
        enterAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.refinement_sort_anim_enter);
        exitAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.refinement_sort_anim_exit);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view first keeps it from flashing back at its start frame before the
                // cancel runs.
                contentView.setVisibility(View.GONE);
                // The cancel is posted instead of called here, so it runs after this animation
                // callback has returned.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityWarnDialog.this.cancel();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        //动画启动
        contentView.startAnimation(enterAnimation);
    }

    @Override
    public void show() {
        super.show();

        // super.show has already run onCreate, so the view attached here carries its texts and
        // listeners.
        setContentView(contentView);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window use the input method. The soft input mode
        // keeps the keyboard hidden at first and resizes the window when the keyboard appears.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
