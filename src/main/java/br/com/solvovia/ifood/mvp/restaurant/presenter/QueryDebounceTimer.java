/*
 * A one-shot 600 ms countdown that holds one query. When it finishes, it hands that query to the
 * presenter's applyQuery, marked as coming from the timer. Cancelling the timer before then drops
 * the query.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import android.os.CountDownTimer;

class QueryDebounceTimer extends CountDownTimer {

    private final String query;
    final RestaurantSearchPresenter presenter;

    public QueryDebounceTimer(RestaurantSearchPresenter presenter, String query) {
        super(600, 600);
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        presenter.applyQuery(query, true);
    }
}
