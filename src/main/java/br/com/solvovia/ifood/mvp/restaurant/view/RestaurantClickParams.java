package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;

import com.ifood.webservice.model.restaurant.Restaurant;

/**
 * A tapped row: its view, the restaurant it shows and its position in the results.
 */
public class RestaurantClickParams {

	final View view;
	final Restaurant restaurant;
	final int position;

	public RestaurantClickParams(View view, Restaurant restaurant, int position) {
		this.view = view;
		this.restaurant = restaurant;
		this.position = position;
	}
}
