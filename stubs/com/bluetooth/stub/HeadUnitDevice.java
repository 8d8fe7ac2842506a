package com.bluetooth.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in wiring (Robolectric shadow of BluetoothDevice): the RFCOMM socket that the app opens
 * to a paired head unit is handed to that unit's HeadUnit stand-in. A device with no stand-in
 * behind it refuses the connection, as a unit that is switched off would.
 */
@Implements(BluetoothDevice.class)
public class HeadUnitDevice extends ShadowBluetoothDevice {

    /** The stand-ins by Bluetooth address. */
    public static final Map<String, HeadUnit> units = new HashMap<String, HeadUnit>();

    @RealObject
    private BluetoothDevice device;

    /**
     * The uuid is ignored in this stub, unlike Android, which uses it to find that service on the
     * remote device.
     */
    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // as on Android, no socket is made while Bluetooth is off
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled())
            throw new IOException("Bluetooth is off");
        String address = device.getAddress();
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket shadow = shadowOf(socket);
        HeadUnit unit = units.get(address);
        if (unit == null) {
            // the shadow throws the connect exception only from a closed socket
            shadow.setConnectException(new IOException("no head unit at " + address));
            socket.close();
        } else
            unit.attach(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        return socket;
    }

}
