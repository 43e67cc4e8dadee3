/*
 * Android service with no lifecycle logic of its own; onBind returns null, so it offers clients no
 * binding interface.
 */
package com.calrarex.pay.pa.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 悬浮窗服务，退出弹窗进入社区时停止它
 */
public class FloatWindowService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
