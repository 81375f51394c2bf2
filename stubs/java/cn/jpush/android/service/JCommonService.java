// Stand-in for JPush's JCommonService, the service the app subclasses and declares so the push
// SDK can run in its process. The stand-in keeps no connection, so the service does nothing.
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
