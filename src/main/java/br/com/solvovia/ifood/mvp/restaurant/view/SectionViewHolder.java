/*
 * Base holder for RestaurantResultsAdapter rows, with no-op bind methods. Each subclass overrides
 * only the method for its row kind. A plain instance is used for the open-section header, which
 * binds nothing.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ifood.webservice.model.restaurant.Restaurant;

import java.util.List;

class SectionViewHolder extends RecyclerView.ViewHolder {

	final RestaurantResultsAdapter adapter;

	public SectionViewHolder(RestaurantResultsAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	public void bind(Restaurant restaurant, int index, boolean last) {
	}

	public void bindHeader(List<Restaurant> restaurants) {
	}

	public void bindEmpty() {
	}
}
