/*
 * Builds the choices for the restaurant filter from two sources: a bundled JSON asset gives the
 * general options, and the web service gives payment types and cuisine groups. The constructor
 * keeps the assets, resources and package name from the given context. It also creates one
 * WebServiceAgent, and sets that agent's account once from the application's login state. Each
 * remote fetch parses the response only when its code equals "00". For any other code, the fetch
 * returns what it has built so far: a payment category with no options, or an empty cuisine list.
 */
package br.com.solvovia.ifood.mvp.filter.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import br.com.solvovia.ifood.IfoodApplication;
import br.com.solvovia.ifood.webservice.WebServiceAgent;
import br.com.solvovia.ifood.mvp.asset.AssetJsonReader;
import br.com.solvovia.ifood.mvp.filter.data.categories.CuisinesFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.PaymentFilterCategory;
import br.com.solvovia.ifood.utils.ImageUrlHelper;
import br.com.paparango.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ifood.webservice.util.JsonParser;
import com.ifood.webservice.model.JSONResponse;
import com.ifood.webservice.model.account.Account;
import com.ifood.webservice.model.restaurant.Cuisine;
import com.ifood.webservice.model.restaurant.CuisineGroup;
import com.ifood.webservice.model.restaurant.PaymentOption;
import com.ifood.webservice.model.restaurant.PaymentType;

import java.util.ArrayList;
import java.util.List;

public class AppFilterOptionsDao implements FilterOptionsDao {

    private final AssetManager assetManager;
    private final String packageName;
    private final Resources resources;
    private final WebServiceAgent wsAgent;

    /**
     * Only the assets, resources and package name are kept, not the context itself. The agent's
     * account is set here, at construction, and is not set again later.
     */
    public AppFilterOptionsDao(Context context) {
        this.assetManager = context.getAssets();
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
        this.wsAgent = new WebServiceAgent(IfoodApplication.getInstance());
        configureWsAgent();
    }

    /**
     * When the app is not logged in, the agent is left without an account.
     */
    private void configureWsAgent() {
        IfoodApplication app = IfoodApplication.getInstance();
        if (app.isLoggedIn()) {
            Account account = app.getAccount();
            // Fall back to the other stored account when the current one has no e-mail
            if (account == null || account.getEmail() == null) {
                account = app.getFallbackAccount();
            }
            wsAgent.setAccount(account);
        }
    }

    @Override
    public FilterOptions fetchGeneralOptions() {
        AssetJsonReader reader = new AssetJsonReader(assetManager, "filter_options.json");
        String json = reader.read();
        // A null read is treated as a hard failure and throws IllegalStateException, rather than
        // yielding empty options.
        if (json == null) {
            throw new IllegalStateException("Error reading asset file: filter_options.json");
        }
        GsonBuilder builder = new GsonBuilder();
        // FilterOptionsJsonBody configures the builder before create(), so its own parsing setup
        // applies to the asset JSON.
        FilterOptionsJsonBody.configureGsonBuilder(builder);
        Gson gson = builder.create();
        FilterOptionsJsonBody jsonBody = gson.fromJson(json, FilterOptionsJsonBody.class);
        // The resources and package name are passed on here, which is why the constructor keeps
        // them.
        return jsonBody.toFilterOptions(resources, packageName);
    }

    @Override
    public FilterCategory fetchPaymentOptionsCategoryForLocationId(Long locationId) {
        String categoryName = resources.getString(R.string.restaurants_filter_options_payment_category_name);
        PaymentFilterCategory paymentCategory = new PaymentFilterCategory(categoryName, R.drawable.ico_online_payment);
        JSONResponse response = wsAgent.paymentTypesRequest().execute();
        // getCode() is called on the response directly. For any code other than "00", the category
        // is returned with its name and icon but no options.
        if (response.getCode().equals("00")) {

            List<PaymentType> typeList = JsonParser.parseList("paymentTypes", PaymentType.class, response.getData());
            for (PaymentType type : typeList) {
                // Each payment type becomes a Multiple. Each of the type's payment options becomes
                // a Single, using the option code for both the second and third arguments.
                FilterOption.Multiple multiFilterOption = new FilterOption.Multiple(type.getDescription(), type.getCode());
                for (PaymentOption option : type.getPaymentOptions()) {
                    FilterOption.Single singleFilterOption = new FilterOption.Single(option.getDescription(),
                            option.getCode(), option.getCode());
                    multiFilterOption.addOption(singleFilterOption);
                }
                // A type with a single option is added as that option alone
                if (multiFilterOption.options().size() > 1) {
                    paymentCategory.addOption(multiFilterOption);
                } else if (!multiFilterOption.options().isEmpty()) {
                    paymentCategory.addOption(multiFilterOption.options().get(0));
                }
            }
        }
        return paymentCategory;
    }

    @Override
    public List<FilterCategory> fetchCuisineOptionsCategoriesForLocationId(Long locationId) {
        List<FilterCategory> cuisineCategories = new ArrayList<>();
        JSONResponse response = wsAgent.cuisinesRequest(locationId).execute();
        // Any code other than "00" returns an empty list.
        if (response.getCode().equals("00")) {
            for (CuisineGroup group : JsonParser.parseList("cuisines", CuisineGroup.class, response.getData())) {

                // The image URL is the base URL, then "icones/cuisine/", then the group code, then
                // ".png". For a group code C, that gives base + "icones/cuisine/C.png".
                String imageUrlPrefix = ImageUrlHelper.getBaseUrl(IfoodApplication.getAppContext());
                String imageUrl = imageUrlPrefix + "icones/cuisine/" + group.getCode() + ".png";

                CuisinesFilterCategory groupCategory = new CuisinesFilterCategory(group.getDescription(), imageUrl);
                for (Cuisine cuisine : group.getCuisines()) {
                    FilterOption.Single cuisineOption = new FilterOption.Single(
                            cuisine.getName(), cuisine.getCode(), cuisine.getCode());
                    groupCategory.addOption(cuisineOption);
                }
                // Groups without cuisines are dropped, so every returned category has at least one
                // option.
                if (!groupCategory.options().isEmpty()) {
                    cuisineCategories.add(groupCategory);
                }
            }
        }
        return cuisineCategories;
    }
}
