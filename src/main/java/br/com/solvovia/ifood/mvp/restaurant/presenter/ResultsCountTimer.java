/*
 * A 2-second one-shot timer created for each delivered result list. When it finishes, it counts
 * restaurant and dish results and tracks a view event for the larger kind. The next applied query
 * cancels it, so results count only if they stay current for the full 2 seconds.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import android.os.CountDownTimer;

import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

class ResultsCountTimer extends CountDownTimer {

    private final String query;
    private final List<SearchResult> results;
    final RestaurantSearchPresenter presenter;

    public ResultsCountTimer(RestaurantSearchPresenter presenter, String query, List<SearchResult> results) {
        super(2000, 2000);
        this.presenter = presenter;
        this.query = query;
        this.results = results;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        int dishCount = 0;
        int restaurantCount = 0;
        for (SearchResult result : results) {
            // Results of any other type are not counted.
            switch (result.getType()) {
                case RESTAURANT:
                    restaurantCount++;
                    break;
                case DISH:
                    dishCount++;
                    break;
            }
        }
        // Ties go to dishes. Example: 3 restaurants and 3 dishes tracks a dish view of 3, and an
        // empty list tracks a dish view of 0.
        if (restaurantCount > dishCount) {
            presenter.analytics.trackRestaurantView(query, restaurantCount);
        } else {
            presenter.analytics.trackDishView(query, dishCount);
        }
    }
}
