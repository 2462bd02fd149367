/*
 * Finds one given beacon with a timed BLE scan and obtains the location permission that scanning
 * needs. openBLE starts the scan and arms a timeout on a main-thread handler. Whichever comes
 * first of a match, the timeout or a failed start runs finish, and the done flag drops the rest.
 * isBeacon parses raw advertising bytes for a matching beacon frame.
 * requestCoarseLocationPermission adds a viewless child PermissionFragment that requests the
 * permission and removes itself once the answer arrives.
 */
package com.braberel.manager.uitls;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * 巡查的蓝牙：用系统 BLE 扫描找设备的 iBeacon(uuid/major/minor)。
 */
public final class BluetoothHelper {
    /** 搜索多久没找到算没找到 */
    public static final long SCAN_TIMEOUT_MILLIS = 10_000;

    /**
     * Supplies the feature's label to the permission rationale text.
     */
    public enum ScanModule {
        INSPECTION("巡查");

        final String label;

        ScanModule(String label) {
            this.label = label;
        }
    }

    private BluetoothHelper() {
    }

    /**
     * Scans until a beacon with this uuid, major and minor shows (connect) or the timeout passes
     * (notConnect); both on the main thread, once.
     */
    public static void openBLE(Context context, final String proximityUuid, final String major, final String minor,
                               final BluetoothManager.BLEConnectListener listener) {
        final BluetoothAdapter adapter = BluetoothManager.getAdapter(context);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Single-element arrays let the lambdas share a mutable flag and refer to the callback
        // before it is assigned.
        final boolean[] done = {false};
        final BluetoothAdapter.LeScanCallback[] callback = new BluetoothAdapter.LeScanCallback[1];
        // Idempotent: only the first run stops the scan and clears the handler's pending posts.
        final Runnable finish = () -> {
            if (!done[0]) {
                done[0] = true;
                // Dropping the pending timeout here means notConnect cannot follow a match.
                handler.removeCallbacksAndMessages(null);
                if (adapter != null) {
                    adapter.stopLeScan(callback[0]);
                }
            }
        };
        // done is checked inside the posted block on the main thread, where every call to finish
        // also runs. A second match, or a match after the timeout, therefore does nothing.
        callback[0] = (device, rssi, scanRecord) -> {
            if (isBeacon(scanRecord, proximityUuid, major, minor)) {
                handler.post(() -> {
                    if (!done[0]) {
                        finish.run();
                        listener.connect();
                    }
                });
            }
        };
        // The timeout is armed before the scan starts, so a scan that never matches still ends
        // after SCAN_TIMEOUT_MILLIS.
        handler.postDelayed(() -> {
            finish.run();
            listener.notConnect();
        }, SCAN_TIMEOUT_MILLIS);
        // When there is no adapter or the start is refused, notConnect is posted at once. finish
        // then cancels the timeout, so the listener hears only once.
        if (adapter == null || !adapter.startLeScan(callback[0])) {
            handler.post(() -> {
                finish.run();
                listener.notConnect();
            });
        }
    }

    /** 广播包里是否有这个 iBeacon：厂商数据 4C 00 02 15 + uuid(16) + major(2) + minor(2) */
    static boolean isBeacon(byte[] record, String uuid, String major, String minor) {
        int i = 0;
        // Walks the length-prefixed structures, where each length byte counts the type and data
        // bytes after it. A zero length or the end of the record stops the walk.
        while (record != null && i + 1 < record.length && record[i] != 0) {
            int length = record[i] & 0xFF;
            // Manufacturer data (type 0xFF) of at least 26 bytes, with 02 15 at offsets 4 and 5,
            // is read as a beacon frame. The check i + 26 < record.length keeps every read below
            // in bounds.
            if (length >= 26 && (record[i + 1] & 0xFF) == 0xFF && i + 26 < record.length
                    && record[i + 4] == 0x02 && record[i + 5] == 0x15) {
                StringBuilder hex = new StringBuilder();
                // Bytes i+6 through i+21 become 32 lowercase hex digits, which are compared with
                // the uuid after its dashes are removed.
                for (int k = i + 6; k < i + 22; k++) {
                    hex.append(String.format(Locale.US, "%02x", record[k]));
                }
                // Major and minor are read big-endian. For example, bytes 0x01 0x2C give 300.
                int beaconMajor = ((record[i + 22] & 0xFF) << 8) | (record[i + 23] & 0xFF);
                int beaconMinor = ((record[i + 24] & 0xFF) << 8) | (record[i + 25] & 0xFF);
                // The uuid is compared ignoring case, and major and minor as trimmed decimal text.
                // For example, major "300 " becomes "300" and matches.
                if (hex.toString().equalsIgnoreCase(StringUtils.newString(uuid).replace("-", ""))
                        && String.valueOf(beaconMajor).equals(StringUtils.newString(major).trim())
                        && String.valueOf(beaconMinor).equals(StringUtils.newString(minor).trim())) {
                    return true;
                }
            }
            // Skips the data bytes plus the length byte itself to reach the next structure.
            i += length + 1;
        }
        return false;
    }

    /**
     * Asks for the location permission BLE scanning needs; granted -> onGranted runs. Refused -> a
     * dialog offers the app's settings, opened by the fragment with requestCode.
     */
    public static void requestCoarseLocationPermission(Fragment fragment, ScanModule module, int requestCode, Runnable onGranted) {
        // The arguments are held in fields, not a Bundle, because a Runnable cannot be bundled. A
        // recreated instance therefore has them unset.
        PermissionFragment request = new PermissionFragment();
        request.module = module;
        request.requestCode = requestCode;
        request.onGranted = onGranted;
        // Added without a view under a tag; the child makes the request and receives the result
        // itself.
        fragment.getChildFragmentManager().beginTransaction().add(request, "location_permission").commit();
    }

    public static class PermissionFragment extends Fragment {
        ScanModule module;
        int requestCode;
        Runnable onGranted;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // It removes itself without asking, so onGranted never runs for a caller that is gone.
            if (onGranted == null) { // recreated without its caller
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // Both coarse and fine are requested, but only the first result, coarse, decides the
            // outcome.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            final Fragment parent = getParentFragment();
            // Removes itself before acting, so each request fragment handles exactly one answer.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
            } else if (parent != null && parent.getContext() != null) {
                DialogManager.showBuider(parent.getContext(), null, module.label + "需要定位权限来搜索蓝牙设备，请在设置中允许。",
                        null, null, v -> parent.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + parent.requireContext().getPackageName())), requestCode),
                        "去设置", true, true);
            }
        }
    }
}
