package br.com.solvovia.ifood.presentation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's plain screens. Whether the app is in the foreground is counted over every
 * screen, whatever its base class, by the ForegroundTracker the application registers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static int resumedScreens;

    public static boolean isAppInForeground() {
        return resumedScreens > 0;
    }

    public static class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Made as the application starts, when no screen is resumed yet.
         */
        public ForegroundTracker() {
            resumedScreens = 0;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedScreens++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedScreens--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
