/*
 * Runs the customer-service chat flow for one workgroup. onCreate reads the workgroup and link
 * from the intent, builds both the waiting screen and the chat fragment, and shows only the
 * waiting screen. From then on, broadcasts sent by the fragments drive the screen. An invitation
 * swaps the chat in, while the back, leave-queue and b2b actions finish the activity with a result
 * code. The back key goes to whichever fragment is showing, and the four receivers live from
 * onCreate until finish or onDestroy.
 */
package com.bravavan._ui.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bravavan.R;
import com.orhanobut.logger.Logger;

public class IMActivity extends FragmentActivity
{
	
	private IM imFragment;

	private JoinQueueWaitingFragment waitingFragment;

	/**
	 * Tag under which the chat fragment replaces the waiting screen when the invitation broadcast
	 * arrives.
	 */
	final private String fragmentTag = "mImFragmentTag";

	private String fromLink;

	private String workgroupJid;

	@Override
	public void finish() {
		super.finish();
		unregisterReceivers();
		// Must come right after finish so the exit uses this fade and push-right animation instead
		// of the default one.
		overridePendingTransition(android.R.anim.fade_in, R.anim.push_right_out);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fragments are always built fresh below from the intent extras, so saved fragment state is not restored.
		super.onCreate(null);
		setContentView(R.layout.activity_im);
		
		registerReceivers();
		Intent intent = getIntent();

		fromLink = intent.getStringExtra("im_from_link");
		workgroupJid = intent.getStringExtra("im_workgroup_jid");
		if (TextUtils.isEmpty(workgroupJid)) {
			// An empty workgroup is only logged, and both fragments are still built with it.
			Logger.e("workgroup is nullllllllllllllllllllllllllllllllllll");
		}

		// Built now but only added on the invitation broadcast, so isAdded in onKeyDown tells
		// which screen is showing.
		imFragment = new IM(fromLink, workgroupJid);
		// the queue is joined and waited out on the waiting screen; the agent's invitation brings the chat
		waitingFragment = new JoinQueueWaitingFragment(workgroupJid);

		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		ft.add(R.id.im_activity_fragment_container,
				waitingFragment);

		ft.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceivers();
		} catch (IllegalArgumentException e) {
			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// On the waiting screen, back leaves the queue, and the waiting broadcast from
			// leaveQueue finishes this activity with result 102. The event is still passed to
			// super, so the default back handling also runs.
			if (imFragment.isAdded()) {
				imFragment.onKeyDown(keyCode, event);
			} else {
				waitingFragment.leaveQueue();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private BroadcastReceiver workgroupBackReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			finishWithBackResult();
		}
	};

	
	/**
	 * Result 102 is set by the workgroup back broadcast and by leaving the queue, so the caller
	 * cannot tell those two apart.
	 */
	final void finishWithBackResult() {
		setResult(102, new Intent());
		IMActivity.this.finish();
	}


	/**
	 * Result 103 is set only by the b2b broadcast, which the waiting screen sends when a service
	 * dialog is confirmed.
	 */
	final void finishWithB2bResult() {
		setResult(103, new Intent());
		IMActivity.this.finish();
	}
	
	private BroadcastReceiver joinQueueWaitingReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			finishWithBackResult();
		}
	};

	/**
	 * The waiting screen heard the agent's invitation: the chat takes its place and accepts it (also with the
	 * screen in the background).
	 */
	private BroadcastReceiver invitationComeReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			getSupportFragmentManager().beginTransaction().replace(R.id.im_activity_fragment_container,
					imFragment, fragmentTag).commitAllowingStateLoss();
		}
	};

	private BroadcastReceiver goB2bReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			finishWithB2bResult();
		}
	};

	/**
	 * Registers on the activity context with no permission, so any app broadcast with one of these
	 * four actions reaches them while the activity lives.
	 */
	private void registerReceivers() {
		registerGoB2bReceiver();
		registerBackReceiver();
		registerJoinQueueWaitingReceiver();
		registerReceiver(invitationComeReceiver, new IntentFilter("im_group_chat_invitation_come"));
	}

	// finish() and onDestroy() both land here, so a second unregister is ignored
	private void unregisterReceivers() {
		try {
			unregisterReceiver(goB2bReceiver);
			unregisterReceiver(workgroupBackReceiver);
			unregisterReceiver(joinQueueWaitingReceiver);
			unregisterReceiver(invitationComeReceiver);
		} catch (IllegalArgumentException e) {
		}
	}

	private void registerBackReceiver() {
		IntentFilter paramContext = new IntentFilter(
				"im_workgroup_ui_back");
		registerReceiver(this.workgroupBackReceiver, paramContext);

	}

	private void registerJoinQueueWaitingReceiver() {
		IntentFilter paramContext = new IntentFilter("im_join_queue_waiting_int");
		registerReceiver(this.joinQueueWaitingReceiver, paramContext);
	}

	private void registerGoB2bReceiver() {
		IntentFilter paramContext = new IntentFilter(
				"im_ui_back_go_b2b");
		registerReceiver(this.goB2bReceiver, paramContext);
	}
}
