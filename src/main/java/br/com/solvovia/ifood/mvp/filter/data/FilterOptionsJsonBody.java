/*
 * Holds the parsed form of the general filter options asset and turns it into FilterOptions. Gson
 * fills the fields from JSON whose keys configureGsonBuilder maps. toFilterOptions then looks up
 * each name and icon as an Android resource by name and builds one category per entry, keeping the
 * asset's order.
 */
package br.com.solvovia.ifood.mvp.filter.data;

import android.content.res.Resources;

import br.com.solvovia.ifood.mvp.filter.data.categories.DeliveryFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.OrderFilterCategory;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * The general options asset: categories of type "order" or "delivery" whose names and icons are
 * resource names, resolved against the app's resources.
 */
public class FilterOptionsJsonBody {

    private List<CategoryBody> categories;

    static class CategoryBody {
        String type;
        String name;
        String icon;
        List<OptionBody> options;
    }

    static class OptionBody {
        String name;
        String code;
        String trackingCode;
        boolean on;
    }

    /**
     * The asset's keys are snake case (tracking_code).
     */
    public static void configureGsonBuilder(GsonBuilder builder) {
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    }

    public FilterOptions toFilterOptions(Resources resources, String packageName) {
        FilterOptions options = new FilterOptions();
        for (CategoryBody body : categories) {
            int nameId = resources.getIdentifier(body.name, "string", packageName);
            int iconId = resources.getIdentifier(body.icon, "drawable", packageName);
            // Any type other than delivery, including a missing one, becomes a sort-order
            // category. The delivery constructor gets the resource id and the Resources instead of
            // a resolved name.
            FilterCategory category = "delivery".equals(body.type)
                    ? new DeliveryFilterCategory(nameId, iconId, resources)
                    : new OrderFilterCategory(resources.getString(nameId), iconId);
            for (OptionBody optionBody : body.options) {
                FilterOption.Single option = new FilterOption.Single(
                        resources.getString(resources.getIdentifier(optionBody.name, "string", packageName)),
                        optionBody.code, optionBody.trackingCode);
                category.addOption(option);
                // Set after adding. An order category turns its other options off when this one is
                // on, and leaves the option as it was when on is false.
                category.setOptionOn(option, optionBody.on);
            }
            options.categories().add(category);
        }
        return options;
    }
}
