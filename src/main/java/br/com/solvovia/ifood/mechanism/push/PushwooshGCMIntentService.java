/*
 * Overrides its superclass hook to turn an incoming intent into either a status-bar notification
 * or an in-app broadcast. The superclass version runs first. Then the message text is read from
 * the "title" extra and the heading from "header". An optional JSON string in "u" supplies action,
 * value, address, promo id and id. When the app is in the background, the data goes to
 * NotificationHelper with a SplashScreen intent; otherwise it is broadcast.
 */
package br.com.solvovia.ifood.mechanism.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.solvovia.ifood.presentation.BaseActivity;
import br.com.solvovia.ifood.presentation.SplashScreen;

import com.arellomobile.android.push.f;
import com.ifood.webservice.util.JsonUtils;
import com.ifood.webservice.model.account.Address;

import org.json.JSONException;
import org.json.JSONObject;

public class PushwooshGCMIntentService extends f {

    private static final String TAG = PushwooshGCMIntentService.class.getSimpleName();

    @Override
    protected void a(Context context, Intent intent) {
        super.a(context, intent);
        String header = intent.getStringExtra("header");
        String pushText = intent.getStringExtra("title");
        // Intents without a non-empty "title" extra are dropped here, before any JSON parsing or
        // notification.
        if (pushText == null || pushText.isEmpty()) {
            Log.e(TAG, "Ignored received push without message content");
            return;
        }
        String uriString = intent.getStringExtra("u");
        String action = null;
        String value = null;
        String promoId = null;
        String handshakeCode = null;
        Address address = null;

        // A blank or whitespace-only "u" skips parsing and leaves all five fields null. Example:
        // {"action":"open","value":"42"} gives action "open", value "42" and null for the rest.
        if (uriString != null && !uriString.trim().equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(uriString);
                if (jsonObject.has("action")) {
                    action = jsonObject.getString("action");
                }
                if (jsonObject.has("value")) {
                    value = jsonObject.getString("value");
                }
                if (jsonObject.has("address")) {
                    address = JsonUtils.fromJson(jsonObject.getString("address"), Address.class);
                }
                if (jsonObject.has("promo_id")) {
                    promoId = jsonObject.getString("promo_id");
                }
                if (jsonObject.has("id")) {
                    handshakeCode = jsonObject.getString("id");
                }
            } catch (JSONException e) {
                // Invalid JSON is only logged. Fields already read keep their values, the rest
                // stay null, and the push is still delivered.
                Log.e(TAG, "Problem parsing pushwoosh extras", e);
            }
        }
        Log.d(TAG, "action " + action);
        Log.d(TAG, "value " + value);
        Log.d(TAG, "address " + address);
        Log.d(TAG, "promo_id " + promoId);
        Log.d(TAG, "id " + handshakeCode);

        // Notify through the status bar when the app is not in the foreground, otherwise broadcast in-app
        if (!BaseActivity.isAppInForeground()) {
            Intent notificationIntent = new Intent(context, SplashScreen.class);
            // The message also goes under "pushMessage", and cameFromPush holds the string "yes",
            // not a boolean.
            notificationIntent.putExtra("cameFromPush", "yes");
            notificationIntent.putExtra("action", action);
            notificationIntent.putExtra("value", value);
            notificationIntent.putExtra("pushMessage", pushText);
            NotificationHelper.showNotification(context, header, pushText, handshakeCode, notificationIntent);
        } else {
            Intent broadcastIntent = new Intent("br.com.ifood.action.push_received_broadcast");
            // The broadcast uses different keys from the incoming intent: the body goes under
            // "message" and the header under "title".
            broadcastIntent.putExtra("message", pushText);
            broadcastIntent.putExtra("title", header);
            sendBroadcast(broadcastIntent);
        }
    }

}
