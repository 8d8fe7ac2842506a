package com.bluetooth.stub;

import com.bluetooth.DeviceController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static com.bluetooth.DeviceController.*;

/**
 * Stand-in for the head unit, a device that is not rebuilt here. It speaks the app's serial
 * protocol over the RFCOMM socket that the app opens: it reads the app's frames with its own
 * parsing, acknowledges each with F8 02 FF 0C FF, answers each one-byte request with the packet of
 * its current state and applies the commands of DeviceController's table, sending back the packets
 * that changed; a playing USB or Bluetooth source reports its time each second. Its state is
 * small: power, source, volume and mute, AM/FM/weather tuning with 18 presets a band, four audio
 * levels with loudness and EQ, a USB stick with two folders (or an iPod with playlists),
 * Bluetooth audio, aux, and SiriusXM categories, channels and presets.
 */
public class HeadUnit {

    /** Bluetooth name (holds a model string the app looks for) and the model of the 0x11 reply. */
    public static final String NAME = "MA400 Head Unit";
    public static final String MODEL = "MA400";

    public static final int AM_SOURCE = 0, FM_SOURCE = 1, WEATHER_SOURCE = 2, BLUETOOTH_SOURCE = 3,
            USB_SOURCE = 4, SIRIUS_SOURCE = 5, AUX_SOURCE = 6;
    static final int[] MODES = {MODE_TUNER, MODE_TUNER, MODE_WEATHER, MODE_BLUETOOTH, MODE_USB,
            MODE_SIRIUS, MODE_AUX};
    static final int IPOD_MODE = 0x06;
    static final int VOLUME_MAX = 40;
    static final int LEVEL_RANGE = 10;

    // Stations: frequency in kHz, name, programme type (FM), radio text (FM)
    static final int[] AM_FREQUENCIES = {540, 610, 680, 750, 820, 890, 960, 1030, 1100, 1170,
            1240, 1310, 1380, 1450, 1520, 1590};
    static final int[] FM_FREQUENCIES = {88100, 89300, 91500, 93700, 95100, 97300, 99500, 100500,
            101900, 103500, 104300, 105900, 106700, 107900};
    static final String[] FM_NAMES = {"Harbor FM", "Bay Jazz", "Coast News", "Tide Rock",
            "Marina Pop", "Dock Country", "Reef Classic", "Sail Rock", "Gulf Talk", "Shore Hits",
            "Anchor Oldies", "Deck Sports", "Wave Soft", "Port Classical"};
    static final int[] FM_PTY = {7, 14, 1, 5, 9, 10, 15, 5, 4, 9, 11, 3, 12, 15};
    static final String[] SOURCE_NAMES = {"AM", "FM", "Weather", "Bluetooth", "USB", "SiriusXM", "Aux"};

    // USB stick: folders of tracks
    static final String[] USB_FOLDERS = {"Music", "Podcasts"};
    static final String[][] USB_TRACKS = {
            {"Blue Water", "Sea Breeze", "Harbor Lights", "Wake Up", "Fair Winds", "Low Tide",
                    "Night Sail", "Open Sea", "Lighthouse", "Sunset Bay", "Drift", "Home Port"},
            {"Knots Explained", "Weather Watch", "Fishing Tips", "Engine Care"}};
    // iPod: playlists of songs
    static final String[] IPOD_LISTS = {"Favorites", "Road Trip", "Chill"};
    static final String[][] IPOD_SONGS = {
            {"Morning Star", "Salt Air", "Skyline", "Paper Boats", "Starboard", "Ocean Drive",
                    "Long Way", "Golden Hour", "Riverside", "Calm"},
            {"Highway", "Miles", "Open Road"},
            {"Slow Down", "Quiet", "Evening"}};
    // SiriusXM: categories of channels {number}, names, and the song playing on each
    static final String[] SIRIUS_CATEGORIES = {"Rock", "Jazz", "News"};
    static final int[][] SIRIUS_CHANNELS = {{20, 21, 22, 23, 24, 25, 26}, {60, 61, 62}, {90, 91, 99}};
    static final int LOCKED_CHANNEL = 99;

