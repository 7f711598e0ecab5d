package com.sp.android_common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so they can all be finished at once.
 */
public class ActivityController {

    public static final ActivityController INSTANCE = new ActivityController();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityController getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity and forgets them all. A copy is walked, since finishing
     * may unregister an activity.
     */
    public void finishAll() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
