/*
 * Default AnalyticsComponentFactory whose tracker is a fresh AnalyticsEventTracker on each call.
 */
package br.com.solvovia.ifood.mvp.factory;

import android.content.Context;

import br.com.solvovia.ifood.mvp.analytics.AnalyticsEventTracker;
import br.com.solvovia.ifood.mvp.analytics.AnalyticsTracker;

public class DefaultAnalyticsComponentFactory implements AnalyticsComponentFactory {
    private final Context appContext;

    public DefaultAnalyticsComponentFactory(final Context appContext) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return AnalyticsEventTracker.getInstance();
    }
}
