// Stand-in for com.iflytek.cloud.RecognizerListener of the iFlytek MSC speech SDK (not served by
// any registry), with the callbacks the app uses.
package com.iflytek.cloud;

public interface RecognizerListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
