// Stand-in for the JPush SDK (cn.jpush.android): the push entry point, with no push server. The
// registration id is generated once and kept in the app's SharedPreferences ("jpush", key
// "registration_id"). init(Context) hands that id to the app's JPushMessageService (onRegister),
// as the SDK does once it has registered; the app's Application calls init.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import cn.jpush.android.service.JPushMessageService;
import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String registrationId = getRegistrationID(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JPushMessageService service = JPushDelivery.service(app);
                if (service != null) service.onRegister(app, registrationId);
            }
        });
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
