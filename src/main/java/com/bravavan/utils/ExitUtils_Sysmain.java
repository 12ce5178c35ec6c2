/*
 * A second lazily created singleton list, this one for main-tab activities. It only collects them,
 * keeps duplicates as given, and holds each one until the list is changed through its public
 * field.
 */
package com.bravavan.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The open main-tab activities (kept apart from {@link ExitUtils}).
 */
public class ExitUtils_Sysmain {

    private static ExitUtils_Sysmain instance;

    public List<Activity> activityList = new LinkedList<Activity>();

    public static synchronized ExitUtils_Sysmain getInstance() {
        if (instance == null) instance = new ExitUtils_Sysmain();
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
