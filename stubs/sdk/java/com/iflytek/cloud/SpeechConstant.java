// Stand-in for com.iflytek.cloud.SpeechConstant of the iFlytek MSC speech SDK (not served by any
// registry): the parameter names the app sets.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String RESULT_TYPE = "result_type";
}
