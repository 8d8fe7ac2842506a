package com.bluetooth;

import com.bluetooth.activity.ui.MainControlActivity;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Builds the command frames for the head unit (F8, length, payload, checksum, FF, as ReadThread
 * reads them) and sends them one at a time: each frame waits for the unit's {FF} acknowledgement
 * before the next one goes out. A one-byte payload {op} requests the reply that starts with op;
 * the actions use the payloads in the table below.
 */
public class DeviceController {

    // Action opcodes; none is an opcode the app reads, 0x63 or 0xFF.
    public static final int KEY = 0x30;            // KEY k: one key press, codes below
    public static final int AM = 0x31;             // AM i: AM panel button i
    public static final int FM = 0x32;             // FM i: FM panel button i
    public static final int WEATHER = 0x33;        // WEATHER n: channel WX(n+1)
    public static final int SOURCE = 0x34;         // SOURCE mode band
    public static final int LEVEL = 0x35;          // LEVEL n step: slider n one step
    public static final int VOLUME = 0x36;         // VOLUME v: absolute volume
    public static final int STORE = 0x37;          // STORE n: store preset n
    public static final int RECALL = 0x38;         // RECALL n: recall preset n
    public static final int PTY = 0x39;            // PTY code: RBDS programme type
    public static final int CHANNEL = 0x3A;        // CHANNEL v3 v2 v1 v0: channel, track or item
    public static final int CODE = 0x3B;           // CODE hi lo: channel-lock code
    // Key codes
    public static final int POWER = 0x01;
    public static final int MUTE = 0x02;
    public static final int PLAY_PAUSE = 0x03;
    public static final int SEEK_UP = 0x04;
    public static final int SEEK_DOWN = 0x05;
    public static final int STOP_SEEK = 0x06;
    public static final int STOP_TRACK_SEEK = 0x07;
    public static final int VOLUME_UP = 0x08;
    public static final int VOLUME_DOWN = 0x09;
    public static final int RANDOM = 0x0A;
    public static final int REPEAT = 0x0B;
    public static final int INTRO = 0x0C;
    public static final int BACK = 0x0D;
    public static final int PAGE_PREV = 0x0E;
    public static final int PAGE_NEXT = 0x0F;
    public static final int FOLDER_PREV = 0x10;
    public static final int FOLDER_NEXT = 0x11;
    public static final int LOUDNESS = 0x12;
    public static final int EQUALIZER = 0x13;
    public static final int ALARM = 0x14;
    public static final int SLEEP = 0x15;
    public static final int SCAN = 0x16;
    public static final int CATEGORY_INFO = 0x17;
    public static final int ENTER_CODE = 0x18;
    // SOURCE modes and bands, as byte 1 of the 0x50 and 0x52 replies
    public static final int MODE_TUNER = 0x01;
    public static final int MODE_WEATHER = 0x02;
    public static final int MODE_USB = 0x03;
    public static final int MODE_SIRIUS = 0x05;
    public static final int MODE_AUX = 0x07;
    public static final int MODE_BLUETOOTH = 0x08;
    public static final int BAND_AM = 0x00;
    public static final int BAND_FM = 0x01;
    // LEVEL steps
    public static final int STEP_UP = 0x01;
    public static final int STEP_DOWN = 0xFF;

    /** CRC-8 table of the reflected polynomial 0x8C, init 0; F8 02 FF gives 0C. */
    public static final int[] crcTable = new int[256];

