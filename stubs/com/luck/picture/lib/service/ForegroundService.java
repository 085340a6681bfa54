// Stand-in for the picture selector's foreground service used while capturing.
package com.luck.picture.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    public static final String T = ForegroundService.class.getSimpleName();

    public IBinder onBind(Intent intent) {
        return null;
    }
}