    // --- state ---
    /** The model that the 0x11 reply names; the app hides controls for some models. */
    public String model = MODEL;
    public boolean power = true;
    public int source = FM_SOURCE;
    public int volume = 12;
    public boolean mute;
    public final int[] levels = new int[4];
    public boolean loudness;
    public int equalizer;
    public boolean alarm;
    public int sleepMinutes;
    // tuner: current frequency, preset frequencies and names, preset scan, autostore state
    final int[] frequency = {AM_FREQUENCIES[2], FM_FREQUENCIES[0]};
    final int[][] presets = new int[2][18];
    final String[][] presetNames = new String[2][18];
    final boolean[] presetScan = new boolean[2];
    int scanStatus;
    boolean ptyList;
    int weatherChannel = 1;
    // media
    public boolean ipod;
    int folder;
    int track = 1;
    int ipodLevel = 1;
    int playlist;
    int page = 1;
    public boolean playing = true;
    int repeat;
    boolean intro;
    boolean random;
    long trackStart = System.currentTimeMillis();
    boolean bluetoothPlaying = true;
    // SiriusXM
    int siriusChannel = 20;
    int category;
    int siriusPage = 1;
    final int[] siriusPresets = new int[18];
    boolean siriusScan;
    int siriusStatus;
    int lockCode = 1234;
    int enteredCode = -1;
    boolean channelLocked;
    // presence of the optional sources (0x58)
    public boolean weatherPresent = true, usbPresent = true, siriusPresent = true, auxPresent = true;
    /** Which list the next 0x5D request gets: AM, FM and SiriusXM presets in turn. */
    int presetCursor;

    /** Every payload the app sent (requests and commands, not acknowledgements), in order. */
    public final List<int[]> received = new ArrayList<int[]>();
    private OutputStream toApp;
    /**
     * Runs the unit's delayed replies on a thread that stays alive: the app's end of the socket
     * is a pipe, which breaks once the thread that wrote to it last has ended.
     */
    private final Timer later = new Timer("head-unit-later", true);

    public HeadUnit() {
        for (int i = 0; i < 18; i++) {
            setPreset(AM_SOURCE, i, AM_FREQUENCIES[i % AM_FREQUENCIES.length]);
            setPreset(FM_SOURCE, i, FM_FREQUENCIES[i % FM_FREQUENCIES.length]);
            siriusPresets[i] = SIRIUS_CHANNELS[i % 3][i / 3 % SIRIUS_CHANNELS[i % 3].length];
        }
    }

    /** Starts serving one connection: frames from the app arrive on fromApp. */
    public void attach(final InputStream fromApp, OutputStream toApp) {
        synchronized (this) {
            this.toApp = toApp;
        }
        final OutputStream stream = toApp;
        Thread reader = new Thread(new Runnable() {
            public void run() {
                read(fromApp, stream);
            }
        }, "head-unit");
        reader.setDaemon(true);
        reader.start();
        Thread clock = new Thread(new Runnable() {
            public void run() {
                do
                    pause(1000);
                while (tick(stream));
            }
        }, "head-unit-clock");
        clock.setDaemon(true);
        clock.start();
    }

    /** While the connection lasts, a playing media source reports its time each second. */
    synchronized boolean tick(OutputStream stream) {
        if (power && (source == USB_SOURCE && playing || source == BLUETOOTH_SOURCE && bluetoothPlaying))
            sendMedia();
        return serves(stream);
    }

    /** Whether that connection is still the current one. */
    synchronized boolean serves(OutputStream stream) {
        return toApp == stream;
    }

    /** Ends the current connection: the app's reader sees the end of the stream. */
    public synchronized void detach() {
        try {
            if (toApp != null)
                toApp.close();
        } catch (IOException ignored) {
        }
        toApp = null;
    }

    /** Answers the frames of one connection; an ended one's are left unanswered. */
    private void read(InputStream in, OutputStream own) {
        List<Integer> buffer = new ArrayList<Integer>();
        byte[] chunk = new byte[256];
        while (true) {
            int n;
            try {
                n = in.read(chunk);
            } catch (IOException e) {
                // A pipe reports its writer gone while the app's writing thread is idle: retry.
                if (!serves(own))
                    return;
                pause(20);
                continue;
            }
            if (n < 0 || !serves(own))
                return;
            for (int i = 0; i < n; i++)
                buffer.add(chunk[i] & 0xFF);
            parse(buffer);
        }
    }

