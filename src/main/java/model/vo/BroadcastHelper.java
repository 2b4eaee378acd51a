package model.vo;

import android.content.Context;
import android.content.Intent;

public final class BroadcastHelper {
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void broadcastMessage(Context context, String message) {
        // notify the UI
        Intent intent = new Intent("com.melmetra.att.DISPLAY_MESSAGE");
        // Receivers must filter on this exact action and read the extra under key "message".
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
}
