/*
 * Lazily created singleton list of open activities. Screens add themselves, and finishAllActivity
 * finishes every one of them and empties the list.
 */
package com.bravavan.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The open activities, so that they can all be finished at once.
 */
public class ExitUtils {

    private static ExitUtils instance;

    public List<Activity> activityList = new LinkedList<Activity>();

    public static synchronized ExitUtils getInstance() {
        if (instance == null) instance = new ExitUtils();
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, so an activity added twice is finished twice.
        activityList.add(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so changes to activityList made during the loop don't throw
        // ConcurrentModificationException.
        for (Activity activity : new LinkedList<Activity>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
