/*
 * Sends each tracked event by forwarding category, action and label unchanged to the static
 * GoogleAnalytics.sendEvent call.
 */
package br.com.solvovia.ifood.mvp.analytics.tracking;

import android.content.Context;

import br.com.solvovia.ifood.mechanism.analytics.GoogleAnalytics;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

    public GoogleAnalyticsTracker(Context context) {
    }

    @Override
    public void track(String category, String action, String label) {
        GoogleAnalytics.sendEvent(category, action, label);
    }
}
