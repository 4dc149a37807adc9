/*
 * STAND-IN for the Google Analytics SDK, which no registry serves: each event is written to the
 * log (tag GoogleAnalytics) with all its fields instead of being sent.
 */
package br.com.solvovia.ifood.mechanism.analytics;

import android.util.Log;

public class GoogleAnalytics {

    private static final String TAG = "GoogleAnalytics";

    public static void sendEvent(String category, String action) {
        Log.i(TAG, "event category=" + category + " action=" + action);
    }

    public static void sendEvent(String category, String action, String label) {
        Log.i(TAG, "event category=" + category + " action=" + action + " label=" + label);
    }

    public static void sendEvent(String category, String action, String label, long value) {
        Log.i(TAG, "event category=" + category + " action=" + action + " label=" + label + " value=" + value);
    }
}
