/*
 * Bound service whose creation also starts XXService; clients get its empty Stub through onBind.
 */
package com.bravavan.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravavan.services.XXService;

/**
 * The chat service that the main tab activity binds.
 */
public class IMService extends Service {

    private final IIMService.Stub binder = new IIMService.Stub() {
    };

    /** The chat service (XXService) runs beside the main screen and logs the member in to the chat. */
    @Override
    public void onCreate() {
        super.onCreate();
        // XXService is started rather than bound, so its lifetime is not tied to clients binding
        // this service.
        startService(new Intent(this, XXService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
