/*
 * Static access point for data-layer components, delegating each getter to the
 * DataComponentFactory last passed to setFactory; DefaultAppComponentFactory reads its filter DAO
 * through here.
 */
package br.com.solvovia.ifood.mvp.injection;

import br.com.solvovia.ifood.mvp.analytics.tracking.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.factory.DataComponentFactory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptionsDao;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchDataSource;

public class DataComponentLocator {
    private static DataComponentFactory factory;

    public static void setFactory(final DataComponentFactory newFactory) {
        factory = newFactory;
    }

    public static FilterOptionsDao getFilterOptionsDao() {
        // Throws NullPointerException while no factory is set, as do the other getters.
        return factory.getFilterOptionsDao();
    }

    public static SearchDataSource getRestaurantDataComponent() {
        return factory.getRestaurantDataComponent();
    }

    public static AnalyticsTracker getAnalyticsDataComponent() {
        return factory.getAnalyticsDataComponent();
    }
}
