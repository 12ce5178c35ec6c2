/*
 * Reacts to system broadcasts: a connectivity change is passed to every handler in the static
 * eventHandlers list, a shutdown stops XXService, and any other action starts XXService with a
 * boot-completed action, but only when a non-empty password is stored and auto_start is on, which
 * it is by default.
 */
package com.bravavan.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.bravavan.services.XXService;
import com.bravavan.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class XXBroadcastReceiver extends BroadcastReceiver {

    //事件对内接口
    public interface EventHandler {
        void onNetChange();
    }

    //事件接口列表
    public static ArrayList<EventHandler> eventHandlers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.json("action = " + action);
        if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (eventHandlers.size() > 0) {
                for (EventHandler eventHandler : eventHandlers) {
                    eventHandler.onNetChange();
                }
            }

        } else if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)){
            Logger.i("System shutdown, stopping service.");
            context.stopService(new Intent(context, XXService.class));
        } else {
            // auto-start on boot
            if(!TextUtils.isEmpty(PreferenceUtils.getPrefString(context, "password", ""))
                    && PreferenceUtils.getPrefBoolean(context, "auto_start", true)){
                Intent svc = new Intent(context, XXService.class);
                svc.setAction("com.bravavan.action.BOOT_COMPLETED");
                context.startService(svc);
            }
        }
    }
}
