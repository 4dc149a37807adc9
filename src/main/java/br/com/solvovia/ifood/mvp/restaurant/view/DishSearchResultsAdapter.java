/*
 * Splits dish search results into dishes of open restaurants and dishes of closed ones and shows
 * them as up to two sections. Section 0 always exists and holds the open dishes; section 1 appears
 * only when some dish is closed. With no results at all, the one section's header becomes the
 * empty message. Row holders get each dish, its place among all rows and whether it ends its
 * section.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.solvovia.ifood.mvp.base.adapter.BaseSectionAdapter;
import br.com.paparango.R;

import com.ifood.webservice.model.search.DishSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Dish results in the sections of RestaurantResultsAdapter: dishes of open restaurants (section 0),
 * of closed ones under the closed header (section 1), or the empty message alone. Header view
 * types are the same: 0 open, 1 closed, 2 empty.
 */
public class DishSearchResultsAdapter extends BaseSectionAdapter {

	final RestaurantNewSearchResultsView presenter;
	String query;

	private RecyclerView recyclerView;
	private final List<DishSearchResult> dishes = new ArrayList<DishSearchResult>();
	private final List<DishSearchResult> closedDishes = new ArrayList<DishSearchResult>();

	public DishSearchResultsAdapter(RestaurantNewSearchResultsView presenter) {
		this.presenter = presenter;
	}

	public void setDishes(List<DishSearchResult> dishSearchResults, String query) {
		this.query = query;
		dishes.clear();
		closedDishes.clear();
		// Each dish goes to one list by its restaurant's closed flag, and each list keeps the
		// input order.
		for (DishSearchResult dish : dishSearchResults) {
			(dish.getRestaurant().getClosed() ? closedDishes : dishes).add(dish);
		}
		if (recyclerView != null) {
			// New results are shown from the top.
			recyclerView.scrollToPosition(0);
		}
		notifyDataSetChanged();
	}

	private List<DishSearchResult> section(int section) {
		return section == 0 ? dishes : closedDishes;
	}

	@Override
	protected int getSectionCount() {
		// One section when every dish is open or there are none, so section 0 always exists and
		// its header can carry the empty message.
		return closedDishes.isEmpty() ? 1 : 2;
	}

	@Override
	protected int getSectionRowCount(int section) {
		return section(section).size();
	}

	@Override
	protected int getSectionHeaderViewType(int section) {
		// Example: no dishes gives one section whose header type is 2; only open dishes gives
		// header type 0.
		return getTotalCount() == 0 ? 2 : section;
	}

	@Override
	protected SearchViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (headerViewType) {
			case 1:
				return new DishClosedHeaderViewHolder(this, inflater.inflate(
						R.layout.restaurant_new_search_results_list_header_closed, parent, false));
			case 2:
				return new DishEmptyViewHolder(this, inflater.inflate(
						R.layout.restaurant_new_search_results_list_empty_item, parent, false));
			default:
				return new SearchViewHolder(this, inflater.inflate(
						R.layout.restaurant_new_search_results_list_header_empty_view, parent, false));
		}
	}

	@Override
	protected SearchViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
		return new DishItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(
				R.layout.restaurant_new_search_dishes_list_item, parent, false));
	}

	@Override
	protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		// The open-dishes header, section 0 when there are results, needs no data and is not
		// bound.
		if (getTotalCount() == 0) {
			((SearchViewHolder) holder).bindEmpty();
		} else if (section == 1) {
			((SearchViewHolder) holder).bindHeader(closedDishes);
		}
	}

	@Override
	protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int row) {
		// Example: with 3 open dishes, row 1 of section 1 reports position 1 + 3 = 4; the last
		// flag marks the final row of its own section.
		List<DishSearchResult> results = section(section);
		((SearchViewHolder) holder).bind(results.get(row), getItemPosition(section, row),
				row == results.size() - 1);
	}

	public int getTotalCount() {
		return dishes.size() + closedDishes.size();
	}

	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
}
