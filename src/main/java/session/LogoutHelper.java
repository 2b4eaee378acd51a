package session;

import android.app.Activity;
import android.content.Intent;

import app.util2.AppUtils;
import viewImpl.activity.LoginActivity;

/**
 * Logs the user out as soon as it is built: the stored session is cleared and the login screen
 * opens as a new task, so back does not return to the signed-in screens.
 */
public class LogoutHelper {

    public LogoutHelper(Activity activity) {
        new AppUtils().clearUserSession(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
