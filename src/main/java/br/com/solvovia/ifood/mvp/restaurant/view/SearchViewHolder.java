package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ifood.webservice.model.search.DishSearchResult;

import java.util.List;

/**
 * Base holder for dish results; every bind is a no-op here, each subclass overrides its own.
 */
class SearchViewHolder extends RecyclerView.ViewHolder {

	final DishSearchResultsAdapter adapter;

	public SearchViewHolder(DishSearchResultsAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	public void bind(DishSearchResult dishSearchResult, int index, boolean last) {
	}

	public void bindHeader(List<DishSearchResult> dishSearchResults) {
	}

	public void bindEmpty() {
	}
}
