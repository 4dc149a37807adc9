/*
 * Sectioned adapter for restaurant search results. setRestaurants splits the incoming list into
 * open and closed restaurants, keeping their order. The section callbacks then describe up to two
 * sections: section 0 is open restaurants, and section 1 is closed ones, present only when any
 * exist. When both lists are empty, a single section with no rows has a header that shows the
 * empty-results message. hasNoResults is computed in getSectionCount and read by the row-count and
 * header-type callbacks, so they depend on that call having run after the data changed.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.solvovia.ifood.mvp.base.adapter.BaseSectionAdapter;
import br.com.paparango.R;

import com.ifood.webservice.model.restaurant.Restaurant;

import java.util.ArrayList;
import java.util.List;

public class RestaurantResultsAdapter extends BaseSectionAdapter {
	
	/**
	 * Read by item holders to report taps.
	 */
	final RestaurantNewSearchResultsView presenter;

	private RecyclerView recyclerView;
	private final List<Restaurant> restaurants;
	private final List<Restaurant> closedRestaurants;
	/**
	 * Read by EmptyResultsViewHolder for its message.
	 */
	String searchTerm;

	/**
	 * Holds the value from the most recent getSectionCount call.
	 */
	private boolean hasNoResults;

	public RestaurantResultsAdapter(RestaurantNewSearchResultsView presenter) {
		this.presenter = presenter;

		restaurants = new ArrayList<Restaurant>();
		closedRestaurants = new ArrayList<Restaurant>();
	}

	public void setRestaurants(List<Restaurant> restaurants, String searchTerm) {

		this.searchTerm = searchTerm;

		// Both lists are cleared first, so each call replaces the results instead of adding to
		// them.
		this.restaurants.clear();
		this.closedRestaurants.clear();
		for (Restaurant restaurant : restaurants) {
			if (restaurant.getClosed()) {
				closedRestaurants.add(restaurant);
			} else {
				this.restaurants.add(restaurant);
			}
		}
		// Scrolls to the top only once TabPagerAdapter has attached a list. Before that, the field
		// is null.
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
		notifyDataSetChanged();
	}

	@Override
	protected int getSectionCount() {

		int sectionCount;

		// Examples: 3 open and 0 closed gives 1 section. 0 open and 2 closed gives 2 sections,
		// with section 0 having no rows. None at all gives 1 section whose header is type 2.
		if (restaurants.isEmpty() && closedRestaurants.isEmpty()) {
			hasNoResults = true;
			sectionCount = 1;
		} else {
			hasNoResults = false;
			sectionCount = 1;
			if (!closedRestaurants.isEmpty()) {
				sectionCount++;
			}
		}
		return sectionCount;
	}

	@Override
	protected int getSectionRowCount(int section) {

		int rowCount;

		if (hasNoResults) {
			rowCount = 0;
		} else {
			switch (section) {
				default:
					// Only sections 0 and 1 exist when there are results.
					throw new IllegalStateException("Invalid section: " + section);
				case 0:
					rowCount = restaurants.size();
					break;
				case 1:
					rowCount = closedRestaurants.size();
					break;
			}
		}
		return rowCount;
	}

	@Override
	protected int getSectionHeaderViewType(int section) {

		int viewType;

		if (hasNoResults) {
			// Header types: 0 is the open section, 1 is the closed section, and 2 is empty
			// results.
			viewType = 2;
		} else {
			switch (section) {
				default:
					throw new IllegalStateException("Invalid section: " + section);
				case 0:
					viewType = 0;
					break;
				case 1:
					viewType = 1;
					break;
			}
		}
		return viewType;
	}

	@Override
	protected SectionViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {

		SectionViewHolder holder;

		switch (headerViewType) {
			default:
				throw new IllegalStateException("Invalid headerViewType: " + headerViewType);
			case 0:
				// Type 0 uses the plain base holder, whose bind methods do nothing, so this header
				// only shows its layout.
				holder = new SectionViewHolder(this,
						LayoutInflater.from(parent.getContext()).inflate(
								R.layout.restaurant_new_search_results_list_header_empty_view,
								parent, false));
				break;
			case 1:
				holder = new ClosedHeaderViewHolder(this,
						LayoutInflater.from(parent.getContext()).inflate(
								R.layout.restaurant_new_search_results_list_header_closed, parent,
								false));
				break;
			case 2:
				holder = new EmptyResultsViewHolder(this,
						LayoutInflater.from(parent.getContext()).inflate(
								R.layout.restaurant_new_search_results_list_empty_item, parent,
								false));
				break;
		}
		return holder;
	}

	@Override
	protected SectionViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
		return new RestaurantItemViewHolder(
				this,
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.restaurant_new_search_restaurants_list_item, parent, false));
	}

	@Override
	protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		bindHeader((SectionViewHolder) holder, section);
	}

	protected void bindHeader(SectionViewHolder holder, int section) {
		// Type 0 falls to default and binds nothing. Type 1 gets the closed list for its count.
		switch (getSectionHeaderViewType(section)) {
			default:
				return;
			case 2:
				holder.bindEmpty();
				break;
			case 1:
				holder.bindHeader(closedRestaurants);
				break;
		}
	}

	@Override
	protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int section, int row) {
		bindItem((SectionViewHolder) viewHolder, section, row);
	}

	protected void bindItem(SectionViewHolder holder, int section, int row) {
		switch (section) {
			default:
				throw new IllegalStateException("Invalid section: " + section);
			case 0:
				// last is computed per section, so the final open row and the final closed row
				// each hide their divider. The index passed is the value getItemPosition returns
				// for this section and row.
				holder.bind(restaurants.get(row), getItemPosition(section, row),
						row == restaurants.size() - 1);
				break;
			case 1:
				holder.bind(closedRestaurants.get(row), getItemPosition(section, row),
						row == closedRestaurants.size() - 1);
				break;
		}
	}

	/**
	 * Counts open and closed restaurants. TabPagerAdapter uses this in the restaurants tab title.
	 */
	public int getRestaurantCount() {
		return restaurants.size() + closedRestaurants.size();
	}

	/**
	 * Called by TabPagerAdapter when the page for this adapter is created.
	 */
	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
}