    /** Takes every whole frame off the front of the buffer; skips keep-alives and noise. */
    void parse(List<Integer> buffer) {
        while (!buffer.isEmpty()) {
            if (buffer.get(0) != 0xF8) {
                // the unframed keep-alive 63 9C nn (nn may be F8)
                if (buffer.get(0) == 0x63 && (buffer.size() < 2 || buffer.get(1) == 0x9C)) {
                    if (buffer.size() < 3)
                        return;
                    buffer.subList(0, 3).clear();
                } else {
                    buffer.remove(0);
                }
                continue;
            }
            if (buffer.size() < 2)
                return;
            int length = buffer.get(1);
            if (length < 2) {
                buffer.remove(0);
                continue;
            }
            if (buffer.size() < length + 3)
                return;
            int crc = 0;
            for (int i = 0; i < length + 1; i++)
                crc = crcTable[(crc ^ buffer.get(i)) & 0xFF];
            if (crc != buffer.get(length + 1) || buffer.get(length + 2) != 0xFF) {
                buffer.remove(0);
                continue;
            }
            int[] payload = new int[length - 1];
            for (int i = 0; i < payload.length; i++)
                payload[i] = buffer.get(2 + i);
            buffer.subList(0, length + 3).clear();
            if (payload.length == 1 && payload[0] == 0xFF)
                continue;
            send(0xFF);
            handle(payload);
        }
    }

    synchronized void handle(int[] p) {
        received.add(p);
        if (p.length == 1)
            answer(p[0]);
        else
            command(p);
    }

