/*
 * A filter category holding two named options, free delivery and to-go, whose state is found by
 * matching option names against two stored strings. The resource-based constructor reads those
 * names from string resources. The names then travel with the category through a Parcel: they are
 * written after the superclass fields and read back in the same order.
 */
package br.com.solvovia.ifood.mvp.filter.data.categories;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOption;
import br.com.paparango.R;

public class DeliveryFilterCategory extends FilterCategory {

    /**
     * Rebuilds instances through the Parcel constructor, so unparcelling restores both option
     * names.
     */
    public static final Parcelable.Creator<DeliveryFilterCategory> CREATOR = new Parcelable.Creator<DeliveryFilterCategory>() {
        public DeliveryFilterCategory createFromParcel(Parcel source) {
            return new DeliveryFilterCategory(source);
        }

        public DeliveryFilterCategory[] newArray(int size) {
            return new DeliveryFilterCategory[size];
        }
    };
    private final String freeDeliveryOptionName;
    private final String toGoOptionName;

    /**
     * Resolves the category name and both option names from resources, then delegates to the
     * string-based constructor.
     */
    public DeliveryFilterCategory(int nameId, int iconId, Resources resources) {
        this(resources.getString(nameId), iconId,
                resources.getString(R.string.restaurants_filter_options_delivery_free),
                resources.getString(R.string.restaurants_filter_options_delivery_to_go));
    }

    public DeliveryFilterCategory(String name, int iconId, String freeDeliveryOptionName, String toGoOptionName) {
        super(name, iconId);
        this.freeDeliveryOptionName = freeDeliveryOptionName;
        this.toGoOptionName = toGoOptionName;
    }

    /**
     * The superclass fields must be read first, then the two names in the order writeToParcel
     * writes them. If either order changes on its own, the fields are misread.
     */
    DeliveryFilterCategory(Parcel source) {
        super(source);
        this.freeDeliveryOptionName = source.readString();
        this.toGoOptionName = source.readString();
    }

    /**
     * Returns true if any option whose name equals freeDeliveryOptionName is on. It returns false
     * when no name matches, including when the list is empty.
     */
    public boolean isFreeDeliveryOptionTurnedOn() {
        for (FilterOption option : filterOptions) {
            if (option.name().equals(freeDeliveryOptionName) && option.isOn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as above, matched against toGoOptionName instead.
     */
    public boolean isToGoOptionTurnedOn() {
        for (FilterOption option : filterOptions) {
            if (option.name().equals(toGoOptionName) && option.isOn()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first; the parcel constructor depends on this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.freeDeliveryOptionName);
        dest.writeString(this.toGoOptionName);
    }

    @Override
    public void accept(Visitor visitor) {
        // Dispatches to the visitor's overload for this subtype.
        visitor.visit(this);
    }
}
