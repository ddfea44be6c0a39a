// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, not served by the
// registries here). There is no messaging server, so no registration token can be issued: getToken
// fails as the SDK does when the service is out of reach. A message handed to deliver() goes to
// the app's own FirebaseMessagingService subclass, found through the manifest as the SDK finds it.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.List;

public final class FirebaseMessaging {
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException(ERROR_SERVICE_NOT_AVAILABLE));
    }

    /**
     * Starts the app's messaging service with the message, as an incoming push would. Returns false
     * when the app declares no service for ACTION_MESSAGING_EVENT.
     */
    public boolean deliver(RemoteMessage message) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) return false;
        Intent intent = new Intent(query)
                .setClassName(context.getPackageName(), services.get(0).serviceInfo.name)
                .putExtras(message.toBundle());
        return context.startService(intent) != null;
    }
}
