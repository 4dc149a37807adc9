/*
 * Runs BackgroundWork off the main thread on behalf of one activity, which ResultTask checks
 * before delivering results.
 */
package br.com.solvovia.ifood.mvp.async;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class ActivityAsyncRunner implements TaskExecutor {
    /**
     * Held weakly so pending tasks do not keep the activity in memory; ResultTask reads it from
     * the same package.
     */
    final WeakReference<Activity> activityRef;

    public static ActivityAsyncRunner create(final Activity activity) {
        return new ActivityAsyncRunner(activity);
    }

    private ActivityAsyncRunner(final Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public <T> void execute(final BackgroundWork<T> work) {
        // Each call creates a new ResultTask on the shared thread pool, so several works run in
        // parallel rather than one after another.
        new ResultTask<T>(this, work).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
