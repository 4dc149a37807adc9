/*
 * Click listener that asks the activity's presenter, cast to CategoryMenuPresenter, to run
 * onCategoryClicked again.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;

import br.com.solvovia.ifood.mvp.restaurant.presenter.CategoryMenuPresenter;

class RetryClickListener implements View.OnClickListener {

	final RestaurantMenuCategoryItemsActivity activity;

	RetryClickListener(RestaurantMenuCategoryItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((CategoryMenuPresenter) activity.presenter).onCategoryClicked();
	}
}
