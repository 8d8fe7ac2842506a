/*
 * Collects the addresses of devices a Bluetooth profile proxy reports as connected into
 * deviceList. It keeps only devices whose name contains one of seven model substrings, and the
 * last match's name becomes connectedDeviceName. ActivityMessageHandler's 240 branch reads
 * deviceList to choose which device to connect to.
 */
package com.bluetooth.activity.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.List;

class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    final MainControlActivity activity;

    ProfileServiceListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (proxy != null) {
            List<BluetoothDevice> devices = proxy.getConnectedDevices();
            if (devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    BluetoothDevice device = devices.get(i);
                    String deviceName = device.getName();
                    // A device whose name is not known yet is skipped.
                    if (deviceName != null && (deviceName.contains("MA500") || deviceName.contains("MA110") || deviceName.contains("MA112") || deviceName.contains("MA400") || deviceName.contains("MA300") || deviceName.contains("MA200") || deviceName.contains("MA100"))) {
                        this.activity.deviceList.add(device.getAddress());
                        MainControlActivity.connectedDeviceName = deviceName;
                    }
                }
            }
        }
    }

    /**
     * When the proxy goes away nothing happens, and deviceList keeps its entries.
     */
    @Override
    public void onServiceDisconnected(int profile) {
    }
}
