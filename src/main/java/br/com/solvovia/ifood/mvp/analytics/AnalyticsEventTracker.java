/*
 * Sends an AnalyticsEvent through GoogleAnalytics.sendEvent, choosing the overload that matches
 * which optional parts are set.
 */
package br.com.solvovia.ifood.mvp.analytics;

import br.com.solvovia.ifood.mechanism.analytics.GoogleAnalytics;

public class AnalyticsEventTracker implements AnalyticsTracker {

    /**
     * Returns a new instance on each call; the tracker holds no state.
     */
    public static AnalyticsEventTracker getInstance() {
        return new AnalyticsEventTracker();
    }

    private AnalyticsEventTracker() {

    }

    @Override
    public void track(final AnalyticsEvent analyticsEvent) {
        // The label is checked first. With no label, only category and action are sent, even if a
        // value is set. With a label, the value is added only when getValueObject is non-null.
        if (analyticsEvent.getLabel() != null) {
            if (analyticsEvent.getValueObject() != null) {
                GoogleAnalytics.sendEvent(analyticsEvent.getCategory(),
                        analyticsEvent.getAction(),
                        analyticsEvent.getLabel(),
                        analyticsEvent.getValue());
            } else {
                GoogleAnalytics.sendEvent(analyticsEvent.getCategory(),
                        analyticsEvent.getAction(),
                        analyticsEvent.getLabel());
            }
        } else {
            GoogleAnalytics.sendEvent(analyticsEvent.getCategory(),
                    analyticsEvent.getAction());
        }
    }
}
