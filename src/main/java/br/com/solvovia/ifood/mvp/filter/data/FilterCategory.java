/*
 * Holds one filter category: a display name, an icon resource id and an ordered list of options,
 * each either a toggle (Single) or a group of toggles (Multiple). Most reads flatten groups into
 * their toggles, so selections, counts and copying treat a group's members like top-level toggles.
 * Options are turned on through setOptionOn so subclasses can impose rules such as a single
 * choice. The category is parcelled field by field, and a Visitor lets callers branch on the
 * concrete subclass.
 */
package br.com.solvovia.ifood.mvp.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.solvovia.ifood.mvp.filter.data.categories.CuisinesFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.DeliveryFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.OrderFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.PaymentFilterCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of filter options shown under one header.
 */
public abstract class FilterCategory implements Parcelable {

    private final String name;
    private final int iconId;
    /**
     * Mutable and returned directly by options(), so adding to the returned list changes the
     * category.
     */
    protected final List<FilterOption> filterOptions = new ArrayList<>();

    public FilterCategory(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    protected FilterCategory(Parcel source) {
        this.name = source.readString();
        this.iconId = source.readInt();
        // Reads must follow the order writeToParcel writes: name, icon, then options; readList
        // needs a class loader that can find the option classes.
        source.readList(filterOptions, FilterOption.class.getClassLoader());
    }

    public String name() {
        return name;
    }

    public int iconId() {
        return iconId;
    }

    public void addOption(FilterOption option) {
        filterOptions.add(option);
    }

    public List<FilterOption> options() {
        return filterOptions;
    }

    /**
     * Every toggle of the category, those inside a Multiple included.
     */
    public List<FilterOption.Single> singleOptions() {
        List<FilterOption.Single> singles = new ArrayList<>();
        for (FilterOption option : filterOptions) {
            if (option instanceof FilterOption.Multiple) {
                singles.addAll(((FilterOption.Multiple) option).options());
            } else {
                singles.add((FilterOption.Single) option);
            }
        }
        return singles;
    }

    public List<FilterOption.Single> singleOptionsTurnedOn() {
        List<FilterOption.Single> turnedOn = new ArrayList<>();
        for (FilterOption.Single option : singleOptions()) {
            if (option.isOn()) {
                turnedOn.add(option);
            }
        }
        return turnedOn;
    }

    public void setOptionOn(FilterOption.Single option, boolean on) {
        option.setOn(on);
    }

    /**
     * Turns on each option whose code is on in the other category.
     */
    public void copySelections(FilterCategory other) {
        // Only turns options on: options already on here stay on even if off in other. Every
        // option sharing the code is turned on, through setOptionOn so a subclass's rule still
        // applies.
        for (FilterOption.Single selected : other.singleOptionsTurnedOn()) {
            for (FilterOption.Single option : singleOptions()) {
                if (option.code().equals(selected.code())) {
                    setOptionOn(option, true);
                }
            }
        }
    }

    /**
     * Here every toggle that is on counts; OrderFilterCategory overrides this so its default
     * counts as zero.
     */
    public int nonDefaultSelectedOptionsCount() {
        return singleOptionsTurnedOn().size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(iconId);
        dest.writeList(filterOptions);
    }

    public abstract void accept(Visitor visitor);

    public interface Visitor {
        void visit(OrderFilterCategory order);

        void visit(DeliveryFilterCategory delivery);

        void visit(PaymentFilterCategory payment);

        void visit(CuisinesFilterCategory cuisines);
    }
}
