/*
 * Shows the filter screen and connects it to the presenter. Once the presenter is ready, it
 * inflates the layout, hooks up the apply button and asks for the filters of the location in the
 * intent. When they arrive, selections the opener had applied are copied onto the fresh options
 * before the presenter is told they loaded. Every toggle change rebuilds the list and the summary
 * from the same FilterOptions.
 */
package br.com.solvovia.ifood.mvp.listing.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOption;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;
import br.com.solvovia.ifood.mvp.filter.data.categories.CuisinesFilterCategory;
import br.com.solvovia.ifood.mvp.listing.FilterListPresenter;
import br.com.solvovia.ifood.mvp.view.BaseActivity2;
import br.com.paparango.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The filters of a location (extra EXTRA_LOCATION_ID), started with the opener's applied options
 * where it has some (EXTRA_OPTIONS); apply hands the options back as the result (EXTRA_OPTIONS).
 */
public class FilterListActivity extends BaseActivity2<FilterListPresenter> implements FilterView {

    public static final String EXTRA_LOCATION_ID = "locationId";
    public static final String EXTRA_OPTIONS = "filterOptions";

    private ViewGroup categories;
    private TextView summary;

    @Override
    protected FilterListPresenter createPresenter(Activity activity) {
        return FilterListPresenter.create(this, activity);
    }

    @Override
    protected void onPresenterReady(Bundle savedInstanceState) {
        setContentView(R.layout.filter_list_activity);
        categories = (ViewGroup) findViewById(R.id.filter_list_categories);
        summary = (TextView) findViewById(R.id.filter_list_summary);
        findViewById(R.id.filter_list_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyCurrentFilters();
            }
        });
        // Without a location extra, 0 is passed as the location id.
        presenter.loadFilters(getIntent().getLongExtra(EXTRA_LOCATION_ID, 0));
    }

    /**
     * Keeps the opener's selections: an option is on where the opener's option of the same code,
     * in the category of the same name, is on.
     */
    @Override
    public void renderLoadedFilters(FilterOptions options) {
        // Null when the opener passed no options.
        FilterOptions applied = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        if (applied != null) {
            for (FilterCategory category : options.categories()) {
                for (FilterCategory appliedCategory : applied.categories()) {
                    // Categories are matched by display name, not type, and every applied category
                    // with an equal name is copied in.
                    if (category.name().equals(appliedCategory.name())) {
                        category.copySelections(appliedCategory);
                    }
                }
            }
        }
        presenter.onFiltersLoaded(options);
    }

    @Override
    public void renderOptions(FilterOptions options) {
        // Cleared first because this runs again after every toggle change.
        categories.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (FilterCategory category : options.categories()) {
            View header = inflater.inflate(R.layout.filter_list_category_header, categories, false);
            ((TextView) header.findViewById(R.id.filter_list_category_name)).setText(category.name());
            ImageView icon = (ImageView) header.findViewById(R.id.filter_list_category_icon);
            if (category instanceof CuisinesFilterCategory) {
                // Cuisine icons are remote images fetched by the shared loader; other categories
                // use their resource id.
                ImageLoader.getInstance().displayImage(((CuisinesFilterCategory) category).imageUrl(), icon);
            } else {
                icon.setImageResource(category.iconId());
            }
            categories.addView(header);
            for (FilterOption option : category.options()) {
                if (option instanceof FilterOption.Multiple) {
                    // A group's name is a plain label; only its members get toggles.
                    TextView group = new TextView(this);
                    group.setText(option.name());
                    categories.addView(group);
                    for (FilterOption.Single single : ((FilterOption.Multiple) option).options()) {
                        addToggle(options, category, single);
                    }
                } else {
                    addToggle(options, category, (FilterOption.Single) option);
                }
            }
        }
    }

    private void addToggle(final FilterOptions options, final FilterCategory category, final FilterOption.Single option) {
        CheckBox toggle = new CheckBox(this);
        toggle.setText(option.name());
        // Checked before the listener is attached, so building the list does not fire it.
        toggle.setChecked(option.isOn());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Goes through the category so its rules apply; unchecking a sort order's chosen
                // option is ignored, and the rebuild below shows it checked again.
                category.setOptionOn(option, isChecked);
                // Rebuilding from the model makes each checkbox show the current state, including
                // options the category turned off.
                renderOptions(options);
                renderSummary(options);
            }
        });
        categories.addView(toggle);
    }

    @Override
    public void renderSummary(FilterOptions options) {
        summary.setText(getString(R.string.filter_list_summary, options.nonDefaultSelectedOptionsCount()));
    }

    @Override
    public void renderFilters(FilterOptions options) {
        // With null options no result is set, so the opener receives the default cancelled result.
        if (options != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OPTIONS, options));
        }
        finish();
    }
}
