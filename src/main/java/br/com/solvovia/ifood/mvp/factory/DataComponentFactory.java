package br.com.solvovia.ifood.mvp.factory;

import br.com.solvovia.ifood.mvp.core.analytics.tracking.TrackingDataSource;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptionsDao;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchDataSource;

/**
 * Supplies data-layer objects handed out by DataComponentLocator.
 */
public interface DataComponentFactory {
    FilterOptionsDao getFilterOptionsDao();

    SearchDataSource getRestaurantDataComponent();

    TrackingDataSource getAnalyticsDataComponent();
}
