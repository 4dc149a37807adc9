/*
 * STAND-IN for the push SDK's intent service (com.arellomobile.android.push), which no registry
 * serves. It is not the push service: it only hands each intent delivered to it to a(this, intent),
 * where the app's subclass (PushwooshGCMIntentService) reads the push.
 */
package com.arellomobile.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class f extends IntentService {

    public f() {
        super("PushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        a(this, intent);
    }

    /**
     * A delivered push; the SDK's own handling is not rebuilt.
     */
    protected void a(Context context, Intent intent) {
    }
}
