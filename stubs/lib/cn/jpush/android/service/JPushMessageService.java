// Stand-in for the JPush SDK (cn.jpush.android): the service whose callbacks receive registration,
// notifications and custom messages (the app's broadcast.MyJPushReceiver extends it). The SDK finds
// it by the intent action cn.jpush.android.intent.SERVICE_MESSAGE (see JPushDelivery).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
