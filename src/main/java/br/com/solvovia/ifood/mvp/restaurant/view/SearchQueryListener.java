/*
 * Relays SearchView text events to the activity's presenter, cast to RestaurantSearchPresenter.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.SearchView;

import br.com.solvovia.ifood.mvp.restaurant.presenter.RestaurantSearchPresenter;

class SearchQueryListener implements SearchView.OnQueryTextListener {

	final RestaurantNewSearchActivity activity;

	SearchQueryListener(RestaurantNewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Focus is cleared before the query is handed on.
		activity.searchView.clearFocus();
		((RestaurantSearchPresenter) activity.presenter).onQuerySubmitted(query);
		// Returning true marks the event as handled by this listener.
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		((RestaurantSearchPresenter) activity.presenter).startDebounce(newText == null ? "" : newText);
		// Each change, with null passed as "", restarts the presenter's debounce instead of
		// searching immediately.
		return true;
	}
}
