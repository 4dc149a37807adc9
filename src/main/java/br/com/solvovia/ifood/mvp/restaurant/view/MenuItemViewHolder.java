/*
 * Binds one menu item to a list row and forwards taps on it. The constructor finds the three text
 * views once; each bind fills them, formats the unit price in the adapter's locale and installs a
 * fresh click listener.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.solvovia.ifood.utils.ImageUrlHelper;
import br.com.paparango.R;

import com.ifood.webservice.model.menu.ItemMenu;

/**
 * One menu item row: description, details and price in the adapter's locale.
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Package-visible; gives the price locale and the tap listener.
	 */
	final MenuItemsAdapter adapter;
	private final TextView description;
	private final TextView details;
	private final TextView price;

	public MenuItemViewHolder(MenuItemsAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		description = (TextView) itemView.findViewById(R.id.restaurant_menu_category_items_list_item_description);
		details = (TextView) itemView.findViewById(R.id.restaurant_menu_category_items_list_item_details);
		price = (TextView) itemView.findViewById(R.id.restaurant_menu_category_items_list_item_price);
	}

	public void bind(final ItemMenu item) {
		description.setText(item.getDescription());
		details.setText(item.getDetails());
		price.setText(ImageUrlHelper.formatPrice(item.getUnitPrice(), adapter.locale));
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when the tap happens, not at bind time, so it follows rows
				// that moved since. RecyclerView returns NO_POSITION (-1) if the row has left the
				// adapter's data.
				adapter.listener.onItemClicked(item, getAdapterPosition());
			}
		});
	}
}
