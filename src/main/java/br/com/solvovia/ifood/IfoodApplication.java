/*
 * Sets up app-wide state when the process starts: it keeps the one Application in a static field,
 * gives each of the three component locators a default factory, initialises the shared image
 * loader and registers an activity lifecycle listener. Login state is not stored. Each call reads
 * two saved accounts, main and fallback, as JSON from a private preferences file, and either one
 * being present counts as logged in.
 */
package br.com.solvovia.ifood;

import android.app.Application;
import android.content.Context;

import br.com.solvovia.ifood.mvp.factory.DefaultAnalyticsComponentFactory;
import br.com.solvovia.ifood.mvp.factory.DefaultAppComponentFactory;
import br.com.solvovia.ifood.mvp.factory.DefaultDataComponentFactory;
import br.com.solvovia.ifood.mvp.injection.AnalyticsComponentLocator;
import br.com.solvovia.ifood.mvp.injection.AppComponentLocator;
import br.com.solvovia.ifood.mvp.injection.DataComponentLocator;
import br.com.solvovia.ifood.presentation.BaseActivity;

import com.ifood.webservice.model.account.Account;
import com.ifood.webservice.util.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets the component locators' factories and the image loader up at start, and reads the accounts
 * the app keeps (as JSON in the "accounts" preferences); with none kept the app is logged out.
 */
public class IfoodApplication extends Application {

    public static final String PREFERENCES_ACCOUNTS = "accounts";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_FALLBACK_ACCOUNT = "fallback_account";

    /**
     * Null until onCreate runs, so getInstance and getAppContext only work once the platform has
     * created the Application.
     */
    private static IfoodApplication instance;

    public static IfoodApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static accessors already return this object during the rest of
        // setup.
        instance = this;
        DataComponentLocator.setFactory(new DefaultDataComponentFactory(this));
        AppComponentLocator.setFactory(new DefaultAppComponentFactory(this));
        AnalyticsComponentLocator.setFactory(new DefaultAnalyticsComponentFactory(this));
        // The loader must be initialised before any displayImage call, such as the cuisine icons
        // drawn by FilterListActivity.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new BaseActivity.ForegroundTracker());
    }

    public boolean isLoggedIn() {
        // The fallback account alone is enough, and each call reads and parses preferences again,
        // up to twice.
        return getAccount() != null || getFallbackAccount() != null;
    }

    public Account getAccount() {
        return readAccount(KEY_ACCOUNT);
    }

    public Account getFallbackAccount() {
        return readAccount(KEY_FALLBACK_ACCOUNT);
    }

    private Account readAccount(String key) {
        // A missing key gives null and nothing is parsed; a stored value is parsed into an Account
        // on every call, not cached.
        String json = getSharedPreferences(PREFERENCES_ACCOUNTS, MODE_PRIVATE).getString(key, null);
        return json == null ? null : JsonUtils.fromJson(json, Account.class);
    }
}
