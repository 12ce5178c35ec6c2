// Stand-in for com.iflytek.cloud.RecognizerResult of the iFlytek MSC speech SDK (not served by any
// registry): the recognised text, as the "plain" result type gives it.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
