// Stand-in for com.iflytek.cloud.SpeechRecognizer of the iFlytek MSC speech SDK (not served by any
// registry). There is no microphone or cloud here: startListening waits until hear(text) is called
// (by a test, standing in for the speaker), then hands that text back as the final result; empty
// text is reported as error 10118 (no speech), as the real service does.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * This always answers 0 and only stores the listener, replacing any earlier one. The iFlytek
     * SDK answers a nonzero error code when listening cannot start.
     */
    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public boolean isListening() {
        return listener != null;
    }

    /** Stand-in only: the words "spoken" while listening; ends the session. */
    public void hear(String text) {
        RecognizerListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            l.onError(new SpeechError(10118, "您好像没有说话哦"));
        } else {
            l.onResult(new RecognizerResult(text), true);
        }
    }
}
