/*
 * Waiting screen shown while the user sits in a workgroup's service queue. onCreate registers the
 * receivers and, if a network is up, broadcasts the join request; onStart sets up the title bar,
 * starts a looping progress animation and shows a banner when offline. Queue news comes back as
 * broadcasts: position and wait time update the text, no-service opens a dialog chosen by the time
 * of day, and an invitation stops the timer and tells the activity to show the chat. joinQueueSent
 * keeps the join from going out twice.
 */
package com.bravavan._ui.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan._ui._widget.NumberCircleProgressBar;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.NetUtil;
import com.bravavan.utils.TT;

import java.util.Timer;
import java.util.TimerTask;

public class JoinQueueWaitingFragment extends RootBaseFragment
{

	private TextView titleView;
	private ImageButton actionButton;
	private Timer progressTimer;
	private String workgroupName;
	/**
	 * Set once the join is sent; the connectivity receiver reads it so a returning network sends
	 * the join only if onCreate could not.
	 */
	private boolean joinQueueSent;

	/**
	 * Does nothing on receive, but it is still registered and unregistered with the other
	 * receivers.
	 */
	private BroadcastReceiver joinedQueueReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
		}
	};
	
	private BroadcastReceiver invitationReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			stopProgressTimer();
			sendInvitationCome();
		}
	};

	private BroadcastReceiver queuePositionReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			// A missing extra shows 0. The large 80sp number and the "before you" tip only appear
			// after the first update arrives.
			int postionIndex = paramIntent.getIntExtra("queuePosition", 0);
			TextView waitingNumberView = (TextView) getActivity().findViewById(
					R.id.tv_waiting_number);
			waitingNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
			waitingNumberView.setText(String.valueOf(postionIndex));
			((TextView) getActivity().findViewById(
					R.id.tv_waiting_before_tip_text)).setVisibility(View.VISIBLE);
		}
	};
	private BroadcastReceiver waitTimeReceiver = new BroadcastReceiver() {
		// For example, 61 seconds gives (61 + 59) / 60 = 2 minutes, and a missing extra (0) still
		// shows 1.
		public void onReceive(Context paramContext, Intent paramIntent) {
			// the wait comes in seconds and is shown in whole minutes, at least one
			int waitSeconds = paramIntent.getIntExtra("queueWaitTime", 0);
			((TextView) getActivity().findViewById(R.id.tv_waiting_time))
					.setText("预计等待" + Math.max(1, (waitSeconds + 59) / 60) + "分钟");
		}
	};
	private BroadcastReceiver noServiceReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			stopProgressTimer();
			// Both dialogs share the same confirm and dismiss listeners; only the message differs.
			if (!isWorkingHours()) {
				showOutOfHoursDialog();
			} else {
				showNoServiceDialog();
			}
		}
	};
	// 网络状态发生改变 重新设置网络提示的显示与隐藏
	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			String action = paramIntent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				int apnType = NetUtil.getNetworkState(getActivity());
				// A state of 0 means no network, as checkNetwork also treats it; any other value
				// hides the banner.
				if (apnType != 0) {
					LinearLayout tempLayout = (LinearLayout) getActivity()
							.findViewById(R.id.network_status_layout_wait);
					tempLayout.setVisibility(View.GONE);
					if (!joinQueueSent) {
						sendJoinQueue(workgroupName);
					}
				} else {
					LinearLayout tempLayout = (LinearLayout) getActivity()
							.findViewById(R.id.network_status_layout_wait);
					tempLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * Confirming either service dialog sends the b2b action, which IMActivity answers by finishing
	 * with result 103; dismissing only closes the dialog.
	 */
	View.OnClickListener alertConfirmListener = new View.OnClickListener() {
		public void onClick(View paramAnonymousView) {
			dismissAlertDialog();
			Intent backB2bIntent = new Intent();
			backB2bIntent.setAction("im_ui_back_go_b2b");
			backB2bIntent.setPackage(getActivity().getPackageName());
			getActivity().sendBroadcast(backB2bIntent);
		}
	};
	View.OnClickListener alertDismissListener = new View.OnClickListener() {
		public void onClick(View paramAnonymousView) {
			dismissAlertDialog();
		}
	};
	/**
	 * This receiver alone goes through LocalBroadcastManager, so it hears only in-process sends
	 * and must be unregistered there too.
	 */
	private BroadcastReceiver loginConflictReceiver = new BroadcastReceiver() {
		public void onReceive(Context paramContext, Intent paramIntent) {
			showLoginConflict();
		}
	};
	
	/**
	 * The workgroup is held only in this field and not in fragment arguments, so the no-arg
	 * constructor leaves it null.
	 */
	@SuppressLint("ValidFragment")
	public JoinQueueWaitingFragment(String workgroup) {
		this.workgroupName = workgroup;
	}

	public JoinQueueWaitingFragment() {
	}

	/**
	 * The extra key is spelled wrokgroupName, and the reader must use that exact spelling. This is
	 * sent from onCreate when a connection exists, or once a connection returns if it was not
	 * sent yet.
	 */
	private void sendJoinQueue(String workgroup) {
		// Setting the flag first means a connectivity change during the send cannot trigger a
		// second join.
		joinQueueSent = true;
		Intent intent = new Intent();
		intent.setAction("im_join_queue");
		intent.putExtra("wrokgroupName", workgroup);
		intent.setPackage(getActivity().getPackageName());
		getActivity().sendBroadcast(intent);
	}

	/**
	 * These are undone by unregisterReceivers, which onDestroyView calls.
	 */
	private void registerReceivers() {
		registerJoinedQueueReceiver();
		registerInvitationReceiver();
		registerQueuePositionReceiver();
		registerWaitTimeReceiver();
		registerConnectivityReceiver();
		registerNoServiceReceiver();
		registerLoginConflictReceiver();
	}

	private void unregisterReceivers() {
		getActivity().unregisterReceiver(invitationReceiver);
		getActivity().unregisterReceiver(joinedQueueReceiver);
		getActivity().unregisterReceiver(queuePositionReceiver);
		getActivity().unregisterReceiver(waitTimeReceiver);
		getActivity().unregisterReceiver(connectivityReceiver);
		getActivity().unregisterReceiver(noServiceReceiver);
		LocalBroadcastManager.getInstance(getActivity())
				.unregisterReceiver(this.loginConflictReceiver);
	}
	/**
	 * Runs on every onStart, so after onStop has cancelled the timer, returning to the screen
	 * starts a fresh timer and sets the button listener again.
	 */
	private void initQueueView() {
		initViews();
		startProgressAnimation();
		checkNetwork();
	}
	
	private void initViews() {
		titleView = (TextView) getActivity().findViewById(
				R.id.top_title_textview);
		titleView.setText("等候咨询");
		titleView.setVisibility(View.VISIBLE);
		actionButton = (ImageButton) getActivity().findViewById(
				R.id.top_title_action_button3);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				leaveQueue();
			}
		});
	}
	
	/**
	 * Stops the animation, has IMActivity finish with result 102, and then asks for the departure
	 * from this workgroup.
	 */
	final void leaveQueue() {
		stopProgressTimer();
		sendJoinQueueWaitingIntent();
		sendDepartQueue();
	}

	/**
	 * IMActivity replaces the waiting screen with the chat fragment on this action.
	 */
	final void sendInvitationCome() {
		Intent intent = new Intent();
		intent.setAction("im_group_chat_invitation_come");
		intent.setPackage(getActivity().getPackageName());
		getActivity().sendBroadcast(intent);
	}

	private void registerJoinedQueueReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_joinedQueue");
		getActivity().registerReceiver(this.joinedQueueReceiver, paramContext);
	}

	private void registerInvitationReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_invitation_received");
		// Only senders holding ApplicationGlobal.BROADCAST_PERMISSION reach this receiver; the
		// other activity-level receivers take no permission.
		getActivity().registerReceiver(this.invitationReceiver, paramContext, ApplicationGlobal.BROADCAST_PERMISSION, null);
	}

	private void registerQueuePositionReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_queue_position_update");
		getActivity().registerReceiver(this.queuePositionReceiver,
				paramContext);
	}

	private void registerWaitTimeReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_queueWaitTimeUpdated");
		getActivity().registerReceiver(this.waitTimeReceiver, paramContext);
	}

	private void registerNoServiceReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_no_service_online");
		getActivity().registerReceiver(this.noServiceReceiver, paramContext);
	}

	private void sendJoinQueueWaitingIntent() {
		Intent localIntent = new Intent();
		localIntent.setAction("im_join_queue_waiting_int");
		localIntent.setPackage(getActivity().getPackageName());
		getActivity().sendBroadcast(localIntent);
	}

	private void sendDepartQueue() {
		Intent localIntent = new Intent();
		localIntent.setAction("im_depart_queue");
		localIntent.setPackage(getActivity().getPackageName());
		// The departure uses the key workGroupJid while the join uses wrokgroupName, so each
		// reader must match its own key exactly.
		localIntent.putExtra("workGroupJid", workgroupName);
		getActivity().sendBroadcast(localIntent);
	}

	private void checkNetwork() {
		int apnType = NetUtil.getNetworkState(getActivity());
		// When offline, a toast and the banner with the no-network text appear; when online, the
		// banner keeps whatever visibility the layout or the connectivity receiver gave it.
		if (apnType == 0) {
			TT.show(this.getActivity(), "网络连接不可用,请稍后重试", 1);
			LinearLayout tempLayout = (LinearLayout) getActivity().findViewById(
					R.id.network_status_layout_wait);
			tempLayout.setVisibility(View.VISIBLE);
			TextView tvShowNetwork = (TextView) tempLayout
					.findViewById(R.id.network_status_text);
			tvShowNetwork.setText(getResources().getString(R.string.no_net_error_msg));
		}
	}

	private void registerConnectivityReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext
				.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getActivity().registerReceiver(this.connectivityReceiver,
				paramContext);
	}

	final void stopProgressTimer() {
		// Timer.cancel has no effect on an already cancelled timer, so the repeated calls from
		// invitation, no-service, leaveQueue and onStop do no harm.
		progressTimer.cancel();
	}

	
	// service hours: from 9:00 until 21:00
	final boolean isWorkingHours() {
		// Time.hour is the local hour from 0 to 23, so hours 9 through 20 count: 20:59 gives true,
		// and 21:00 or 8:59 give false.
		long l = DateUtil.millis();
		Time localTime = new Time();
		localTime.set(l);
		boolean bool = false;
		if (8 < localTime.hour) {
			if (localTime.hour < 21) {
				bool = true;
			}
		}
		return bool;
	}

	private void registerLoginConflictReceiver() {
		IntentFilter paramContext = new IntentFilter();
		paramContext.addAction("im_login_conflit");
		LocalBroadcastManager.getInstance(getActivity())
				.registerReceiver(this.loginConflictReceiver, paramContext);
	}

	/**
	 * Reuses the network banner to show the account-conflict text and hides the greeting, but
	 * leaves the queue and timer running.
	 */
	final void showLoginConflict() {
		LinearLayout tempLayout = (LinearLayout) getActivity().findViewById(
				R.id.network_status_layout_wait);
		tempLayout.setVisibility(View.VISIBLE);
		TextView tvShowNetwork = (TextView) tempLayout
				.findViewById(R.id.network_status_text);
		tvShowNetwork.setText(getResources().getString(R.string.err_login_account_conflict));

		((LinearLayout) getActivity().findViewById(
				R.id.wait_greeting_layout)).setVisibility(View.INVISIBLE);
	}

	public void startProgressAnimation() {
		final NumberCircleProgressBar progressBar = (NumberCircleProgressBar) this
				.getActivity().findViewById(R.id.custom_progress_bar);
		// The first tick comes after 100 ms and then one every 50 ms. Each tick is posted to the
		// UI thread, and the bar wraps to 0 when full, so it loops until the timer is cancelled.
		progressTimer = new Timer();
		progressTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.incrementProgressBy(1);
							if (progressBar.isProgressFull()) {
								progressBar.setProgress(0);
							}
						}
					});
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}

		}, 100, 50);
	}
	
	public void showNoServiceDialog() {
		showAlertDialog("示例商城提示",
				"尊敬的客户,现在暂时没有客服在线,请直接提交快速询价需求,我们将在收到需求的第一时间回复您.", alertConfirmListener, alertDismissListener,
				"确定", true);
	}

	public void showOutOfHoursDialog() {
		showAlertDialog("示例商城提示",
				"尊敬的客户,在线客服工作时间为9:00~21:00,请直接提交快速询价需求,我们将在上班后第一时间回复您.", alertConfirmListener, alertDismissListener,
				"确定", true);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Receivers are registered before the join is sent, so a quick reply to the join is not
		// missed.
		registerReceivers();
		int status = NetUtil.getNetworkState(getActivity());
		if (status != 0) {
			sendJoinQueue(workgroupName);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews and the receivers look views up through the activity, including its title bar,
		// so those lookups only work once this layout is attached; that is why setup waits for
		// onStart.
		View view = inflater.inflate(R.layout.fragment_join_queue_waiting,
				container, false);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterReceivers();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		initQueueView();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		stopProgressTimer();
	}

}
