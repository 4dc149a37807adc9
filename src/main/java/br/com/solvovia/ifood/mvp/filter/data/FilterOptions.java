/*
 * Holds the ordered list of every filter category on the screen and passes it between activities
 * as a Parcelable. The total of non-default selections adds up each category's own count, so rules
 * such as the sort order's default counting as zero carry through.
 */
package br.com.solvovia.ifood.mvp.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every filter category of the screen, in the order shown.
 */
public class FilterOptions implements Parcelable {

    public static final Parcelable.Creator<FilterOptions> CREATOR = new Parcelable.Creator<FilterOptions>() {
        public FilterOptions createFromParcel(Parcel source) {
            return new FilterOptions(source);
        }

        public FilterOptions[] newArray(int size) {
            return new FilterOptions[size];
        }
    };
    private final List<FilterCategory> categories = new ArrayList<>();

    public FilterOptions() {
    }

    FilterOptions(Parcel source) {
        // readList rebuilds each category through the CREATOR of its concrete class, which
        // writeList records alongside it.
        source.readList(categories, FilterCategory.class.getClassLoader());
    }

    public List<FilterCategory> categories() {
        return categories;
    }

    public int nonDefaultSelectedOptionsCount() {
        int count = 0;
        for (FilterCategory category : categories) {
            count += category.nonDefaultSelectedOptionsCount();
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(categories);
    }
}
