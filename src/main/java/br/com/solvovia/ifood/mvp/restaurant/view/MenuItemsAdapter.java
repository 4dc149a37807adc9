/*
 * RecyclerView adapter listing the items of one menu category, with a single row type. Data comes
 * in through setCategory, and rows are bound to items by position. The listener and locale fields
 * are package-visible so the row holders can reach them.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.paparango.R;

import com.ifood.webservice.model.menu.CategoryMenu;

import java.util.Locale;

public class MenuItemsAdapter extends RecyclerView.Adapter {

	/**
	 * Null until setCategory is called. getItemCount dereferences it, so a category must be set
	 * before the list asks for its count.
	 */
	private CategoryMenu categoryMenu;
	final RestaurantMenuCategoryItemsView listener;
	final Locale locale;

	public MenuItemsAdapter(RestaurantMenuCategoryItemsView listener, Locale locale) {
		this.listener = listener;
		this.locale = locale;
	}

	public void setCategory(CategoryMenu categoryMenu) {
		this.categoryMenu = categoryMenu;
		// Redraws every row, since the whole category is replaced.
		notifyDataSetChanged();
	}

	/**
	 * itemViewType is ignored, because every row uses the same layout.
	 */
	public MenuItemViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
		return new MenuItemViewHolder(
				this,
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.restaurant_menu_category_items_list_item, parent, false));
	}

	public void bindItem(MenuItemViewHolder itemViewHolder, int position) {
		itemViewHolder.bind(categoryMenu.getItens().get(position));
	}

	@Override
	public int getItemCount() {
		return categoryMenu.getItens().size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createItemViewHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItem((MenuItemViewHolder) viewHolder, i);
	}
}
