/*
 * Static holder for the AnalyticsComponentFactory; getAnalyticsTracker delegates to whichever
 * factory was set last.
 */
package br.com.solvovia.ifood.mvp.injection;

import br.com.solvovia.ifood.mvp.analytics.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.factory.AnalyticsComponentFactory;

public class AnalyticsComponentLocator {
    private static AnalyticsComponentFactory factory;

    public static void setFactory(final AnalyticsComponentFactory newFactory) {
        factory = newFactory;
    }

    public static AnalyticsTracker getAnalyticsTracker() {
        // Throws NullPointerException if setFactory has not been called yet.
        return factory.getAnalyticsTracker();
    }
}
