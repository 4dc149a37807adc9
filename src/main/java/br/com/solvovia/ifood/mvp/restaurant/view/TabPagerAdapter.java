/*
 * Pager adapter that builds one page per SearchTab, each holding a RecyclerView. Each page gets
 * either the restaurant adapter or the dish adapter according to its tab. Pages are plain views
 * added to and removed from the container, and titles include the result counts the two adapters
 * report.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.paparango.R;

class TabPagerAdapter extends PagerAdapter {

	private final Context context;
	private final RestaurantResultsAdapter restaurantAdapter;
	private final DishSearchResultsAdapter dishAdapter;

	public TabPagerAdapter(Context context, RestaurantResultsAdapter restaurantAdapter,
			DishSearchResultsAdapter dishAdapter) {
		this.context = context;
		this.restaurantAdapter = restaurantAdapter;
		this.dishAdapter = dishAdapter;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new page is inflated each time the pager asks. Its list is then handed to the matching
		// adapter.
		View view = LayoutInflater.from(context).inflate(R.layout.restaurant_new_search_view_pager_content, container,
				false);
		bindPage(view, position);
		container.addView(view);
		return view;
	}

	private void bindPage(View view, int position) {
		final RecyclerView list = (RecyclerView) view.findViewById(R.id.restaurant_new_search_list);
		// The page position is used as the SearchTab ordinal, so positions must stay within the
		// enum's size.
		final SearchTab tab = SearchTab.values()[position];
		switch (tab) {
			default:
				break;
			case RESTAURANTS:
				// Giving the adapter its list lets it scroll to the top when new results arrive.
				restaurantAdapter.setRecyclerView(list);
				list.setAdapter(restaurantAdapter);
				break;
			case DISHES:
				dishAdapter.setRecyclerView(list);
				list.setAdapter(dishAdapter);
				break;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return SearchTab.values().length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the view itself, so identity is enough to match them.
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		final SearchTab tab = SearchTab.values()[position];
		switch (tab) {
			case RESTAURANTS:
				// The tab title string is formatted with the current combined count of open and
				// closed restaurants.
				return context.getString(tab.titleRes, restaurantAdapter.getRestaurantCount());
			case DISHES:
				// The dish title uses the dish adapter's total count.
				return context.getString(tab.titleRes, dishAdapter.getTotalCount());
			default:
				throw new IllegalStateException("Invalid position: " + position);
		}
	}
}
