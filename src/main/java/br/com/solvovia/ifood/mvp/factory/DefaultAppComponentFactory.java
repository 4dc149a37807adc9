/*
 * Builds the domain components for AppComponentLocator, wiring the filter repository to a DAO
 * fetched from DataComponentLocator.
 */
package br.com.solvovia.ifood.mvp.factory;

import android.content.Context;

import br.com.solvovia.ifood.mvp.analytics.search.SearchTracker;
import br.com.solvovia.ifood.mvp.analytics.search.SearchTrackerImpl;
import br.com.solvovia.ifood.mvp.injection.DataComponentLocator;
import br.com.solvovia.ifood.mvp.filter.domain.FilterRepository;
import br.com.solvovia.ifood.mvp.filter.domain.FilterRepositoryImpl;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGateway;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGatewayImpl;

public class DefaultAppComponentFactory implements AppComponentFactory {
    private final Context appContext;

    public DefaultAppComponentFactory(final Context appContext) {
        // Only the application context is kept, so an activity passed in is not held here.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public FilterRepository getFilterComponent() {
        // Builds a new repository on each call. DataComponentLocator.setFactory must have run
        // first, or the DAO lookup throws NullPointerException.
        return new FilterRepositoryImpl(DataComponentLocator.getFilterOptionsDao());
    }

    @Override
    public MenuSearchGateway getRestaurantComponent() {
        return MenuSearchGatewayImpl.create();
    }

    @Override
    public SearchTracker getAnalyticsComponent() {
        return SearchTrackerImpl.create();
    }
}
