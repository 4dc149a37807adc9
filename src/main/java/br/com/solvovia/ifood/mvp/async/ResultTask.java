/*
 * Adapts one BackgroundWork to AsyncTask. doInBackground calls doWork on a worker thread, and
 * onPostExecute hands the result to deliverResult on the main thread.
 */
package br.com.solvovia.ifood.mvp.async;

import android.app.Activity;
import android.os.AsyncTask;

class ResultTask<R> extends AsyncTask<Void, Void, R> {
    final ActivityAsyncRunner owner;
    private final BackgroundWork<R> work;

    public ResultTask(final ActivityAsyncRunner owner, final BackgroundWork<R> work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    protected R doInBackground(final Void... params) {
        return computeResult(params);
    }

    protected final R computeResult(final Void... params) {
        return work.doWork();
    }

    @Override
    protected void onPostExecute(final R result) {
        // The result is dropped without notice if the activity has been garbage-collected or is
        // finishing, so deliverResult is skipped once the activity is gone or closing.
        if (isActivityAlive()) {
            work.deliverResult(result);
        }
    }

    private boolean isActivityAlive() {
        final Activity activity = owner.activityRef.get();
        return activity != null && !activity.isFinishing();
    }
}
