/*
 * Renders one restaurant as a row in the restaurant search results. bind writes every view on each
 * call so recycled holders drop the previous row's state. Small helpers turn raw fields into
 * display form: food type text, free-delivery badge, rating or "new" badge, delivery window,
 * distance, and a five-symbol price scale. A tap is forwarded to the adapter's presenter with the
 * restaurant and its adapter position.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.solvovia.ifood.utils.ImageUrlHelper;
import br.com.solvovia.ifood.utils.LogoLoader;
import br.com.paparango.R;

import com.ifood.webservice.model.restaurant.FoodType;
import com.ifood.webservice.model.restaurant.Restaurant;

import java.math.BigDecimal;

class RestaurantItemViewHolder extends SectionViewHolder {

	private final View container;
	private final ImageView logo;
	private final TextView title;
	private final TextView subtitle;
	private final View freeDelivery;
	private final View ratingContainer;
	private final TextView rating;
	private final View newBadge;
	private final TextView deliveryTime;
	private final TextView distance;
	private final TextView priceLeft;
	private final TextView priceRight;
	private final View divider;
	private final View closedMask;

	public RestaurantItemViewHolder(RestaurantResultsAdapter adapter, View itemView) {
		super(adapter, itemView);
		this.container = itemView.findViewById(R.id.restaurant_new_search_item_container);
		this.logo = (ImageView) itemView.findViewById(R.id.restaurant_new_search_item_logo);
		this.title = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_title);
		this.subtitle = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_subtitle);
		this.freeDelivery = itemView
				.findViewById(R.id.restaurant_new_search_item_free_delivery);
		this.ratingContainer = itemView
				.findViewById(R.id.restaurant_new_search_item_rating_container);
		this.rating = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_rating);
		this.newBadge = itemView
				.findViewById(R.id.restaurant_new_search_item_new_badge);
		this.deliveryTime = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_item_delivery_time);
		this.distance = (TextView) itemView.findViewById(R.id.restaurant_new_search_item_distance);
		this.priceLeft = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_item_price_rating_left);
		this.priceRight = (TextView) itemView
				.findViewById(R.id.restaurant_new_search_item_price_rating_right);
		this.divider = itemView.findViewById(R.id.restaurant_new_search_item_divider);
		this.closedMask = itemView.findViewById(R.id.restaurant_new_search_item_closed_mask);
	}

	/**
	 * last marks the final row of its section and controls the divider. index is the adapter
	 * position supplied by RestaurantResultsAdapter.
	 */
	@Override
	public void bind(final Restaurant restaurant, final int index, final boolean last) {

		LogoLoader.load(logo.getContext(), restaurant.getLogoUrl(), logo);

		title.setText(restaurant.getName());
		bindFoodType(restaurant.getMainFoodType());
		bindDeliveryFee(restaurant.getDeliveryFee());
		bindRating(restaurant);
		bindDeliveryTime(restaurant.getDeliveryTime());
		bindDistance(restaurant.getDistance());
		bindAvgPrice(restaurant.getAvgPrice());
		bindDivider(last);
		bindClosedMask(restaurant.getClosed());

		// The listener is replaced on each bind and captures this bind's restaurant and index.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.presenter.onRestaurantClicked(new RestaurantClickParams(v, restaurant, index));
			}
		});
	}

	/**
	 * A missing food type or description sets empty text, so a recycled row does not show stale
	 * text.
	 */
	private void bindFoodType(FoodType foodType) {
		if (foodType != null && foodType.getDescription() != null) {
			subtitle.setText(ImageUrlHelper.formatText(foodType.getDescription()));
		} else {
			subtitle.setText("");
		}
	}

	/**
	 * compareTo ignores scale, so 0.00 counts as free delivery, where equals would not. A null fee
	 * hides the badge.
	 */
	private void bindDeliveryFee(BigDecimal deliveryFee) {
		if (deliveryFee != null && deliveryFee.compareTo(BigDecimal.ZERO) == 0) {
			freeDelivery.setVisibility(View.VISIBLE);
		} else {
			freeDelivery.setVisibility(View.GONE);
		}
	}

	/**
	 * A recent restaurant always shows the new badge and no rating, whatever its evaluation.
	 * Otherwise a non-zero evaluation is divided by 20, so 90 shows "4.5". A null or zero
	 * evaluation hides both the rating and the badge.
	 */
	private void bindRating(Restaurant restaurant) {

		BigDecimal evaluation = restaurant.getEvaluation();

		if (Boolean.TRUE.equals(restaurant.getRecent())) {
			ratingContainer.setVisibility(View.GONE);
			newBadge.setVisibility(View.VISIBLE);
		} else {

			if (evaluation != null && evaluation.signum() != 0) {
				Double ratingValue = evaluation.doubleValue() / 20;
				// The decimal separator follows the default locale.
				rating.setText(String.format("%.1f", ratingValue));
				ratingContainer.setVisibility(View.VISIBLE);
				newBadge.setVisibility(View.GONE);
			} else {
				ratingContainer.setVisibility(View.GONE);
				newBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows a window from the delivery time to 15 more. For example, 30 gives "30" and "45".
	 */
	private void bindDeliveryTime(int deliveryTime) {
		String minimumTime = String.valueOf(deliveryTime);
		String maximumTime = String.valueOf(deliveryTime + 15);
		this.deliveryTime.setText(this.deliveryTime.getContext().getString(
				R.string.order_details_expected_delivery_time, minimumTime, maximumTime));
	}

	/**
	 * Null or an exact "-1" string form shows "-". Otherwise one decimal is shown with a "Km"
	 * suffix, using the default locale's separator.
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

	// Shows the price level as highlighted "$" on the left and the remaining ones on the right.
	private void bindAvgPrice(BigDecimal price) {

		String leftPrice = "";
		// A null price keeps all five symbols on the right, so none are highlighted.
		String rightPrice = "$$$$$";

		if (price != null) {

			Double valor = price.doubleValue();

			// Upper bounds are inclusive. For example, 30 gives "$" and "$$$$", 35 gives "$$" and
			// "$$$", and 81 gives all five on the left. The two parts always add up to five
			// symbols.
			if (valor <= 30) {
				leftPrice = "$";
				rightPrice = "$$$$";
			} else if (valor <= 40) {
				leftPrice = "$$";
				rightPrice = "$$$";
			} else if (valor <= 60) {
				leftPrice = "$$$";
				rightPrice = "$$";
			} else if (valor <= 80) {
				leftPrice = "$$$$";
				rightPrice = "$";
			} else {
				leftPrice = "$$$$$";
				rightPrice = "";
			}
		}
		priceLeft.setText(leftPrice);
		priceRight.setText(rightPrice);
	}

	/**
	 * INVISIBLE keeps the row height constant on the last row.
	 */
	private void bindDivider(boolean last) {
		if (last) {
			divider.setVisibility(View.INVISIBLE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Written both ways on every bind so a recycled row does not keep an earlier closed state.
	 */
	private void bindClosedMask(boolean closed) {
		if (closed) {
			closedMask.setVisibility(View.VISIBLE);
		} else {
			closedMask.setVisibility(View.INVISIBLE);
		}
	}
}
