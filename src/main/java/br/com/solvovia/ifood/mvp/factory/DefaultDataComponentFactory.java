/*
 * Builds data-layer components for DataComponentLocator: an app filter options DAO, a remote
 * search source and a GoogleAnalyticsTracker. Each is created new per call and handed the
 * application context.
 */
package br.com.solvovia.ifood.mvp.factory;

import android.content.Context;

import br.com.solvovia.ifood.mvp.analytics.tracking.GoogleAnalyticsTracker;
import br.com.solvovia.ifood.mvp.analytics.tracking.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.filter.data.AppFilterOptionsDao;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptionsDao;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchDataSource;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchRemoteDataSource;

public class DefaultDataComponentFactory implements DataComponentFactory {
    private final Context appContext;

    public DefaultDataComponentFactory(final Context appContext) {
        // The application context is stored so that the components built below get no reference to
        // the caller's activity through it.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public FilterOptionsDao getFilterOptionsDao() {
        return new AppFilterOptionsDao(appContext);
    }

    @Override
    public SearchDataSource getRestaurantDataComponent() {
        return new SearchRemoteDataSource(appContext);
    }

    @Override
    public AnalyticsTracker getAnalyticsDataComponent() {
        return new GoogleAnalyticsTracker(appContext);
    }
}
