/*
 * A filter category for a location's payment types that adds no behaviour of its own: each toggle
 * can be turned on or off freely and each one on counts. Its own class lets parcelling and the
 * Visitor tell it apart from the other categories.
 */
package br.com.solvovia.ifood.mvp.filter.data.categories;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;

/**
 * The payment types a location's restaurants take.
 */
public class PaymentFilterCategory extends FilterCategory {

    public static final Parcelable.Creator<PaymentFilterCategory> CREATOR = new Parcelable.Creator<PaymentFilterCategory>() {
        public PaymentFilterCategory createFromParcel(Parcel source) {
            return new PaymentFilterCategory(source);
        }

        public PaymentFilterCategory[] newArray(int size) {
            return new PaymentFilterCategory[size];
        }
    };

    public PaymentFilterCategory(String name, int iconId) {
        super(name, iconId);
    }

    PaymentFilterCategory(Parcel source) {
        super(source);
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
