/*
 * Runs the app's launch once under Robolectric as a JUnit test. A WebServiceStandIn is started at
 * the base URL the application reports, SplashScreen is set up from a launcher intent, and the
 * intent it starts is built by hand into RestaurantNewSearchActivity. After the main looper is
 * idled, the search screen's visible text is printed depth-first and its decor view is drawn to a
 * PNG. The service is stopped in the finally block, so a failure at any step still shuts it down.
 */
package br.com.solvovia.ifood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.solvovia.ifood.mvp.restaurant.view.RestaurantNewSearchActivity;
import br.com.solvovia.ifood.presentation.SplashScreen;
import br.com.solvovia.ifood.utils.ImageUrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.WebServiceStandIn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start (README: mvn test -Dtest=AppStart): in Robolectric, the Android
 * host, it brings the stand-in web service up on the address of the app's settings, starts the
 * application and its launcher, lets the launcher open the search screen, prints what that screen
 * shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity exists, so it is already listening when the screens first
        // ask for data.
        WebServiceStandIn service = new WebServiceStandIn(ImageUrlHelper.getBaseUrl(RuntimeEnvironment.getApplication()));
        try {
            // setup() drives the activity through create, start, post-create, resume and visible,
            // which is when the splash screen gets to start its next screen.
            SplashScreen launcher = Robolectric.buildActivity(SplashScreen.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Robolectric only records a started activity and does not launch it, so the intent is
            // read back here and built explicitly on the next line.
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            RestaurantNewSearchActivity search = Robolectric.buildActivity(RestaurantNewSearchActivity.class, opened)
                    .setup().get();
            // Runs the tasks queued on the main looper during setup, so the printed text and the
            // screenshot show their results.
            shadowOf(getMainLooper()).idle();
            View screen = search.getWindow().getDecorView();
            // A getLongExtra result of 0 is the default for an absent extra, so 0 in this line
            // means no location was passed.
            System.out.println("The launcher opened " + opened.getComponent().getShortClassName()
                    + " for location " + opened.getLongExtra(RestaurantNewSearchActivity.EXTRA_LOCATION_ID, 0)
                    + "; it shows:");
            print(screen);
            // Width and height come from the laid-out decor view; a zero size would make
            // createBitmap throw. The NATIVE graphics mode on the class is what makes draw produce
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Resolved against the working directory; FileOutputStream throws
            // FileNotFoundException if the target directory does not exist.
            File file = new File("target/start-screenshot.png").getAbsoluteFile();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + file);
        } finally {
            service.stop();
        }
    }

    /**
     * Prints each shown TextView, including subclasses such as buttons, as its simple class name
     * and text, then recurses into ViewGroup children in index order.
     */
    private static void print(View view) {
        // isShown is false if this view or any ancestor is not VISIBLE, so one hidden group skips
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty text falls back to the hint; with no hint either, the line reads "(hint) null".
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
