/*
 * Shown in place of dish results when none match. It puts one message, built from the adapter's
 * current query, into a single text view.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;

class DishEmptyViewHolder extends SearchViewHolder {

	private final TextView messageView;

	public DishEmptyViewHolder(DishSearchResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		messageView = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_empty_results_list_item_message);
	}

	@Override
	public void bindEmpty() {
		// adapter.query is read at bind time, so the message shows whatever query the adapter
		// holds when the row is bound.
		messageView.setText(messageView.getContext().getString(
				R.string.restaurant_new_search_activity_no_dish_results, adapter.query));
	}
}
