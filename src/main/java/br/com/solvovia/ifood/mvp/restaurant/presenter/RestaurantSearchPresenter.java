/*
 * Drives restaurant and dish search. Typed text waits in a 600 ms QueryDebounceTimer, while
 * submitted text is applied at once, and both paths end in applyQuery. applyQuery skips a repeat
 * of the current query, cancels pending timers, and runs a SearchTask on the TaskExecutor.
 * SearchTask hands its results back only if its query still equals currentQuery. The
 * package-private fields are shared with SearchTask, ResultsCountTimer and QueryDebounceTimer:
 * they read the view, gateway, analytics, location and current query, and SearchTask sets
 * resultsTimer.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import android.app.Activity;
import android.os.Bundle;

import br.com.solvovia.ifood.mvp.analytics.search.SearchTracker;
import br.com.solvovia.ifood.mvp.async.ActivityAsyncRunner;
import br.com.solvovia.ifood.mvp.async.TaskExecutor;
import br.com.solvovia.ifood.mvp.injection.AppComponentLocator;
import br.com.solvovia.ifood.mvp.presenter.BasePresenter;
import br.com.solvovia.ifood.mvp.restaurant.domain.MenuSearchGateway;
import br.com.solvovia.ifood.mvp.restaurant.view.RestaurantNewSearchView;

import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;
import com.ifood.webservice.model.search.DishSearchResult;

public class RestaurantSearchPresenter extends BasePresenter {

    /**
     * Set before a search starts, so SearchTask can tell whether its results are stale. Null until
     * a query is applied.
     */
    String currentQuery;
    final RestaurantNewSearchView view;
    final MenuSearchGateway menuSearchGateway;
    /**
     * Assigned by SearchTask when results arrive. It is cancelled by the next applied query, so
     * counts for an old query are not tracked after it changes.
     */
    ResultsCountTimer resultsTimer;
    private QueryDebounceTimer debounceTimer;
    private final TaskExecutor taskExecutor;
    final SearchTracker analytics;
    final long locationId;
    /**
     * When true, restoreState does not show the initial state.
     */
    private final boolean hasSearchedBefore;

    public static RestaurantSearchPresenter create(RestaurantNewSearchView view,
                                                   Activity activity,
                                                   long locationId,
                                                   boolean hasSearchedBefore) {
        return new RestaurantSearchPresenter(view,
                ActivityAsyncRunner.create(activity),
                AppComponentLocator.getRestaurantComponent(),
                AppComponentLocator.getAnalyticsComponent(),
                locationId,
                hasSearchedBefore);
    }

    RestaurantSearchPresenter(RestaurantNewSearchView view,
                              TaskExecutor taskExecutor,
                              MenuSearchGateway menuSearchGateway,
                              SearchTracker analytics,
                              long locationId,
                              boolean hasSearchedBefore) {
        this.view = view;
        this.menuSearchGateway = menuSearchGateway;
        this.taskExecutor = taskExecutor;
        this.analytics = analytics;
        this.locationId = locationId;
        this.hasSearchedBefore = hasSearchedBefore;
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        if (!hasSearchedBefore) {
            view.showInitialState();
        }
    }

    public void onQueryChanged(String query) {
        startDebounce(query);
    }

    public void onQuerySubmitted(String query) {
        applyQuery(query, false);
    }

    /**
     * Only one debounce timer is pending at a time. Each change restarts the 600 ms wait, so only
     * text left unchanged for 600 ms is applied.
     */
    public void startDebounce(String query) {
        if (debounceTimer != null) {
            debounceTimer.cancel();
        }
        debounceTimer = new QueryDebounceTimer(this, query);
        debounceTimer.start();
    }

    void applyQuery(String query, boolean fromTimer) {
        // A repeat of the current query returns before any timer is cancelled, so it neither
        // restarts the search nor stops the results-count timer. A null query throws
        // NullPointerException here.
        if (query.equals(currentQuery)) {
            return;
        }

        if (debounceTimer != null) {
            debounceTimer.cancel();
        }
        if (resultsTimer != null) {
            resultsTimer.cancel();
        }
        if (query.length() > 0) {
            // Debounced searches need at least two characters
            if (!fromTimer || query.length() >= 2) {
                currentQuery = query;
                view.showLoading();
                SearchTask task = new SearchTask(this, query);
                taskExecutor.execute(task);
            }
        } else {
            // Setting currentQuery to the empty string makes any search still running see a
            // different query, so its results are dropped.
            currentQuery = query;
            // The initial state is shown only when the view reports it is not already showing.
            if (!view.isInitialStateShown()) {
                view.showInitialState();
            }
        }
    }

    public void onSearchShown() {
        // Tracks currentQuery as it stands, which may be null if no query has been applied.
        analytics.trackRestaurantTabClick(currentQuery);
    }

    public void onSearchHidden() {
        analytics.trackDishTabClick(currentQuery);
    }

    public void onRestaurantClicked(Restaurant restaurant, int position) {
        analytics.trackRestaurantClick(currentQuery, position);
        // A closed restaurant shows the closed message instead of opening. Unlike onDishClicked,
        // no item is passed when opening.
        if (restaurant.getClosed()) {
            view.showRestaurantClosed(restaurant);
        } else {
            view.openRestaurant(restaurant, null);
        }
    }

    public void onDishClicked(DishSearchResult searchResult, int position) {
        analytics.trackDishClick(currentQuery, position);
        Restaurant restaurant = searchResult.getRestaurant();
        ItemMenu itemMenu = searchResult.getItemMenu();
        // The dish's restaurant decides whether it opens. If it opens, the chosen item is passed
        // along with the restaurant.
        if (restaurant.getClosed()) {
            view.showDishRestaurantClosed();
        } else {
            view.openRestaurant(restaurant, itemMenu);
        }
    }
}
