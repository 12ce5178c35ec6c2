/*
 * Shows the splash layout, hands this screen's handler to the application object's database
 * warm-up, and opens Sysmain only when that handler later receives message 0.
 */
package com.bravavan._ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bravavan.R;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.app.MMBApplication;

/**
 * The launcher: a splash screen while the database is warmed up, then the main tabs.
 */
public class WelcomeActivity extends Activity {

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The isFinishing check stops the main screen from opening if the user has already
            // left the splash during the warm-up.
            if (msg.what == 0 && !isFinishing()) {
                startActivity(new Intent(WelcomeActivity.this, Sysmain.class));
                // Finishing removes the splash from the back stack, so Back from the main tabs
                // does not return to it.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        MMBApplication.getInstance().warmUpDatabase(this, handler);
    }
}
