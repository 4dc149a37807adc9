/*
 * Renders one dish search result as a list row, combining fields from the dish and from its
 * restaurant. bind sets every view on each call, because RecyclerView reuses holders and any view
 * left untouched would keep the previous row's state. The helper methods each own one group of
 * views: logo, price pair, delivery window, distance, divider and closed mask. A tap on the row is
 * reported to the adapter's presenter together with the restaurant, not the dish.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.solvovia.ifood.utils.ImageUrlHelper;
import br.com.paparango.R;

import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;
import com.ifood.webservice.model.search.DishSearchResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;

class DishItemViewHolder extends SearchViewHolder {

	private final View container;
	private final ImageView logo;
	private final TextView title;
	private final TextView subtitle;
	private final TextView pricePrefix;
	private final TextView price;
	private final TextView deliveryTime;
	private final TextView distance;
	private final View divider;
	/**
	 * Overlay that is shown only when the dish's restaurant is closed.
	 */
	private final View closedMask;

	public DishItemViewHolder(DishSearchResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		this.container = itemView.findViewById(R.id.restaurant_new_search_item_container);
		this.logo = (ImageView) itemView.findViewById(R.id.restaurant_new_search_item_logo);
		this.title = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_title);
		this.subtitle = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_subtitle);
		this.pricePrefix = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_item_price_prefix);
		this.price = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_price);
		this.deliveryTime = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_item_delivery_time);
		this.distance = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_distance);
		this.divider = itemView.findViewById(R.id.restaurant_new_search_item_divider);
		this.closedMask = itemView.findViewById(R.id.restaurant_new_search_item_closed_mask);
	}

	/**
	 * index and last come from the adapter. last hides the divider on the final row of a section.
	 */
	@Override
	public void bind(final DishSearchResult dishSearchResult, final int index,
			final boolean last) {

		final Restaurant restaurant = dishSearchResult.getRestaurant();
		final ItemMenu item = dishSearchResult.getItemMenu();

		bindLogo(item.getLogoUrl());
		title.setText(item.getDescription());
		subtitle.setText(ImageUrlHelper.formatText(restaurant.getName()));
		bindPrice(restaurant, item);
		bindDeliveryTime(restaurant.getDeliveryTime());
		bindDistance(restaurant.getDistance());
		bindDivider(last);
		bindClosedMask(restaurant.getClosed());

		// A new listener is set on every bind, replacing the one from the row's previous use. It
		// captures this bind's restaurant and index.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.presenter.onRestaurantClicked(new RestaurantClickParams(v,
						restaurant, index));
			}
		});
	}

	/**
	 * Null or empty URLs hide the logo. Otherwise each slash-separated segment is URL-encoded and
	 * prefixed with a slash. For example, "x/y z.png" becomes "/x/y%20z.png", and is then appended
	 * to the image base URL plus "pratos".
	 */
	private void bindLogo(String url) {

		if (url == null || url.equals("")) {
			logo.setVisibility(View.GONE);
		} else {
			try {
				// Encode each path segment, spaces as %20
				String[] words = url.split("/");
				String logoClear = "";
				for (String word : words) {
					// URLEncoder turns spaces into "+", and these are then rewritten to "%20". A
					// literal "+" in the input is already encoded as "%2B" at this point, so it is
					// not affected.
					logoClear += "/"
							+ URLEncoder.encode(word, "UTF-8").replace(" ", "%20")
									.replace("+", "%20");
				}

				final String logoUrl = ImageUrlHelper.getImageBaseUrl(logo.getContext()) + "pratos" + logoClear;
				// Visibility is restored here because a recycled row may have hidden the logo
				// earlier.
				logo.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(logoUrl, logo);
			} catch (UnsupportedEncodingException exception) {
				logo.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Three cases, checked in this order. First, a minimum price above the unit price, e.g. unit
	 * 10 and min 15, shows a "starting from" prefix with 15. Second, a positive original price
	 * shows that price struck through in the prefix, with the unit price in the main field.
	 * Otherwise only the unit price is shown.
	 */
	private void bindPrice(Restaurant restaurant, ItemMenu item) {
		if (this.hasMinPrice(item)) {
			this.pricePrefix.setVisibility(View.VISIBLE);
			this.pricePrefix
					.setText(R.string.restaurant_details_menu_list_item_price_prefix_starting_from);
			// Clears the strike-through that the next branch sets, so a recycled row does not keep
			// it.
			this.pricePrefix.setPaintFlags(this.pricePrefix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			this.price.setText(ImageUrlHelper.formatPrice(item.getUnitMinPrice(),
					restaurant.getLocale()));
		} else if (this.hasOriginalPrice(item)) {
			this.pricePrefix.setVisibility(View.VISIBLE);
			String originalPrice = ImageUrlHelper.formatPrice(item.getUnitOriginalPrice(),
					restaurant.getLocale());
			this.pricePrefix.setText(originalPrice);
			// The original price goes in the prefix, struck through; the current unit price goes in
			// the main field.
			this.pricePrefix.setPaintFlags(this.pricePrefix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			this.price.setText(ImageUrlHelper.formatPrice(item.getUnitPrice(), restaurant.getLocale()));
		} else {
			// The strike flag may remain set here, but the prefix is hidden. The first branch
			// clears it the next time it is shown with "starting from".
			this.pricePrefix.setVisibility(View.GONE);
			this.price.setText(ImageUrlHelper.formatPrice(item.getUnitPrice(), restaurant.getLocale()));
		}
	}

	/**
	 * Values are compared as doubles. The unit price must be non-null whenever a minimum price is
	 * present, or this throws.
	 */
	private boolean hasMinPrice(ItemMenu item) {
		return item.getUnitMinPrice() != null
				&& item.getUnitMinPrice().doubleValue() > item.getUnitPrice().doubleValue();
	}

	/**
	 * A zero or negative original price counts as no original price.
	 */
	private boolean hasOriginalPrice(ItemMenu item) {
		return item.getUnitOriginalPrice() != null
				&& item.getUnitOriginalPrice().doubleValue() > 0.0D;
	}

	/**
	 * The window is the delivery time plus 15. For example, 40 gives the arguments "40" and "55"
	 * to the format string.
	 */
	private void bindDeliveryTime(int deliveryTime) {
		String minimumTime = String.valueOf(deliveryTime);
		String maximumTime = String.valueOf(deliveryTime + 15);
		this.deliveryTime.setText(this.deliveryTime.getContext().getString(
				R.string.order_details_expected_delivery_time, minimumTime, maximumTime));
	}

	/**
	 * Null, or a BigDecimal whose string form is exactly "-1", shows "-". A value such as -1.0
	 * does not match. Otherwise 2.34 shows "2.3Km", with the decimal separator taken from the
	 * default locale.
	 */
	@SuppressLint("DefaultLocale")
	private void bindDistance(BigDecimal distance) {
		if (distance == null || String.valueOf(distance).equals("")
				|| String.valueOf(distance).equals("-1")) {
			this.distance.setText("-");
		} else {
			this.distance.setText(String.format("%.1fKm", distance.floatValue()));
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the row height the same whether or not it is last.
	 */
	private void bindDivider(boolean last) {
		if (last) {
			divider.setVisibility(View.INVISIBLE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Set both ways on every bind so that a recycled row does not keep an earlier restaurant's
	 * closed state.
	 */
	private void bindClosedMask(boolean closed) {
		if (closed) {
			closedMask.setVisibility(View.VISIBLE);
		} else {
			closedMask.setVisibility(View.INVISIBLE);
		}
	}
}
