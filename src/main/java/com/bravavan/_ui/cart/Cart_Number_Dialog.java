/*
 * Shows a quantity picker dialog for a cart item: a label with the allowed range, an editable
 * count, plus and minus buttons, and confirm and cancel buttons. The content view is inflated in
 * the constructor, its widgets are bound in onCreate, and show() attaches the view to the window
 * afterwards. A text watcher keeps the buttons enabled or disabled to match the current count and
 * the inclusive minCount–maxCount range. Confirm sends a Message to the caller's Handler. Confirm
 * and cancel both play an exit animation, and only when it ends is the dialog cancelled.
 */
package com.bravavan._ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.R;

public class Cart_Number_Dialog extends AlertDialog implements View.OnClickListener {


    private AnimationSet exitAnimation;
    private Handler handler;
    /**
     * This value and messageArg1 are never read by the dialog itself; they come back unchanged as
     * arg1 and arg2 so the receiver can tell which item the count belongs to.
     */
    private int messageArg2;
    private int messageArg1;
    private Context context;

    private int initialCount;

    View contentView;
    Button confirmButton, cancelButton, plusButton, minusButton;
    TextView rangeText;
    EditText quantityEdit;
    private AnimationSet enterAnimation;
    private LayoutInflater inflater;
    /**
     * Both bounds are inclusive: a count equal to either bound can still be confirmed.
     */
    int minCount, maxCount;

    /**
     * Back or an outside touch cancels through the normal Dialog path, so those routes skip the
     * exit animation that the buttons play.
     */
    public Cart_Number_Dialog(Context context, Handler handler, int messageArg1, int messageArg2, int minCount, int maxCount, int initialCount) {
        super(context, R.style.cart_number_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.handler = handler;
        this.messageArg1=messageArg1;
        this.messageArg2 = messageArg2;
        this.maxCount = maxCount;
        this.initialCount=initialCount;
        this.minCount = minCount;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.cart_number_view, null);
    }

    private void playExitAnimation() {
        contentView.startAnimation(exitAnimation);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
               // The message is sent before the exit animation starts, so the handler can act
               // while the dialog is still on screen. obj carries the raw text, not a parsed
               // number.
               Message message = new Message();
                message.what = 1;
                message.arg1 = messageArg1;
                message.arg2 = messageArg2;
                message.obj = quantityEdit.getText().toString();
                handler.sendMessage(message);
                playExitAnimation();
                break;
            case R.id.btn_cancel:
                playExitAnimation();
                break;
            case R.id.txt_plus:
                // An empty field counts as 0, as in ProductDetailsSku.changeAmount.
                int newCount = (quantityEdit.getText().length() == 0 ? 0 : Integer.parseInt(quantityEdit.getText().toString())) + 1;
                quantityEdit.setText(newCount+"");
                break;
            case R.id.txt_minus:
                // The plus case defaults an empty field to 0, but this line parses the text
                // directly.
                int newCount1 = Integer.parseInt(quantityEdit.getText().toString()) - 1;
                quantityEdit.setText(newCount1+"");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rangeText = (TextView) contentView.findViewById(R.id.txt_range);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        plusButton = (Button) contentView.findViewById(R.id.txt_plus);
        minusButton = (Button) contentView.findViewById(R.id.txt_minus);
        quantityEdit = (EditText) contentView.findViewById(R.id.edit_quantity);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        // With minCount 1 and maxCount 99, the label ends in "1-99".
        rangeText.setText("可购买数量范围:" + minCount + "-" + maxCount);

        quantityEdit.setText(initialCount + "");

        // At most one button is disabled here, and the first branch takes priority. Confirm keeps
        // its default state until the first edit, when the watcher recomputes all three.
        if (initialCount <= minCount)//数字已在最小范围
            minusButton.setEnabled(false);
        else if (initialCount >= maxCount)//数字已到最大范围
            plusButton.setEnabled(false);


        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Plus is left as it was, because the plus case treats an empty field as 0.
                if (s == null || String.valueOf(s).equals("")) {
                    minusButton.setEnabled(false);
                    confirmButton.setEnabled(false);
                } else {
                    // With min 1 and max 10, "10" enables confirm and minus and disables plus. "0"
                    // disables confirm and minus and enables plus.
                    int currentCount = Integer.parseInt(s.toString());
                    //设置提交按钮
                    if (currentCount < minCount || currentCount > maxCount)
                        confirmButton.setEnabled(false);
                    else
                        confirmButton.setEnabled(true);

                    //设置加减按钮
                    minusButton.setEnabled(currentCount > minCount);
                    plusButton.setEnabled(currentCount < maxCount);

                }
            }
        });

        // Both animations must exist before onStart and the button handlers run, which is why they
        // are loaded here.
        enterAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.exchange_dialog_enter);
        exitAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.exchange_dialog_exit);

        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden first. Posting the cancel runs it after this animation
                // callback returns, not inside it.
                contentView.setVisibility(View.GONE);
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cart_Number_Dialog.super targets AlertDialog's cancel, so confirm ends
                        // in a cancel too and fires any cancel listener.
                        Cart_Number_Dialog.super.cancel();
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
        // onStart runs on every show, so the enter animation replays each time the dialog
        // reappears.
        contentView.startAnimation(enterAnimation);
    }

    @Override
    public void show() {
        super.show();
        // super.show() has already run onCreate on the first show, so the widgets are bound before
        // the view is attached.
        setContentView(contentView);
        // AlertDialog may set this flag, which keeps the soft keyboard from the EditText; clearing
        // it allows typing. The keyboard starts hidden, and the window resizes when it opens.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This looks up the same button that onCreate bound, now through the window, and sets the
        // same listener again.
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

}
