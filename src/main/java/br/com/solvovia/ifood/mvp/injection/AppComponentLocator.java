/*
 * Static access point for domain components. setFactory installs an AppComponentFactory and each
 * getter delegates to it, so a later setFactory changes what every later lookup returns.
 */
package br.com.solvovia.ifood.mvp.injection;

import br.com.solvovia.ifood.mvp.analytics.search.SearchTracker;
import br.com.solvovia.ifood.mvp.factory.AppComponentFactory;
import br.com.solvovia.ifood.mvp.filter.domain.FilterRepository;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGateway;

public class AppComponentLocator {
    private static AppComponentFactory factory;

    public static void setFactory(final AppComponentFactory newFactory) {
        factory = newFactory;
    }

    public static FilterRepository getFilterComponent() {
        // Every getter throws NullPointerException until setFactory has run. With the default
        // factory, getFilterComponent also needs DataComponentLocator to be set.
        return factory.getFilterComponent();
    }

    public static MenuSearchGateway getRestaurantComponent() {
        return factory.getRestaurantComponent();
    }

    public static SearchTracker getAnalyticsComponent() {
        return factory.getAnalyticsComponent();
    }

}
