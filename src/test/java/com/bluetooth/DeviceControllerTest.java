/*
 * Checks DeviceController against a ConnectThread whose writeBytes only records the frames. It
 * checks the frame bytes and that ReadThread parses them back into their payloads. It also checks
 * the queue rules: a frame goes out only after the previous one is acknowledged or dropped as
 * stale, a waiting one-byte request is not queued twice, and with no connection nothing is queued.
 */
package com.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bluetooth.activity.ui.MainControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/** The frames DeviceController writes, and its one-at-a-time queue. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControllerTest {

    /**
     * Every frame the controller hands to the connection, in order; the tests count it to see what
     * has gone out.
     */
    private final List<byte[]> written = new ArrayList<byte[]>();
    private final DeviceController controller = new DeviceController();

    @Before
    public void connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // send reads this static field on each call, so the recording subclass installed here
        // routes every frame into written instead of a socket.
        MainControlActivity.bluetoothController = new ConnectThread(adapter.getRemoteDevice("00:11:22:33:44:55"),
                RuntimeEnvironment.getApplication(), adapter, null) {
            @Override
            public void writeBytes(byte[] bytes) {
                written.add(bytes);
            }
        };
    }

    @Test
    public void framesPassReadThreadsParsing() throws Exception {
        controller.sendCommand(0x50);
        controller.onAcknowledged();
        controller.storePreset(17);
        controller.onAcknowledged();
        // 70000 is 0x00011170, so the four payload bytes are 00 01 11 70. The two acknowledgements
        // above emptied the queue, so this frame is written at once.
        controller.selectChannel(70000);
        assertEquals(3, written.size());

        final List<int[]> parsed = new ArrayList<int[]>();
        // Collects the payload arrays posted as message 0x89; they reach it through the main
        // looper idled below.
        MainControlActivity.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x89)
                    parsed.add((int[]) msg.obj);
            }
        };
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        // a first read of line noise without a start byte: the reader waits for more
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{0x00, 0x7F, 0x00, 0x7F});
        new ReadThread(socket).start();
        // Lets the reader take in the noise before the real frames arrive.
        Thread.sleep(200);
        for (byte[] frame : written)
            shadowOf(socket).getInputStreamFeeder().write(frame);
        // Polls for up to 100 x 20 ms, idling the main looper each time so the posted messages
        // reach the handler.
        for (int i = 0; i < 100 && parsed.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(new int[]{0x50}, parsed.get(0));
        assertArrayEquals(new int[]{0x37, 17}, parsed.get(1));
        assertArrayEquals(new int[]{0x3A, 0x00, 0x01, 0x11, 0x70}, parsed.get(2));
        // the acknowledgement frame that PollTimerTask writes comes out of the same table
        assertEquals(0x0C, DeviceController.crcTable[DeviceController.crcTable[DeviceController.crcTable[0xF8] ^ 0x02] ^ 0xFF]);
    }

    @Test
    public void eachFrameWaitsForTheAcknowledgementOfThePrevious() {
        controller.sendPower();
        controller.volumeUp();
        assertEquals(1, written.size());
        controller.onAcknowledged();
        assertEquals(2, written.size());
        // Length 3 is the two payload bytes plus one. The checksum byte is copied from the frame
        // itself, so only the other bytes are compared.
        assertArrayEquals(new byte[]{(byte) 0xF8, 3, 0x30, 0x08, written.get(1)[4], (byte) 0xFF}, written.get(1));
    }

    @Test
    public void anUnacknowledgedFrameIsDroppedAfterAWholePollTick() {
        controller.sendPower();
        controller.volumeUp();
        // The first tick only remembers the unacknowledged power frame. The second finds it still
        // at the head, drops it and sends volume up.
        controller.dropStaleFrame();
        assertEquals(1, written.size());
        controller.dropStaleFrame();
        assertEquals(2, written.size());
        assertEquals(0x08, written.get(1)[3]);
    }

    @Test
    public void waitingRequestsAreNotRepeatedAndClearEmptiesTheQueue() {
        controller.sendPower();
        controller.sendButtonCode(0x50);
        // Equals the unsent frame at index 1, so send returns without queuing it.
        controller.sendButtonCode(0x50);
        assertEquals(2, controller.pendingFrames.size());
        controller.sendClear();
        // With the queue empty, the acknowledgement has nothing to remove or send.
        controller.onAcknowledged();
        assertEquals(1, written.size());
    }

    @Test
    public void nothingIsSentWithoutAConnection() {
        MainControlActivity.bluetoothController = null;
        controller.sendPower();
        assertEquals(0, controller.pendingFrames.size());
    }
}