    /** Whether the app has sent a payload that starts with these bytes. */
    public synchronized boolean got(int... prefix) {
        for (int[] p : received) {
            boolean match = p.length >= prefix.length;
            for (int i = 0; match && i < prefix.length; i++)
                match = p[i] == prefix[i];
            if (match)
                return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ requests

    void answer(int op) {
        switch (op) {
            case 0x11:
                int[] info = new int[57];
                info[0] = 0x11;
                put(info, 9, "Head Unit");
                put(info, 25, "Marine");
                put(info, 41, model);
                send(info);
                break;
            case 0x13:
                send(0x13, 0x00);
                break;
            case 0x58:
                send(0x58, 0, 0, 0, (weatherPresent ? 0x02 : 0) | (usbPresent ? 0x08 : 0)
                        | (siriusPresent ? 0x20 : 0) | (auxPresent ? 0x80 : 0));
                break;
            case 0x5C:
                int[] ranges = new int[21];
                ranges[0] = 0x5C;
                ranges[1] = VOLUME_MAX;
                for (int i : new int[]{11, 15, 17, 19}) {
                    ranges[i] = -LEVEL_RANGE & 0xFF;
                    ranges[i + 1] = LEVEL_RANGE;
                }
                send(ranges);
                break;
            case 0x51:
                sendAudio();
                break;
            case 0x50:
                sendStatus();
                break;
            case 0x62:
                send(0x62, siriusStatus);
                break;
            case 0x5D:
                sendPresetList(new int[]{AM_SOURCE, FM_SOURCE, SIRIUS_SOURCE}[presetCursor]);
                presetCursor = (presetCursor + 1) % 3;
                break;
            default:
                if (power)
                    answerSource(op);
        }
    }

    void answerSource(int op) {
        switch (op) {
            case 0x52:
                if (source <= WEATHER_SOURCE || source == SIRIUS_SOURCE)
                    sendTuner();
                break;
            case 0x53:
                if (source == USB_SOURCE || source == BLUETOOTH_SOURCE)
                    sendMedia();
                break;
            case 0x54:
                if (source == AUX_SOURCE)
                    send(0x54, 0x00);
                break;
            case 0x56:
                sendTexts();
                break;
            case 0x60:
                sendFolder();
                break;
            case 0x61:
                sendList();
                break;
        }
    }

    // ------------------------------------------------------------------ commands

    void command(int[] p) {
        if (p[0] == KEY && p[1] == POWER) {
            power = !power;
            sendStatus();
            return;
        }
        if (!power)
            return;
        switch (p[0]) {
            case KEY:
                key(p[1]);
                break;
            case AM:
            case FM:
                tunerButton(p[0] == AM ? AM_SOURCE : FM_SOURCE, p[1]);
                break;
            case WEATHER:
                weatherChannel = p[1] + 1;
                sendTuner();
                break;
            case SOURCE:
                selectSource(p[1], p[2]);
                break;
            case LEVEL:
                int step = p[2] == STEP_UP ? 1 : -1;
                levels[p[1]] = Math.max(-LEVEL_RANGE, Math.min(LEVEL_RANGE, levels[p[1]] + step));
                sendAudio();
                break;
            case VOLUME:
                volume = Math.min(VOLUME_MAX, p[1]);
                sendAudio();
                break;
            case STORE:
                store(p[1]);
                break;
            case RECALL:
                tuneSirius(siriusPresets[p[1]]);
                break;
            case PTY:
                ptySearch(p[1]);
                break;
            case CHANNEL:
                select((p[1] << 24) | (p[2] << 16) | (p[3] << 8) | p[4]);
                break;
            case CODE:
                enteredCode = (p[1] << 8) | p[2];
                break;
        }
    }

    void key(int code) {
        switch (code) {
            case MUTE:
                mute = !mute;
                sendStatus();
                break;
            case VOLUME_UP:
            case VOLUME_DOWN:
                volume = Math.max(0, Math.min(VOLUME_MAX, volume + (code == VOLUME_UP ? 1 : -1)));
                sendAudio();
                break;
            case PLAY_PAUSE:
                if (source == BLUETOOTH_SOURCE) {
                    bluetoothPlaying = !bluetoothPlaying;
                    send(0x5E, 0x00, bluetoothPlaying ? 0x02 : 0x01);
                } else if (source == USB_SOURCE) {
                    playing = !playing;
                    sendMedia();
                }
                break;
            case SEEK_UP:
            case SEEK_DOWN:
                seek(code == SEEK_UP ? 1 : -1);
                break;
            case STOP_SEEK:
                sendMedia();
                break;
            case STOP_TRACK_SEEK:
                sendTuner();
                break;
            case RANDOM:
                random = !random;
                sendMedia();
                break;
            case INTRO:
                intro = !intro;
                sendMedia();
                break;
            case REPEAT:
                // off, track, folder, all
                repeat = repeat == 0 ? 2 : repeat == 4 ? 0 : repeat + 1;
                sendMedia();
                break;
            case BACK:
                if (ipod && ipodLevel > 1) {
                    ipodLevel = 1;
                    page = 1;
                    sendFolder();
                    sendList();
                }
                break;
            case PAGE_PREV:
            case PAGE_NEXT:
                turnPage(code == PAGE_NEXT ? 1 : -1);
                break;
            case FOLDER_PREV:
            case FOLDER_NEXT:
                changeFolder(code == FOLDER_NEXT ? 1 : -1);
                break;
            case LOUDNESS:
                loudness = !loudness;
                sendAudio();
                break;
            case EQUALIZER:
                equalizer = (equalizer + 1) % 5;
                sendAudio();
                break;
            case ALARM:
                alarm = !alarm;
                break;
            case SLEEP:
                sleepMinutes = sleepMinutes >= 90 ? 0 : sleepMinutes + 30;
                break;
            case SCAN:
                siriusScan = !siriusScan;
                sendTuner();
                break;
            case CATEGORY_INFO:
                sendTexts();
                break;
            case ENTER_CODE:
                if (channelLocked && enteredCode == lockCode) {
                    channelLocked = false;
                    sendStatus();
                    sendTuner();
                    sendTexts();
                }
                break;
        }
    }

    void tunerButton(int band, int index) {
        if (source != band) {
            source = band;
            sendStatus();
        }
        int presetBase = band == AM_SOURCE ? 2 : 3;
        if (index == 0) {
            autostore(band);
        } else if (index == 1) {
            presetScan[band] = !presetScan[band];
            sendTuner();
        } else if (band == FM_SOURCE && index == 2) {
            ptyList = !ptyList;
            sendStatus();
        } else if (index >= presetBase && index < presetBase + 18) {
            frequency[band] = presets[band][index - presetBase];
            sendTuner();
            sendRadioText();
        }
    }

    /** Stores the stations found on the band as presets, showing "Storing Presets" meanwhile. */
    void autostore(int band) {
        scanStatus = 4;
        sendTuner();
        int[] found = band == AM_SOURCE ? AM_FREQUENCIES : FM_FREQUENCIES;
        for (int i = 0; i < 18; i++)
            setPreset(band, i, found[(i + 1) % found.length]);
        frequency[band] = presets[band][0];
        scanStatus = 0;
        sendPresetList(band);
        sendTuner();
    }

    void ptySearch(final int pty) {
        scanStatus = 2;
        sendTuner();
        later.schedule(new TimerTask() {
            public void run() {
                synchronized (HeadUnit.this) {
                    int found = -1;
                    for (int i = 1; i <= FM_FREQUENCIES.length && found < 0; i++) {
                        int station = (indexOf(FM_FREQUENCIES, frequency[FM_SOURCE]) + i) % FM_FREQUENCIES.length;
                        if (FM_PTY[station] == pty)
                            found = station;
                    }
                    if (found >= 0) {
                        frequency[FM_SOURCE] = FM_FREQUENCIES[found];
                        scanStatus = 0;
                    } else {
                        scanStatus = 3;
                    }
                    sendTuner();
                    if (found >= 0)
                        sendRadioText();
                }
            }
        }, 300);
    }

    void selectSource(int mode, int band) {
        int next = -1;
        for (int i = 0; i < MODES.length; i++)
            if (MODES[i] == mode && (mode != MODE_TUNER || i == band))
                next = i;
        if (next < 0)
            return;
        source = next;
        ptyList = false;
        page = 1;
        sendStatus();
        // the app builds the AM and FM screens from the tuner status, which a band change sends
        if (source <= FM_SOURCE)
            sendTuner();
    }

    void store(int n) {
        if (source == SIRIUS_SOURCE) {
            siriusPresets[n - 1] = siriusChannel;
            sendSiriusPreset(n);
        } else if (source <= FM_SOURCE) {
            setPreset(source, n, frequency[source]);
            sendPreset(source, n + 1);
            sendTuner();
        }
    }

    void seek(int direction) {
        if (source <= FM_SOURCE) {
            int[] stations = source == AM_SOURCE ? AM_FREQUENCIES : FM_FREQUENCIES;
            int i = indexOf(stations, frequency[source]);
            frequency[source] = stations[(i + direction + stations.length) % stations.length];
            sendTuner();
            sendRadioText();
        } else if (source == SIRIUS_SOURCE) {
            int[] channels = SIRIUS_CHANNELS[category];
            tuneSirius(channels[(indexOf(channels, siriusChannel) + direction + channels.length) % channels.length]);
        } else if (source == USB_SOURCE || source == BLUETOOTH_SOURCE) {
            int count = source == BLUETOOTH_SOURCE ? 1 : tracks().length;
            track = (track - 1 + direction + count) % count + 1;
            trackStart = System.currentTimeMillis();
            sendMedia();
            sendTexts();
        }
    }

    void select(int value) {
        if (source == SIRIUS_SOURCE) {
            tuneSirius(value);
        } else if (source == USB_SOURCE && ipod && ipodLevel == 1) {
            playlist = value - 1;
            ipodLevel = 2;
            page = 1;
            track = 1;
            trackStart = System.currentTimeMillis();
            sendFolder();
            sendList();
            sendTexts();
        } else if (source == USB_SOURCE) {
            track = value;
            trackStart = System.currentTimeMillis();
            playing = true;
            sendMedia();
            sendTexts();
        }
    }

    void turnPage(int direction) {
        if (source == SIRIUS_SOURCE) {
            int pages = (SIRIUS_CHANNELS[category].length + 4) / 5;
            siriusPage = Math.max(1, Math.min(pages, siriusPage + direction));
        } else {
            int perPage = ipod ? 8 : 9;
            int pages = (listSize() + perPage - 1) / perPage;
            page = Math.max(1, Math.min(pages, page + direction));
        }
        sendList();
    }

    void changeFolder(int direction) {
        if (source == SIRIUS_SOURCE) {
            category = (category + direction + SIRIUS_CATEGORIES.length) % SIRIUS_CATEGORIES.length;
            siriusPage = 1;
        } else if (!ipod) {
            folder = (folder + direction + USB_FOLDERS.length) % USB_FOLDERS.length;
            track = 1;
            trackStart = System.currentTimeMillis();
            page = 1;
            sendTexts();
        }
        sendFolder();
        sendList();
    }

    void tuneSirius(int channel) {
        siriusChannel = channel;
        channelLocked = channel == LOCKED_CHANNEL;
        for (int i = 0; i < SIRIUS_CHANNELS.length; i++)
            if (indexOf(SIRIUS_CHANNELS[i], channel) >= 0)
                category = i;
        sendTuner();
        sendStatus();
        sendTexts();
    }

    /** The SiriusXM tuner's status changes (0x52 byte 5, e.g. 0x0D antenna): the unit reports it. */
    public synchronized void setSiriusStatus(int status) {
        siriusStatus = status;
        sendTuner();
    }

    // ------------------------------------------------------------------ packets

    void sendStatus() {
        int state = mute ? 0x07 : channelLocked && source == SIRIUS_SOURCE ? 0x26
                : ptyList && source == FM_SOURCE ? 0x1B : 0x00;
        int mode = MODES[source];
        if (source == USB_SOURCE && ipod)
            mode = IPOD_MODE;
        send(0x50, power ? mode : 0x00, state, 0x00);
    }

    void sendAudio() {
        send(0x51, volume, levels[0] & 0xFF, levels[1] & 0xFF, levels[2] & 0xFF, levels[3] & 0xFF,
                loudness ? 1 : 0, equalizer);
    }

    void sendTuner() {
        if (source == SIRIUS_SOURCE) {
            int preset = indexOf(siriusPresets, siriusChannel) + 1;
            int status = channelLocked ? 0x0A : siriusStatus;
            send(0x52, 0x05, preset > 0 ? (preset - 1) / 6 + 1 : 1, preset > 0 ? (preset - 1) % 6 + 1 : 0,
                    siriusScan ? 1 : 0, status, siriusChannel >> 24, siriusChannel >> 16 & 0xFF,
                    siriusChannel >> 8 & 0xFF, siriusChannel & 0xFF, 0, 3);
        } else if (source == WEATHER_SOURCE) {
            int khz = 162400 + 25 * (weatherChannel - 1);
            send(0x52, 0x04, 0x01, weatherChannel, 0, 0, 0, khz >> 16, khz >> 8 & 0xFF, khz & 0xFF, 0, 2);
        } else if (source <= FM_SOURCE) {
            int khz = frequency[source];
            int preset = indexOf(presets[source], khz) + 1;
            int station = indexOf(FM_FREQUENCIES, khz);
            int flags = (presetScan[source] ? 1 : 0) | (source == FM_SOURCE && station >= 0 ? 4 : 0);
            int pty = source == FM_SOURCE && station >= 0 ? FM_PTY[station] : 0;
            send(0x52, source == AM_SOURCE ? 0x00 : 0x01, preset > 0 ? (preset - 1) / 6 + 1 : 1,
                    preset > 0 ? (preset - 1) % 6 + 1 : 0, flags, scanStatus, 0, khz >> 16,
                    khz >> 8 & 0xFF, khz & 0xFF, 0, 3, pty);
        }
    }

    void sendRadioText() {
        int station = indexOf(FM_FREQUENCIES, frequency[FM_SOURCE]);
        if (source == FM_SOURCE && station >= 0)
            sendText(8, FM_NAMES[station]);
    }

    void sendMedia() {
        int[] p = new int[26];
        p[0] = 0x53;
        int total = 180 + 17 * track;
        int elapsed = (int) Math.min(total, (System.currentTimeMillis() - trackStart) / 1000);
        putInt(p, 1, elapsed);
        putInt(p, 5, total);
        if (source == BLUETOOTH_SOURCE) {
            p[12] = 0;
            p[13] = 1;
            p[15] = 1;
            p[16] = bluetoothPlaying ? 0 : 1;
            p[17] = 0x05;
        } else {
            p[9] = repeat;
            p[10] = intro ? 1 : 0;
            p[11] = random ? 1 : 0;
            p[12] = track >> 8;
            p[13] = track & 0xFF;
            p[14] = tracks().length >> 8;
            p[15] = tracks().length & 0xFF;
            p[16] = playing ? 0 : 1;
            p[17] = ipod ? 0x01 : 0x03;
            p[23] = (ipod ? playlist : folder) + 1;
        }
        send(p);
    }

    void sendTexts() {
        if (source == SIRIUS_SOURCE && !channelLocked) {
            int c = category;
            sendText(0, "Channel " + siriusChannel);
            sendText(1, SIRIUS_CATEGORIES[c]);
            sendText(4, "Artist " + siriusChannel);
            sendText(5, "");
            sendText(6, "Song " + siriusChannel);
        } else if (source == BLUETOOTH_SOURCE) {
            sendText(0, "Phone Song");
            sendText(1, "Phone Artist");
            sendText(2, "Phone Album");
        } else if (source == USB_SOURCE) {
            sendText(0, tracks()[track - 1]);
            sendText(1, ipod ? "iPod Artist" : "USB Artist");
            sendText(2, ipod ? IPOD_LISTS[playlist] : USB_FOLDERS[folder]);
            if (ipod)
                sendText(6, "Hits " + (10 + track));
        }
    }

    void sendFolder() {
        String name;
        int number;
        if (source == SIRIUS_SOURCE) {
            name = SIRIUS_CATEGORIES[category];
            number = category + 1;
        } else if (source == USB_SOURCE) {
            name = ipod ? (ipodLevel == 1 ? "Playlists" : IPOD_LISTS[playlist]) : USB_FOLDERS[folder];
            number = (ipod ? playlist : folder) + 1;
        } else {
            return;
        }
        int[] p = new int[10 + name.length() + 1];
        p[0] = 0x60;
        p[1] = source == USB_SOURCE && ipod ? ipodLevel : 1;
        p[2] = number >> 8;
        p[3] = number & 0xFF;
        put(p, 10, name);
        send(p);
    }

    /** The rows of the current page, first row first. */
    void sendList() {
        if (source == SIRIUS_SOURCE) {
            int[] channels = SIRIUS_CHANNELS[category];
            int first = (siriusPage - 1) * 5;
            int rows = Math.min(5, channels.length - first);
            for (int row = 0; row < rows; row++)
                sendItem(channels[first + row], row, rows, "Channel " + channels[first + row]);
        } else if (source == USB_SOURCE) {
            int perPage = ipod ? 8 : 9;
            String[] items = ipod && ipodLevel == 1 ? IPOD_LISTS : tracks();
            for (int i = (page - 1) * perPage; i < Math.min(items.length, page * perPage); i++)
                sendItem(i + 1, i + 1, items.length, items[i]);
        }
    }

    void sendItem(int value, int number, int count, String text) {
        int[] p = new int[14 + text.length() + 1];
        p[0] = 0x61;
        putInt(p, 2, value);
        putInt(p, 6, number);
        putInt(p, 10, count);
        put(p, 14, text);
        send(p);
    }

    void sendPresetList(int band) {
        for (int n = 1; n <= 18; n++) {
            if (band == SIRIUS_SOURCE)
                sendSiriusPreset(n);
            else
                sendPreset(band, n);
        }
    }

    void sendPreset(int band, int n) {
        String name = presetNames[band][n - 1];
        int[] p = new int[7 + name.length()];
        p[0] = 0x5D;
        p[1] = band == AM_SOURCE ? 0x00 : 0x01;
        p[3] = n;
        put(p, 7, name);
        send(p);
    }

    void sendSiriusPreset(int n) {
        int channel = siriusPresets[n - 1];
        String name = "Channel " + channel;
        int[] p = new int[7 + name.length()];
        p[0] = 0x5D;
        p[1] = 0x05;
        p[3] = n;
        p[5] = channel >> 8;
        p[6] = channel & 0xFF;
        put(p, 7, name);
        send(p);
    }

    void sendText(int field, String text) {
        int[] p = new int[3 + text.length() + 1];
        p[0] = 0x56;
        p[2] = field;
        put(p, 3, text);
        send(p);
    }

    /** Writes one whole frame, F8 length payload checksum FF, in a single write. */
    synchronized void send(int... payload) {
        byte[] frame = DeviceController.frame(payload);
        try {
            if (toApp != null) {
                toApp.write(frame);
                toApp.flush();
            }
        } catch (IOException e) {
            toApp = null;
        }
    }

    // ------------------------------------------------------------------ helpers

    String[] tracks() {
        return ipod ? IPOD_SONGS[playlist] : USB_TRACKS[folder];
    }

    int listSize() {
        return ipod && ipodLevel == 1 ? IPOD_LISTS.length : tracks().length;
    }

    void setPreset(int band, int index, int khz) {
        presets[band][index] = khz;
        presetNames[band][index] = band == AM_SOURCE ? String.valueOf(khz)
                : String.format("%.1f", khz / 1000.0f);
    }

    static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++)
            if (values[i] == value)
                return i;
        return -1;
    }

    static void put(int[] p, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < bytes.length; i++)
            p[at + i] = bytes[i] & 0xFF;
    }

    static void putInt(int[] p, int at, int value) {
        p[at] = value >>> 24;
        p[at + 1] = value >> 16 & 0xFF;
        p[at + 2] = value >> 8 & 0xFF;
        p[at + 3] = value & 0xFF;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }
}
