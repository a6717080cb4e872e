// Stand-in for the JPush SDK (cn.jpush.android): the SDK's delivery of a push to the app, which has
// no server to come from here. A run hands a push to these methods and they call the app's
// JPushMessageService subclass (the service the manifest registers for the action
// cn.jpush.android.intent.SERVICE_MESSAGE) the way the SDK does: onNotifyMessageArrived when a
// notification arrives, onNotifyMessageOpened when the user taps it, onMessage for a custom message.
// Each returns false when the app registers no such service.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import cn.jpush.android.service.JPushMessageService;
import java.util.List;

public final class JPushDelivery {

    private static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";

    private JPushDelivery() {
    }

    /** A notification with these extras (a JSON object as text) arrives. */
    public static boolean notificationArrived(Context context, String extras) {
        JPushMessageService service = service(context);
        if (service == null) return false;
        service.onNotifyMessageArrived(app(context), notification(extras));
        return true;
    }

    /** The user taps a notification with these extras (a JSON object as text). */
    public static boolean notificationOpened(Context context, String extras) {
        JPushMessageService service = service(context);
        if (service == null) return false;
        service.onNotifyMessageOpened(app(context), notification(extras));
        return true;
    }

    /** A custom message arrives. */
    public static boolean customMessage(Context context, String message, String extra) {
        JPushMessageService service = service(context);
        if (service == null) return false;
        CustomMessage custom = new CustomMessage();
        custom.message = message;
        custom.extra = extra;
        service.onMessage(app(context), custom);
        return true;
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    private static Context app(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static JPushMessageService service(Context context) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found == null) return null;
        for (ResolveInfo info : found) {
            if (info.serviceInfo == null) continue;
            try {
                Class<?> type = Class.forName(info.serviceInfo.name, true, context.getClassLoader());
                if (JPushMessageService.class.isAssignableFrom(type)) {
                    return (JPushMessageService) type.getDeclaredConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + info.serviceInfo.name, e);
            }
        }
        return null;
    }
}
