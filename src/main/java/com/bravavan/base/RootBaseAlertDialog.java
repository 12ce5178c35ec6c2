/*
 * Alert dialog with a custom layout: the constructor inflates it once, an initialize overload
 * fills title, message and buttons, and showDialog shows the dialog and sets that view as its
 * content. One instance can be filled and shown repeatedly, each initialize reconfiguring the same
 * views.
 */
package com.bravavan.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravavan.R;

public class RootBaseAlertDialog extends AlertDialog {

	LayoutInflater inflater = null;
	View view;

	public RootBaseAlertDialog(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		// Inflated without a parent, since it becomes window content only in showDialog.
		view = inflater.inflate(R.layout.base_alert_dialog, null);
	}

	public void initialize(String title, String message,
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener, String positiveName) {
		((TextView) view.findViewById(R.id.base_dialog_title)).setText(title);
		((TextView) view.findViewById(R.id.msg)).setText(message);

		((TextView) view.findViewById(R.id.ok))
				.setOnClickListener(positiveListener);
		// A null name leaves the button's current text, which on a reused dialog may be the name
		// from an earlier call.
		if (positiveName != null) {
			((TextView) view.findViewById(R.id.ok)).setText(positiveName);
		}
		// The else branch shows the cancel button and divider again, so a later call that passes
		// a listener restores them on this instance.
		if (negativeListener == null) {
			view.findViewById(R.id.split_y).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.cancel))
					.setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.split_y).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.cancel))
					.setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.cancel))
					.setOnClickListener(negativeListener);
		}

	}

	public void initialize(String title, String message,
			View.OnClickListener Listener, View.OnClickListener negativeListener,
			String positiveName, String negativeName) {
		((TextView) view.findViewById(R.id.base_dialog_title)).setText(title);
		((TextView) view.findViewById(R.id.msg)).setText(message);

		((TextView) view.findViewById(R.id.ok)).setOnClickListener(Listener);
		if (positiveName != null) {
			((TextView) view.findViewById(R.id.ok)).setText(positiveName);
		}

		if (negativeListener == null) {
			view.findViewById(R.id.split_y).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.cancel))
					.setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.split_y).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.cancel))
					.setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.cancel))
					.setOnClickListener(negativeListener);
			((TextView) view.findViewById(R.id.cancel)).setText(negativeName);
		}
	}

	/**
	 * 显示window
	 * 
	 * @param isRoot
	 */
	public void showDialog(boolean isRoot) {

		show();
		// With isRoot false, back presses and outside touches do not dismiss the dialog.
		setCancelable(isRoot);
		// Set after show() so it replaces the layout AlertDialog installs when it is first shown.
		getWindow().setContentView(view);
	}
}
