/*
 * Runs one IM connection pass on a background thread while holding the service's mSyncObject, so
 * it cannot overlap other code that locks that object. It reports connecting, creates the shared
 * Smack client if needed and fetches the work-group list anonymously when none is cached. When
 * asked to log in, it tries up to three times before reporting failure and scheduling a retry.
 * Results reach the service through its post methods, which run on the main thread.
 */
package com.bravavan.services;

import com.bravavan.exception.XXException;
import com.bravavan.smack.SmackImpl;
import com.orhanobut.logger.Logger;

class LoginThread extends Thread {
    final String password;
    final String account;
    final boolean isLogin;
    final XXService service;


    LoginThread(XXService service, boolean isLogin, String password, String account) {
        this.service = service;
        this.isLogin = isLogin;
        this.password = password;
        this.account = account;
    }

    @Override
    public void run() {
        synchronized (service.mSyncObject) {
            service.postConnecting();
            if (service.mSmackable == null) {
                service.mSmackable = new SmackImpl(service);
            }
            // The list is fetched only when missing. An empty list counts as missing and is
            // fetched again.
            if (service._serviceWorkGroupsList == null || service._serviceWorkGroupsList.isEmpty()) {
                service._serviceWorkGroupsList = service.mSmackable.getWorkGroupListByLoginAnobymously();
                service.mImServiceInfo.setServieGroupJids(service._serviceWorkGroupsList);
            }
            // With isLogin false, the pass only reports connecting and loads work groups.
            if (isLogin) {
                try {
                	Logger.e("---- login");
                    // 2: IM 登录成功
                    if (service.mSmackable.login(account, password)) {
                        // The value 2 is the LOGIN_IM_SUC code the service defines for a
                        // successful IM login.
                        service.postConnectionScuessed(2, account, password);
                    } else if (service.mSmackable.login(account, password)) {
                        service.postConnectionScuessed(2, account, password);
                    } else if (service.mSmackable.login(account, password)) {
                        service.postConnectionScuessed(2, account, password);
                    } else {
                        service.postConnectionFailed(XXService.LOGIN_FAILED);
                        // InitIM runs another pass five seconds later.
                        service.timerTriggerLoginAgain(account, password);
                    }
                } catch (XXException e) {

                    String message = e.getLocalizedMessage();
                    // 登录异常处理
                    if (e.getCause() != null) {
                        message += "\n" + e.getCause().getLocalizedMessage();
                    }
                    service.postConnectionFailed(XXService.LOGIN_FAILED);
                    e.printStackTrace();
                } finally {
                    // Clearing the field lets a later InitIM start a new thread. This runs on
                    // success, failure and exception alike.
                    if (service.mConnectingThread != null) {
                        synchronized (service.mConnectingThread) {
                            service.mConnectingThread = null;
                        }
                    }
                }

            }
        }
    }
}
