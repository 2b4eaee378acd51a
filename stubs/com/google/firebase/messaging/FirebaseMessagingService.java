// Stand-in for Firebase Cloud Messaging's service (firebase-messaging), which can't run here: it
// needs a Firebase project and Google's services on the device. The app's subclass is a plain
// Android service; a message handed to onMessageReceived (by a test, say) is handled as a pushed
// one would be. Nothing delivers pushes on its own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
