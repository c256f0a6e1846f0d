// Stand-in for the push SDK's com.igexin.sdk.GTIntentService (the SDK is served by no registry): the app's push
// service extends it, and the SDK starts that service with each notification that arrives; the message reaches
// onNotificationMessageArrived on the service's worker thread.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTNotificationMessage;

public abstract class GTIntentService extends IntentService {

    /** The extra of the starting intent that holds the arrived GTNotificationMessage. */
    public static final String EXTRA_NOTIFICATION = "com.igexin.sdk.notification";

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    @Override
    protected void onHandleIntent(Intent intent) {
        GTNotificationMessage message = intent == null ? null
                : (GTNotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION);
        if (message != null) {
            onNotificationMessageArrived(this, message);
        }
    }
}
