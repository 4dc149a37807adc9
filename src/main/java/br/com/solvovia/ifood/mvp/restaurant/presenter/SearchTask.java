/*
 * One restaurant search, run through the TaskExecutor. doWork calls the gateway with the
 * presenter's location id and this task's query, turning FilterLoadException into null.
 * deliverResult then updates the view only if the query is still current. A null result shows an
 * error; otherwise a ResultsCountTimer is started and the results or a no-results state are shown.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import br.com.solvovia.ifood.mvp.async.BackgroundWork;
import br.com.solvovia.ifood.mvp.error.FilterLoadException;

import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

class SearchTask implements BackgroundWork<List<SearchResult>> {

    private final String query;
    final RestaurantSearchPresenter presenter;

    @Override
    public List<SearchResult> doWork() {
        return fetchResults();
    }

    @Override
    public void deliverResult(List<SearchResult> result) {
        deliverResults(result);
    }

    SearchTask(RestaurantSearchPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    public List<SearchResult> fetchResults() {
        List<SearchResult> results;
        try {
            results = presenter.menuSearchGateway.searchRestaurants(presenter.locationId, query);
        } catch (FilterLoadException e) {
            // Null stands for failure in deliverResults, which shows an error for it.
            results = null;
        }
        return results;
    }

    public void deliverResults(List<SearchResult> results) {
        // Results for a query that is no longer current are dropped
        if (query.equals(presenter.currentQuery)) {
            // A null list, whether from the caught exception or returned by the gateway, shows an
            // error, and no results timer is started.
            if (results == null) {
                presenter.view.showError();
            } else {
                // The timer is stored on the presenter so the next applyQuery can cancel it. It
                // starts even for an empty list, which later tracks a dish view of 0.
                presenter.resultsTimer = new ResultsCountTimer(presenter, query, results);
                presenter.resultsTimer.start();

                if (results.isEmpty()) {
                    presenter.view.showNoResults(query);
                } else {
                    presenter.view.showResults(results, query);
                }
            }
        }
    }
}
