package ixvelio.app.remove.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import ixvelio.app.remove.IxveLioApplication;

/**
 * A service that notices when the app's task is removed.
 */
public final class AliveMonitorService extends Service {

    public final LocalBinder binder = new LocalBinder();

    /**
     * Required override.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate this service after killing its process.
        return START_NOT_STICKY;
    }

    /**
     * Marks the first launch as done when the app's task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        var preferences = IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE);
        // apply updates the value in memory at once but writes to disk in the background.
        preferences.edit().putBoolean("first_launch", false).apply();
        super.onTaskRemoved(rootIntent);
    }

    public final class LocalBinder extends Binder {
    }
}
