/*
 * Menu search screen driven by MenuSearchPresenter, which is built from the categories passed in
 * the intent. onPresenterReady lays out the screen, opens with an empty list and forwards every
 * query change and submit to the presenter. Results come back as categories and are merged into
 * one list. A tapped row goes through the presenter, which calls openItem to finish with that
 * item.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.View;

import br.com.solvovia.ifood.mvp.restaurant.presenter.MenuSearchPresenter;
import br.com.solvovia.ifood.mvp.view.BaseActivity2;
import br.com.paparango.R;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.ItemMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches a restaurant's menu (extra EXTRA_CATEGORIES, an ArrayList of CategoryMenu); the tapped
 * item goes back to the opener as the result (EXTRA_ITEM_MENU).
 */
public class MenuSearchActivity extends BaseActivity2<MenuSearchPresenter>
		implements MenuSearchView, RestaurantMenuCategoryItemsView {

	public static final String EXTRA_CATEGORIES = "categories";
	public static final String EXTRA_ITEM_MENU = "itemMenu";

	private MenuItemsAdapter adapter;
	private View noResults;

	/**
	 * The extra comes back as a Serializable. The cast is unchecked, so it relies on the opener
	 * having stored a list of CategoryMenu under this key.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected MenuSearchPresenter createPresenter(Activity activity) {
		return MenuSearchPresenter.create(this, activity,
				(List<CategoryMenu>) getIntent().getSerializableExtra(EXTRA_CATEGORIES));
	}

	/**
	 * The search field stands where the title would.
	 */
	@Override
	protected void configureActionBar(ActionBar actionBar) {
		actionBar.setDisplayShowTitleEnabled(false);
	}

	@Override
	protected void onPresenterReady(Bundle savedInstanceState) {
		setContentView(R.layout.menu_search_activity);
		noResults = findViewById(R.id.menu_search_no_results);
		adapter = new MenuItemsAdapter(this, Locale.getDefault());
		// clearResults needs adapter and noResults, so it must come after both are assigned. It
		// also hides the no-results view.
		clearResults();
		((RecyclerView) findViewById(R.id.menu_search_list)).setAdapter(adapter);
		((SearchView) findViewById(R.id.menu_search_query)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				presenter.onQuerySubmitted(query);
				// True tells SearchView the query is handled, so it skips its default search
				// action.
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				presenter.onQueryChanged(newText);
				return true;
			}
		});
	}

	private void showItems(List<ItemMenu> items) {
		CategoryMenu shown = new CategoryMenu();
		shown.setItens(items);
		adapter.setCategory(shown);
		noResults.setVisibility(View.GONE);
	}

	@Override
	public void showResults(List<CategoryMenu> categories) {
		// The adapter shows a single category, so all hits go into one unnamed category. For
		// example, categories with 2 and 3 items give one list of 5.
		List<ItemMenu> items = new ArrayList<ItemMenu>();
		for (CategoryMenu category : categories) {
			items.addAll(category.getItens());
		}
		showItems(items);
	}

	@Override
	public void showNoResults() {
		// The list must be emptied first, because clearResults hides the no-results view.
		clearResults();
		noResults.setVisibility(View.VISIBLE);
	}

	@Override
	public void clearResults() {
		showItems(new ArrayList<ItemMenu>());
	}

	@Override
	public void onItemClicked(ItemMenu itemMenu, int position) {
		presenter.onItemClicked(itemMenu, position);
	}

	@Override
	public void openItem(ItemMenu itemMenu) {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_ITEM_MENU, itemMenu));
		finish();
	}
}
