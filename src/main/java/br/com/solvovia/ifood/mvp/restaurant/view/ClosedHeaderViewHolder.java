/*
 * Header row for the closed-restaurants section of the restaurant results list. It fills one label
 * from a string resource formatted with the size of the list it is given.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;

import com.ifood.webservice.model.restaurant.Restaurant;

import java.util.List;

class ClosedHeaderViewHolder extends SectionViewHolder {

	private final TextView closedLabel;

	public ClosedHeaderViewHolder(RestaurantResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		closedLabel = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_activity_list_header_closed_text);
	}

	@Override
	public void bindHeader(List<Restaurant> restaurants) {
		// The count is the size of whatever list the adapter passes in. RestaurantResultsAdapter
		// passes its closed list, so an empty list yields zero.
		closedLabel.setText(closedLabel.getContext().getString(
				R.string.restaurant_new_search_activity_list_header_closed_restaurants,
				restaurants.size()));
	}
}
