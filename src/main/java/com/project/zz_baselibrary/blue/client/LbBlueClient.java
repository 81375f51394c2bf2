/*
 * Concrete client whose heartbeat only reports whether the socket is connected, with a fixed
 * RFCOMM service UUID and a post-heartbeat hook that does nothing.
 */
package com.project.zz_baselibrary.blue.client;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import io.reactivex.Observable;

import java.util.UUID;

@SuppressLint("MissingPermission")
public class LbBlueClient extends LbBlueClientBase
{
    public LbBlueClient(BluetoothDevice device)
    {
        super(device);
    }

    protected Observable<Boolean> getHeartCheckRequest()
    {
        // The map runs on subscription and emits isSocketValid() at that moment. A false result
        // also releases the streams and socket as a side effect of that check.
        Observable<Boolean> heartCheckObservable = Observable.just(true).map(ignore -> { return isSocketValid(); });

        return heartCheckObservable;
    }

    protected UUID getRfCommUuid()
    {
        final UUID uuid = UUID.fromString("00010001-1001-1001-8010-00805F9B34FB");
        return uuid;
    }

    protected void clearVideoDeleteCache()
    {
    }
}
