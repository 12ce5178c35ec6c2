/*
 * Answers any received broadcast by sending an intent with action "checkNetWorkState" through the
 * given context.
 */
package com.bravavan.asynchttp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetStateChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.sendBroadcast(new Intent("checkNetWorkState"));		
	}

}
