/*
 * Wraps the platform Bluetooth system service. getAdapter returns its adapter, or null when the
 * service is absent, and isBluetoothEnabled treats a null adapter as switched off. The nested
 * BLEConnectListener only declares two callbacks.
 */
package com.braberel.manager.uitls;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class BluetoothManager {
    private BluetoothManager() {
    }

    public interface BLEConnectListener {
        /** 搜到了设备的信标 */
        void connect();

        /** 超时没搜到 */
        void notConnect();
    }

    public static BluetoothAdapter getAdapter(Context context) {
        android.bluetooth.BluetoothManager manager =
                (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
