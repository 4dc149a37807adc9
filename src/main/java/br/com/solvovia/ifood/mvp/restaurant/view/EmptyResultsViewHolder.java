/*
 * Single row shown when a restaurant search returns no open or closed results. It puts the
 * adapter's search term into a "no results" message.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;

class EmptyResultsViewHolder extends SectionViewHolder {

	private final TextView messageView;

	public EmptyResultsViewHolder(RestaurantResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		messageView = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_empty_results_list_item_message);
	}

	@Override
	public void bindEmpty() {
		// searchTerm is the value last passed to setRestaurants, read when this row is bound.
		messageView.setText(messageView.getContext().getString(
				R.string.restaurant_new_search_activity_no_restaurant_results, adapter.searchTerm));
	}
}
