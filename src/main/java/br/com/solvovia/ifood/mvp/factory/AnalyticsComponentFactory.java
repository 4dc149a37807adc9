/*
 * Supplies the AnalyticsTracker that AnalyticsComponentLocator hands out.
 */
package br.com.solvovia.ifood.mvp.factory;

import br.com.solvovia.ifood.mvp.analytics.AnalyticsTracker;

public interface AnalyticsComponentFactory {
    AnalyticsTracker getAnalyticsTracker();
}
