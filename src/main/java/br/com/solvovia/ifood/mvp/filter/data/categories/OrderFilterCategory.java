/*
 * A sort-order category meant to have exactly one option on. Turning one on turns all others off,
 * and requests to turn an option off are ignored, so the choice only changes by picking another.
 * The first option is the default, and only a non-default choice counts as a selection.
 */
package br.com.solvovia.ifood.mvp.filter.data.categories;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOption;

/**
 * Sort order: one option on at a time, the first being the default.
 */
public class OrderFilterCategory extends FilterCategory {

    public static final Parcelable.Creator<OrderFilterCategory> CREATOR = new Parcelable.Creator<OrderFilterCategory>() {
        public OrderFilterCategory createFromParcel(Parcel source) {
            return new OrderFilterCategory(source);
        }

        public OrderFilterCategory[] newArray(int size) {
            return new OrderFilterCategory[size];
        }
    };

    public OrderFilterCategory(String name, int iconId) {
        super(name, iconId);
    }

    OrderFilterCategory(Parcel source) {
        super(source);
    }

    /**
     * Turning an option on turns the others off; the one on can't be turned off.
     */
    @Override
    public void setOptionOn(FilterOption.Single option, boolean on) {
        if (on) {
            for (FilterOption.Single other : singleOptions()) {
                other.setOn(other == option);
            }
        }
    }

    public boolean isDefaultOptionSelected() {
        // Expects at least one option; it checks the first top-level option, where a Multiple is
        // on if any member is.
        return filterOptions.get(0).isOn();
    }

    public FilterOption.Single optionTurnedOn() {
        // Expects an option to be on; with none on, get(0) throws.
        return singleOptionsTurnedOn().get(0);
    }

    @Override
    public int nonDefaultSelectedOptionsCount() {
        // Example: with the second option chosen the count is 1, and with the first it is 0.
        return isDefaultOptionSelected() ? 0 : 1;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
