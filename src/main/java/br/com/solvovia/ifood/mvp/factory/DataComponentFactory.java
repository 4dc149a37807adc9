/*
 * Supplies the data-layer filter DAO, search data source and tracker that DataComponentLocator
 * hands out.
 */
package br.com.solvovia.ifood.mvp.factory;

import br.com.solvovia.ifood.mvp.analytics.tracking.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptionsDao;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchDataSource;

public interface DataComponentFactory {
    FilterOptionsDao getFilterOptionsDao();

    SearchDataSource getRestaurantDataComponent();

    /**
     * Returns the tracking-package AnalyticsTracker, a different type from the one in
     * mvp.analytics.
     */
    AnalyticsTracker getAnalyticsDataComponent();
}
