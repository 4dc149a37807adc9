/*
 * Sends one analytics event; AnalyticsEventTracker forwards it to GoogleAnalytics.
 */
package br.com.solvovia.ifood.mvp.analytics;

public interface AnalyticsTracker {
    void track(AnalyticsEvent analyticsEvent);
}
