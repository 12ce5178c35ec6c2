// Stand-in for com.iflytek.cloud.SpeechUtility of the iFlytek MSC speech SDK (not served by any
// registry). It only records the app id it was created with; no speech service is contacted.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
