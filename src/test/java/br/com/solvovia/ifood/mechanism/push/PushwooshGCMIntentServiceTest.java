/*
 * Checks how PushwooshGCMIntentService turns a push intent into either a system notification or an
 * in-app broadcast. deliver() runs the service synchronously, and the tests then read the shadow
 * NotificationManager and the application's recorded broadcasts. Which path is taken depends on
 * whether a screen is resumed: with RestaurantNewSearchActivity resumed the push is broadcast, and
 * otherwise it becomes a notification whose tap opens SplashScreen. The last test follows the
 * launcher path from SplashScreen to the search screen.
 */
package br.com.solvovia.ifood.mechanism.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import br.com.solvovia.ifood.AppTestSupport;
import br.com.solvovia.ifood.mvp.restaurant.view.RestaurantNewSearchActivity;
import br.com.solvovia.ifood.presentation.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushwooshGCMIntentServiceTest extends AppTestSupport {

    /**
     * Action of the in-app broadcast; broadcasts() counts only intents with this action.
     */
    private static final String BROADCAST = "br.com.ifood.action.push_received_broadcast";

    /**
     * Robolectric's application for the test; both the notification manager and the broadcast log
     * are read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the push fields as extras and runs handleIntent synchronously, so its effects are
     * visible as soon as this returns; a null argument reads back as null from getStringExtra.
     */
    private static void deliver(String title, String header, String u) {
        Intent push = new Intent().putExtra("title", title).putExtra("header", header).putExtra("u", u);
        Robolectric.buildIntentService(PushwooshGCMIntentService.class, push).create().handleIntent();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Ignores any broadcast the application sent with another action, so only the push path is
     * counted.
     */
    private int broadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            count += BROADCAST.equals(intent.getAction()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void inTheBackgroundAPushIsANotificationWhoseTapOpensTheSplashScreen() {
        // The u payload is JSON; its action and value must reach the tap intent, while header
        // becomes the notification title and title its body text.
        deliver("Sua pizza saiu para entrega", "Pedido a caminho",
                "{\"action\":\"order\",\"value\":\"42\",\"address\":{\"street\":\"Rua A\"},\"id\":\"7\"}");
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("Pedido a caminho", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sua pizza saiu para entrega", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent exposes the intent wrapped by the PendingIntent, so the tap target is
        // checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("yes", tap.getStringExtra("cameFromPush"));
        assertEquals("order", tap.getStringExtra("action"));
        assertEquals("42", tap.getStringExtra("value"));
        assertEquals("Sua pizza saiu para entrega", tap.getStringExtra("pushMessage"));
        // With no screen resumed, nothing is broadcast: a push goes down one path or the other.
        assertEquals(0, broadcasts());
    }

    @Test
    public void withoutAHeaderTheTitleNamesTheApp() {
        // With both header and payload null, the title falls back to the fixed app text.
        deliver("Promoção de hoje", null, null);
        assertEquals("Mensagem do Restaurantes", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void withAScreenResumedThePushIsBroadcastUntilTheScreenPauses() {
        // setup() leaves the activity resumed, which switches delivery to the broadcast path.
        ActivityController<RestaurantNewSearchActivity> screen = Robolectric.buildActivity(RestaurantNewSearchActivity.class).setup();
        deliver("Sua pizza saiu", "Pedido", null);
        // While resumed no notification is posted, and the broadcast carries title as "message"
        // and header as "title".
        assertEquals(0, notifications().size());
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(BROADCAST, broadcast.getAction());
        assertEquals("Sua pizza saiu", broadcast.getStringExtra("message"));
        assertEquals("Pedido", broadcast.getStringExtra("title"));

        // After pause the next push is notified again, and the broadcast count stays at the 1 from
        // before.
        screen.pause();
        deliver("Sua pizza chegou", "Pedido", null);
        assertEquals(1, notifications().size());
        assertEquals(1, broadcasts());
    }

    @Test
    public void aPushWithoutTextIsDroppedAndOneWithMalformedExtrasIsLoggedAndPosted() {
        // A null title and an empty title are both dropped, so neither a notification nor a
        // broadcast appears.
        deliver(null, "Pedido", null);
        deliver("", "Pedido", null);
        assertEquals(0, notifications().size());
        assertEquals(0, broadcasts());

        // An unparsable u does not stop delivery: the notification is still posted and the parse
        // problem is logged under the service's tag.
        deliver("Sua pizza saiu", "Pedido", "{not json");
        assertEquals(1, notifications().size());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushwooshGCMIntentService")) {
            logged |= item.msg.equals("Problem parsing pushwoosh extras");
        }
        assertTrue(logged);
    }

    @Test
    public void launchingTheAppOpensTheSplashScreenWhichOpensTheSearch() {
        // The manifest's launcher entry has to resolve to SplashScreen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Intent search = shadowOf(splash).getNextStartedActivity();
        assertEquals(RestaurantNewSearchActivity.class.getName(), search.getComponent().getClassName());
        // 0 would be getLongExtra's default for a missing extra, so 1 shows the splash screen
        // passes location 1 explicitly.
        assertEquals(1L, search.getLongExtra(RestaurantNewSearchActivity.EXTRA_LOCATION_ID, 0));
        // isFinishing shows the splash screen called finish after starting the search screen.
        assertTrue(splash.isFinishing());
    }
}
