/*
 * Dialog button callback that opens the details screen for the restaurant it was built with.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ifood.webservice.model.restaurant.Restaurant;

class RestaurantChoiceCallback implements MaterialDialog.SingleButtonCallback {

	final RestaurantNewSearchActivity activity;
	final Restaurant restaurant;

	RestaurantChoiceCallback(RestaurantNewSearchActivity activity, Restaurant restaurant) {
		this.activity = activity;
		this.restaurant = restaurant;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// The pressed button and the dialog are ignored, and null is passed as the second
		// argument.
		activity.openRestaurantDetails(restaurant, null);
	}
}
