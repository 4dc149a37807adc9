package br.com.solvovia.ifood.presentation;

import android.content.Intent;
import android.os.Bundle;

import br.com.paparango.R;
import br.com.solvovia.ifood.mvp.restaurant.view.RestaurantNewSearchActivity;

/**
 * The launcher, also opened by a notification's tap: it opens the restaurant search for the
 * location the settings name.
 */
public class SplashScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent search = new Intent(this, RestaurantNewSearchActivity.class);
        search.putExtra(RestaurantNewSearchActivity.EXTRA_LOCATION_ID,
                (long) getResources().getInteger(R.integer.default_location_id));
        startActivity(search);
        finish();
    }
}
