/*
 * Shows the caller's delivery types in a list dialog that animates in when started and animates
 * out after a pick. The constructor inflates the layout. onCreate runs inside the first show(); it
 * wires up the list and builds both animations, and show() then installs the inflated view and
 * sets the keyboard mode. A tapped row is marked in the adapter, message 82 goes to the caller's
 * handler, and the exit animation plays; when it ends, the view is hidden and the dialog is
 * cancelled.
 */
package com.bravavan._ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.cart.adapter.LogisticsListAdapter;
import com.bravavan.jbean.category.DeliveryTypeBean;
import com.orhanobut.logger.Logger;

import java.util.List;

public class LogisticsDialog extends AlertDialog implements View.OnClickListener {

	/**
	 * Inflated once in the constructor, so onCreate can find the list inside it before show()
	 * installs it as the content view.
	 */
	View contentView;

	/**
	 * Handler supplied by the caller; the only message this dialog sends it is 82, after a row is
	 * picked.
	 */
	Handler handler;

	private LayoutInflater inflater;

	private Context context;

	private AnimationSet enterAnimation;
	private AnimationSet exitAnimation;

	private ListView listView;

	/**
	 * This same list reference is handed to the adapter in onCreate.
	 */
	private List<DeliveryTypeBean> deliveryTypes=null;

	LogisticsListAdapter adapter;


	public LogisticsDialog(Context context, Handler handler,
						   List<DeliveryTypeBean> deliveryTypes) {
		super(context, R.style.dialog2);
		// Back presses and outside touches cancel the dialog at once, without the exit animation,
		// because cancel is not overridden here.
		setCancelable(true);

		setCanceledOnTouchOutside(true);
		this.context = context;
		this.handler = handler;

		this.deliveryTypes=deliveryTypes;

		inflater = LayoutInflater.from(context);

		contentView = inflater.inflate(R.layout.logictis_dialog, null);

	}

	/**
	 * exitAnimation is only assigned in onCreate, so this relies on onCreate having already run.
	 */
	final void playExitAnimation() {
		contentView.startAnimation(exitAnimation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listView = (ListView) contentView.findViewById(R.id.logistics_dailog_listview);

		adapter=new LogisticsListAdapter(context,deliveryTypes,R.layout.logistics_dailog_list_item);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Logger.i("position = " + position);
					adapter.setSelectedPosition(position);
					// 通知已选择配送方式
					handler.sendEmptyMessage(82);
					playExitAnimation();
			}
		});

		enterAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(),
				R.anim.activity_open_enter);
		exitAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(),
				R.anim.activity_close_exit);

		exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the view first stops it from showing again in its pre-animation state
				// between the animation's end and the cancel.
				contentView.setVisibility(View.GONE);
				// Posting delays the cancel until this animation callback has returned, so the
				// window is not torn down from inside the listener.
				contentView.post(new Runnable() {
					@Override
					public void run() {
						LogisticsDialog.super.cancel();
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
		contentView.startAnimation(enterAnimation);
	}

	@Override
	public void show() {
		super.show();
		// super.show() has already run onCreate and onStart on first show; both could use
		// contentView because the constructor inflated it.
		setContentView(contentView);

		// Clearing this flag lets the window use the input method; the keyboard starts hidden and
		// the window resizes when it opens.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
}
