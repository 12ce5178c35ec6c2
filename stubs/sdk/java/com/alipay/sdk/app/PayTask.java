// Stand-in for the Alipay SDK's pay call, which no registry serves. It asks no payment service: every payment
// comes back cancelled by the user (resultStatus 6001). Only a test's own call, PayTask.payNext(), makes the next
// payment come back paid (9000); the shop server still learns of a payment only through its notify address.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean payNext;

    /**
     * The activity is ignored here, whereas the Alipay SDK uses it to show its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /** a test's own call: the user pays the next payment */
    public static synchronized void payNext() {
        payNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    /** Takes the order info and answers "resultStatus={..};memo={..};result={..}"; it blocks, so not on the main thread. */
    public String pay(String orderInfo) {
        return takePaid() ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
                : "resultStatus={6001};memo={};result={}";
    }
}
