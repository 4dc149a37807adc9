/*
 * Records one analytics event as three strings: category, action and label.
 */
package br.com.solvovia.ifood.mvp.analytics.tracking;

public interface AnalyticsTracker {

    void track(String category, String action, String label);

}