    static {
        // Each entry is the CRC of the single byte i after eight right shifts, so frame() needs
        // one lookup per byte.
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++)
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8C : crc >> 1;
            crcTable[i] = crc;
        }
    }

    /** RBDS programme-type names by code; codes 29 to 31 are read at 24 to 26. */
    public static final String[] labels = {"", "News", "Information", "Sports", "Talk",
            "Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40",
            "Country", "Oldies", "Soft", "Nostalgia", "Jazz",
            "Classical", "R&B", "Soft R&B", "Language", "Relig. Music",
            "Relig. Talk", "Personality", "Public", "College", "Weather",
            "Emrgncy Test", "Emergency!!"};

    /** Frames to send; the first one has been sent and waits for its acknowledgement. */
    public final LinkedList<byte[]> pendingFrames = new LinkedList<byte[]>();
    /**
     * The head of the queue at the last dropStaleFrame call, compared by identity and not by
     * content.
     */
    private byte[] lastHead;

    public DeviceController() {
    }

    /**
     * Only the low eight bits of each int are kept.
     */
    public static String formatBytes(int[] packet) {
        byte[] bytes = new byte[packet.length];
        for (int i = 0; i < packet.length; i++)
            bytes[i] = (byte) packet[i];
        return ReadThread.toHexString(bytes);
    }

    /** One whole frame around the payload; the head-unit stand-in frames its replies with it too. */
    public static byte[] frame(int... payload) {
        // Four bytes besides the payload: start F8, length, checksum and end FF.
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) 0xF8;
        // The length counts the payload plus the checksum byte, e.g. a two-byte payload gives 3.
        frame[1] = (byte) (payload.length + 1);
        for (int i = 0; i < payload.length; i++)
            frame[2 + i] = (byte) payload[i];
        int crc = 0;
        // The checksum covers F8, the length and the payload, but not itself or FF.
        for (int i = 0; i < payload.length + 2; i++)
            crc = crcTable[(crc ^ frame[i]) & 0xFF];
        frame[payload.length + 2] = (byte) crc;
        frame[payload.length + 3] = (byte) 0xFF;
        return frame;
    }

    /**
     * Queues one frame and sends it if nothing awaits an acknowledgement. Without a connection it
     * is dropped; a request that already waits unsent is not queued twice.
     */
    private synchronized void send(int... payload) {
        // Read once, so the check and the write below use the same connection.
        ConnectThread connection = MainControlActivity.bluetoothController;
        if (connection == null)
            return;
        byte[] frame = frame(payload);
        // Only one-byte requests are deduplicated; actions with arguments are always queued, even
        // when repeated.
        if (payload.length == 1) {
            // Index 0 starts the loop at 1 because that frame is already on the wire, so repeating
            // it queues a new copy.
            for (int i = 1; i < pendingFrames.size(); i++) {
                if (Arrays.equals(pendingFrames.get(i), frame))
                    return;
            }
        }
        pendingFrames.add(frame);
        // A size of 1 means the queue was empty. Otherwise this frame waits until onAcknowledged
        // or dropStaleFrame reaches it.
        if (pendingFrames.size() == 1)
            connection.writeBytes(frame);
    }

    private void sendNext() {
        ConnectThread connection = MainControlActivity.bluetoothController;
        // Without a connection the frame stays at the head until dropStaleFrame removes it.
        if (!pendingFrames.isEmpty() && connection != null)
            connection.writeBytes(pendingFrames.getFirst());
    }

    private void key(int code) {
        send(KEY, code);
    }

    /** The head unit acknowledged the frame sent last: the next one goes out. */
    public synchronized void onAcknowledged() {
        // An acknowledgement that arrives with an empty queue is ignored.
        if (!pendingFrames.isEmpty()) {
            pendingFrames.removeFirst();
            sendNext();
        }
    }

    /** Called about once a second: a frame still unacknowledged since the last call is dropped. */
    public synchronized void dropStaleFrame() {
        // A frame is dropped only if it was already the head at the previous call. So a frame
        // lives between one and two ticks, and a frame that has just reached the head gets at
        // least a full tick.
        if (!pendingFrames.isEmpty() && pendingFrames.getFirst() == lastHead) {
            pendingFrames.removeFirst();
            sendNext();
        }
        // Taken after any drop, so a frame that has just been sent starts its own tick.
        lastHead = pendingFrames.peekFirst();
    }

    public synchronized void sendClear() {
        // The frame already written goes too; the next send goes out at once.
        pendingFrames.clear();
    }

    public void resetState() {
        sendClear();
    }

    public void setInitialMode(int mode) {
        sendClear();
    }

    public void sendCommand(int code) {
        send(code);
    }

    public void sendButtonCode(int code) {
        send(code);
    }

    public void queueCommand(int code) {
        send(code);
    }

    public void sendPower() {
        key(POWER);
    }

    public void onClickMute() {
        key(MUTE);
    }

    public void startScan() {
        key(MUTE);
    }

    public void playPause() {
        key(PLAY_PAUSE);
    }

    public void seekForward() {
        key(SEEK_UP);
    }

    public void seekBackward() {
        key(SEEK_DOWN);
    }

    public void stopSeek() {
        key(STOP_SEEK);
    }

    public void stopTrackSeek() {
        key(STOP_TRACK_SEEK);
    }

    public void volumeUp() {
        key(VOLUME_UP);
    }

    public void volumeDown() {
        key(VOLUME_DOWN);
    }

    public void random() {
        key(RANDOM);
    }

    public void repeat() {
        key(REPEAT);
    }

    public void intro() {
        key(INTRO);
    }

    public void goBack() {
        key(BACK);
    }

    public void pagePrevious() {
        key(PAGE_PREV);
    }

    public void pageNext() {
        key(PAGE_NEXT);
    }

    public void folderPrevious() {
        key(FOLDER_PREV);
    }

    public void folderNext() {
        key(FOLDER_NEXT);
    }

    public void loudness() {
        key(LOUDNESS);
    }

    public void equalizer() {
        key(EQUALIZER);
    }

    public void alarm() {
        key(ALARM);
    }

    public void sleepTimer() {
        key(SLEEP);
    }

    public void scan() {
        key(SCAN);
    }

    public void requestCategoryInfo() {
        key(CATEGORY_INFO);
    }

    public void enterPreset() {
        key(ENTER_CODE);
    }

    public void selectAm(int index) {
        send(AM, index);
    }

    public void selectFm(int index) {
        send(FM, index);
    }

    public void selectWeather(int index) {
        send(WEATHER, index);
    }

    // Source list rows: AM, FM, SiriusXM, Weather, Bluetooth, USB, Auxiliary
    public void selectFirstSource() {
        send(SOURCE, MODE_TUNER, BAND_AM);
    }

    public void selectSecondSource() {
        send(SOURCE, MODE_TUNER, BAND_FM);
    }

    public void selectThirdSource() {
        send(SOURCE, MODE_SIRIUS, 0);
    }

    public void selectFourthSource() {
        send(SOURCE, MODE_WEATHER, 0);
    }

    public void selectFifthSource() {
        send(SOURCE, MODE_BLUETOOTH, 0);
    }

    public void selectSixthSource() {
        send(SOURCE, MODE_USB, 0);
    }

    public void selectSeventhSource() {
        send(SOURCE, MODE_AUX, 0);
    }

    public void boost(int slider) {
        send(LEVEL, slider, STEP_UP);
    }

    public void cut(int slider) {
        send(LEVEL, slider, STEP_DOWN);
    }

    public void setVolume(int level) {
        send(VOLUME, level);
    }

    public void storePreset(int preset) {
        send(STORE, preset);
    }

    public void recallPreset(int preset) {
        send(RECALL, preset);
    }

    public void selectPty(int pty) {
        send(PTY, pty);
    }

    public void selectChannel(int value) {
        // Four bytes, most significant first, each keeping its low eight bits: 70000 = 0x00011170
        // gives 00 01 11 70.
        send(CHANNEL, value >>> 24, value >>> 16, value >>> 8, value);
    }

    public void selectTrack(int value) {
        selectChannel(value);
    }

    public void sendDirectInput(int channel) {
        selectChannel(channel);
    }

    public void tuneDirect(int code) {
        // High byte, then low byte: 0x1234 gives 12 34.
        send(CODE, code >> 8, code);
    }
}
