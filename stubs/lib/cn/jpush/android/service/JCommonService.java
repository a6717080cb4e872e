// Stand-in for the JPush SDK (cn.jpush.android): the service the push core runs in (the app's
// server.PushService extends it). No push connection is kept here, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
