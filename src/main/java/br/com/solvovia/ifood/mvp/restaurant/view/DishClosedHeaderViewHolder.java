/*
 * Header row for the closed section of the dish search results. It shows a label formatted with
 * the number of dish results handed to bindHeader.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;

import com.ifood.webservice.model.search.DishSearchResult;

import java.util.List;

class DishClosedHeaderViewHolder extends SearchViewHolder {

	private final TextView closedLabel;

	public DishClosedHeaderViewHolder(DishSearchResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		closedLabel = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_activity_list_header_closed_text);
	}

	@Override
	public void bindHeader(List<DishSearchResult> dishSearchResults) {
		// This reuses the restaurant string resource, but the number inserted is the size of the
		// dish result list, not a count of distinct restaurants.
		closedLabel.setText(closedLabel.getContext().getString(
				R.string.restaurant_new_search_activity_list_header_closed_restaurants,
				dishSearchResults.size()));
	}
}
