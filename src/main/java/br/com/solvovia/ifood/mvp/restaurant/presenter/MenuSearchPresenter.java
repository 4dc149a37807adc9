/*
 * Filters a restaurant's menu categories in memory as the user types or submits a query. It then
 * shows results, shows a no-results state, or clears results when the query is empty, and records
 * analytics events. Typing and submitting take the same path, with no delay. currentQuery keeps
 * the last applied query, which is used to label item-click tracking.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import android.app.Activity;

import br.com.solvovia.ifood.mvp.analytics.search.SearchTracker;
import br.com.solvovia.ifood.mvp.injection.AppComponentLocator;
import br.com.solvovia.ifood.mvp.presenter.BasePresenter;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGateway;
import br.com.solvovia.ifood.mvp.restaurant.view.MenuSearchView;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.ItemMenu;

import java.util.List;

public class MenuSearchPresenter extends BasePresenter {

    private final MenuSearchView view;
    private final List<CategoryMenu> categories;
    private final MenuSearchGateway menuSearchGateway;
    private final SearchTracker analytics;
    /**
     * Null until the first query is applied, so a click before that tracks a null query.
     */
    private String currentQuery;

    public static MenuSearchPresenter create(MenuSearchView view, Activity context, List<CategoryMenu> categories) {
        return new MenuSearchPresenter(view, categories,
                AppComponentLocator.getRestaurantComponent(),
                AppComponentLocator.getAnalyticsComponent());
    }

    MenuSearchPresenter(MenuSearchView view, List<CategoryMenu> categories, MenuSearchGateway gateway, SearchTracker analytics) {
        this.view = view;
        this.categories = categories;
        this.menuSearchGateway = gateway;
        this.analytics = analytics;
    }

    public void onQueryChanged(String query) {
        applyQuery(query);
    }

    public void onQuerySubmitted(String query) {
        applyQuery(query);
    }

    private void applyQuery(String query) {
        currentQuery = query;
        // Any non-empty query runs the filter, even a single character. The empty string clears
        // the results instead.
        if (query.length() > 0) {
            List<CategoryMenu> results = menuSearchGateway.filterCategories(categories, query);
            if (results.isEmpty()) {
                view.showNoResults();
            } else {
                view.showResults(results);
            }
            // Only queries of at least two characters are tracked
            if (query.length() >= 2) {
                // results.size() counts matching categories, not items. Example: five matching
                // items spread over two categories tracks 2.
                analytics.trackRestaurantMenuView(query, results.size());
            }
        } else {
            view.clearResults();
        }
    }

    public void onItemClicked(ItemMenu itemMenu, int position) {
        // The click is tracked with the last applied query and the position the view reports,
        // before the item is opened.
        analytics.trackRestaurantMenuClick(currentQuery, position);
        view.openItem(itemMenu);
    }
}
