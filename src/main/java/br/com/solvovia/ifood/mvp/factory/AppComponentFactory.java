/*
 * Supplies the domain-level filter repository, menu search gateway and search tracker that
 * AppComponentLocator hands out; DefaultAppComponentFactory is the shown implementation.
 */
package br.com.solvovia.ifood.mvp.factory;

import br.com.solvovia.ifood.mvp.analytics.search.SearchTracker;
import br.com.solvovia.ifood.mvp.filter.domain.FilterRepository;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGateway;

public interface AppComponentFactory {
    FilterRepository getFilterComponent();

    MenuSearchGateway getRestaurantComponent();

    SearchTracker getAnalyticsComponent();
}
