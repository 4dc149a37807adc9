package br.com.solvovia.ifood;

import android.app.Activity;
import android.content.Intent;

import br.com.solvovia.ifood.utils.ImageUrlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.WebServiceStandIn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application as Robolectric starts it, the stand-in web service up on the address of the
 * app's settings, and background work run in line so that each step's result is there after idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected WebServiceStandIn service;

    @Before
    public void startService() throws Exception {
        service = new WebServiceStandIn(ImageUrlHelper.getBaseUrl(RuntimeEnvironment.getApplication()));
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        ShadowLog.clear();
    }

    @After
    public void stopService() {
        stopWebService();
    }

    protected void stopWebService() {
        if (service != null) {
            service.stop();
            service = null;
        }
    }

    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Intent result(Activity activity) {
        return activity.isFinishing() ? shadowOf(activity).getResultIntent() : null;
    }

    /**
     * What the Google Analytics stand-in logged, one line an event.
     */
    protected static List<String> analytics() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }
}
