/*
 * Turns each packet received from the connected unit into changes on the main control screen and
 * in shared static state. handlePacket is the single entry point. It logs the packet, clears the
 * matching pending bit in MainControlActivity.displayFlags, then dispatches on the opcode in
 * packet[0]. Each case reads fixed byte offsets, switches the visible source layout by storing a
 * screen id in BluetoothConfig.counter, and often sends follow-up requests through
 * MainControlActivity.deviceController whose replies come back through this same method. The
 * static fields keep values from one packet for later ones, such as list rows, preset numbers, the
 * current channel, audio ranges and text lines; resetPanels, handleChannelInfo and formatTime are
 * helpers for the cases.
 */
package com.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.UiStyler;
import com.bluetooth.activity.ui.ViewStyler;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class MainScreenUpdater
{
    /**
     * Upper end of the volume scale, passed with each volume value to UiStyler.updateImage. It
     * starts at 0x28 (40) and is replaced by byte 1 of each 0x5C packet, where a reported 0x27 is
     * stored as 0x28.
     */
    public static int volumeMax = 0x28;
    /**
     * Bit set of available sources, rebuilt from bytes 1-4 of each 0x58 packet. The 0x58 case
     * tests bits 0x02, 0x08, 0x20, 0x40 and 0x80 to add or remove entries of the source list, so
     * the starting value only matters until the first such packet arrives.
     */
    public static int sourceMask = 0x4001;
    /**
     * Ten range bytes taken from bytes 11-20 of a 0x5C packet and kept as chars. The 0x51 case
     * reads them in pairs: levels 1, 5, 7 and 9 become signed lower limits by subtracting 256 from
     * values above 128, and levels 2, 6, 8 and 10 are passed unchanged as upper limits. With the
     * starting values, 0xFA becomes -6 against 6, and 0xF4 becomes -12 against 12.
     */
    public static char bandLevel1 = 0xFA;
    public static char bandLevel2 = 0x06;
    public static char bandLevel3 = 0xFA;
    public static char bandLevel4 = 0x06;
    public static char bandLevel5 = 0xFA;
    public static char bandLevel6 = 0x06;
    public static char bandLevel7 = 0xF4;
    public static char bandLevel8 = 0x0C;
    public static char bandLevel9 = 0xF4;
    public static char bandLevel10 = 0x0C;
    /**
     * Rows of the list shown on the current screen, kept as three parallel lists indexed by row.
     * The 0x61 case fills them, and the 0x52 and 0x53 cases search them to highlight the playing
     * entry. On the channel screens trackNumbers holds the item value and trackOffsets the item
     * number; on the other screens the two are swapped, so any reader must know which screen
     * filled them.
     */
    public static ArrayList<String> trackNames = new ArrayList<String>();
    public static ArrayList<Integer> trackNumbers = new ArrayList<Integer>();
    public static ArrayList<Integer> trackOffsets = new ArrayList<Integer>();
    public static ArrayList<Integer> moveValues = new ArrayList<Integer>();
    /**
     * One slot per preset, holding the 1-based preset number written by 0x5D packets of list type
     * 5. Only set() is used on it here, and only for indexes already present, so the list must
     * already have its slots before those packets arrive.
     */
    public static ArrayList<Integer> presetNumbers = new ArrayList<Integer>();
    /**
     * Set to -1 when the 0x53 case switches to screen 0x09 or 0x0A.
     */
    private static int lastChannel = -1;
    /**
     * Signed audio levels from bytes 2-5 of the last 0x51 packet. Raw values above 128 are shifted
     * down by 256, so 0xFE becomes -2 while 128 stays 128.
     */
    private static int balance;
    private static int trebleLevel;
    private static int midLevel;
    private static int subLevel;
    private static int pendingValue = 0;
    /**
     * While positive, the 0x53 case leaves the remaining-time field blank on screen 0x02 instead
     * of showing the countdown.
     */
    private static int remainingHidden;
    /**
     * Folder number from bytes 2-3 of the last 0x60 packet. It goes back to -1 on a USB loading
     * status, on a switch to screen 0x09, and on any 0x53 packet from a device name containing
     * MA100. The 0x53 case highlights a row on screen 0x09 only when the track's folder equals
     * this value, so -1 blocks that highlight until a new folder name arrives.
     */
    private static int folderNumber = -1;
    /**
     * Last volume from a 0x51 packet. The 0x50 case uses it to redraw the volume image when a mute
     * ends, but only when it is above zero.
     */
    public static int volumeValue = 0;
    /**
     * Current channel number from bytes 6-9 of the last 0x52 packet handled on screen 0x06, 0x12
     * or 0x13, or -1 before any. handleChannelInfo puts it in front of the info text only when it
     * lies in 0 to 999. The 0x26 status shows it in the lock message, and the 0x61 case compares
     * list rows with it.
     */
    public static int channel = -1;
    /**
     * Three text lines from 0x56 packets with text ids 4, 5 and 6 on the channel screens.
     * handleChannelInfo combines them into the third title row.
     */
    public static String infoLine1 = "";
    public static String infoLine2 = "";
    public static String infoLine3 = "";
    /**
     * Text from a 0x56 packet with text id 8, cut at its first zero byte. When it is not empty,
     * the FM branch of the 0x52 case shows it after the PTY label as label/text.
     */
    public static String radioText = "";

    /**
     * Builds minutes:seconds text, padding the seconds only when their decimal form has one
     * character and never padding the minutes. For example, (3, 7) gives "3:07" and (12, 45) gives
     * "12:45". Callers pass value / 60 and value % 60, so a negative value such as -5 gives
     * minutes 0 and seconds -5. Because "-5" has two characters it is not padded, and the result
     * is "0:-5".
     */
    public static String formatTime(int minutes, int seconds)
    {
        String minuteText = Integer.toString(minutes);
        String secondText = Integer.toString(seconds);
        return (secondText.length() == 1 ? minuteText + ":0" + secondText : minuteText + ":" + secondText);
    }

    /**
     * Returns the main screen to its base state: the selected variants of the audio, info and
     * setting icons are hidden, the plain ones are shown, and the audio, info, scroll-bar and left
     * panels are hidden. handlePacket calls it just before each showSourceLayout call, so panels
     * left from the previous screen are hidden before the new layout appears.
     */
    public static void resetPanels(Activity activity)
    {
        // Clearing isConnecting here and setting BluetoothConfig.mode to 0 below makes the later
        // handlePacket checks for !isConnecting and mode 0 pass. Those checks decide whether the
        // FM and media list panels may be shown for the new source.
        MainControlActivity.isConnecting = false;
        ((ImageView)activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
        ((ImageView)activity.findViewById(R.id.top_info_able)).setVisibility(View.INVISIBLE);
        ((ImageView)activity.findViewById(R.id.iv_setting_select)).setVisibility(View.INVISIBLE);
        ((ImageView)activity.findViewById(R.id.iv_audio)).setVisibility(View.VISIBLE);
        ((ImageView)activity.findViewById(R.id.top_info_unable)).setVisibility(View.VISIBLE);
        ((ImageView)activity.findViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
        BluetoothConfig.mode = 0;
        ((RelativeLayout)activity.findViewById(R.id.layout_audio)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)activity.findViewById(R.id.layout_info)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)activity.findViewById(R.id.info_scroll_bar_RL)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)activity.findViewById(R.id.layout_left)).setVisibility(View.INVISIBLE);
    }

    /**
     * Applies one received packet to the screen and to shared state. packet holds one int per
     * byte, with the opcode in packet[0]. No case checks the length before reading its fixed
     * offsets, so a packet shorter than its case expects throws ArrayIndexOutOfBoundsException.
     * Several cases send or queue requests whose replies arrive later through this same method.
     * The annotation only silences lint's API-level warning for calls such as View.setBackground.
     */
    @SuppressLint("NewApi")
    public static void handlePacket(Activity activity, ConnectThread connection, int[] packet)
    {
        // Every packet is logged through DeviceController.formatBytes before any parsing, so even
        // packets that later throw appear in the log.
        Log.i("info", "R=" + DeviceController.formatBytes(packet));

        // displayFlags keeps one pending bit per start-up request: 0x01 for 0x11, 0x02 for 0x13,
        // 0x04 for 0x58, 0x08 for 0x50, 0x10 for 0x51 and 0x20 for 0x5C. A reply clears its bit
        // with an AND mask; for example, 0x3F & 0xF7 = 0x37 after a 0x50 reply. The block runs
        // only while displayFlags is above zero.
        if(MainControlActivity.displayFlags > 0) // Clear the pending bit of the answered request
        {
            if(packet[0] == 0x50)
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xF7;
            if(packet[0] == 0x58)
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xFB;
            if(packet[0] == 0x13)
            {
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xFD;
                // Replies to 0x13, 0x11, 0x51 and 0x5C queue their own opcode again through
                // queueCommand while clearing the bit. Replies to 0x50 and 0x58 only clear their
                // bit.
                MainControlActivity.deviceController.queueCommand(0x13);
            }
            if(packet[0] == 0x11)
            {
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xFE;
                MainControlActivity.deviceController.queueCommand(0x11);
            }
            if(packet[0] == 0x51)
            {
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xEF;
                MainControlActivity.deviceController.queueCommand(0x51);
            }
            if(packet[0] == 0x5C)
            {
                MainControlActivity.displayFlags = MainControlActivity.displayFlags & 0xDF;
                MainControlActivity.deviceController.queueCommand(0x5C);
            }
        }

        // Each case parses its own byte layout. An opcode with no case changes nothing beyond the
        // logging and flag handling above.
        switch(packet[0]) // Opcode
        {
            case 0x50: // Source status
            {
                // Mode byte: values 1 to 14 mean a source is active. Any value outside that range
                // takes the reset branch at the end of this case.
                int mode = packet[1];

                if(mode > 0x00 && mode < 0x0F)
                {
                    ((ImageView)activity.findViewById(R.id.iv_power)).setVisibility(View.INVISIBLE);
                    ((ImageView)activity.findViewById(R.id.iv_power_select)).setVisibility(View.VISIBLE);
                    // Entering an active mode while autoScrollEnabled is false sets all six
                    // pending bits (0x3F), so the replies handled at the top of this method queue
                    // their requests again. Later active-mode packets leave displayFlags alone,
                    // because autoScrollEnabled is then true.
                    if(!MainControlActivity.autoScrollEnabled)
                        MainControlActivity.displayFlags = 0x3F;
                    MainControlActivity.autoScrollEnabled = true;

                    // Each source branch rebuilds its layout only when BluetoothConfig.counter
                    // does not already hold that source's screen id. This way, repeated status
                    // packets neither reset the screen nor resend the start-up requests.
                    switch(mode)
                    {
                        // Tuner mode does not switch the layout itself. It asks for 0x52, whose
                        // case picks screen 0x04 or 0x05 from the band byte. The request is
                        // skipped while one of those two screens is already shown.
                        case DeviceController.MODE_TUNER:
                        {
                            if(BluetoothConfig.counter != 0x04 && BluetoothConfig.counter != 0x05)
                                MainControlActivity.deviceController.sendCommand(0x52);
                            break;
                        }
                        // This mode sets screen 0x07 directly. The 0x52 case sets the same id for
                        // its three-decimal band, so a later 0x52 reply finds the screen already
                        // in place and does not rebuild it.
                        case DeviceController.MODE_WEATHER:
                        {
                            if(BluetoothConfig.counter != 0x07)
                            {
                                resetPanels(activity);
                                // showSourceLayout and showTopSourceName get the same screen id
                                // that is then stored in BluetoothConfig.counter, and both arrow
                                // buttons are enabled for this source.
                                MainControlActivity.controlHandler.showSourceLayout(activity, 0x07, false);
                                MainControlActivity.controlHandler.showTopSourceName(activity, 0x07);

                                ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.deviceController.sendCommand(0x52);
                            }
                            BluetoothConfig.counter = 0x07;
                            break;
                        }
                        // Both MODE_USB and the literal 0x04 only request a 0x53 status. The 0x53
                        // case then picks the screen from its media-source byte.
                        case DeviceController.MODE_USB:
                        case 0x04:
                        {
                            MainControlActivity.deviceController.sendCommand(0x53);
                            break;
                        }
                        // Screens 0x12 and 0x13 count as the same source as 0x06, so moving
                        // between them does not trigger this rebuild. On entry, eight requests are
                        // sent in the order written, a background view is shown and
                        // SplashDelayTask is started on a new thread. Unlike the other branches,
                        // counter is set only inside the if, so 0x12 and 0x13 are kept when
                        // already active.
                        case DeviceController.MODE_SIRIUS:
                        {
                            if(BluetoothConfig.counter != 0x06 && BluetoothConfig.counter != 0x12 && BluetoothConfig.counter != 0x13)
                            {
                                resetPanels(activity);
                                MainControlActivity.controlHandler.showSourceLayout(activity, 0x06, false);
                                MainControlActivity.controlHandler.showTopSourceName(activity, 0x06);

                                ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.deviceController.sendCommand(0x52);
                                MainControlActivity.deviceController.sendCommand(0x51);
                                MainControlActivity.deviceController.sendCommand(0x56);
                                MainControlActivity.deviceController.sendCommand(0x5C);
                                MainControlActivity.deviceController.sendCommand(0x60);
                                MainControlActivity.deviceController.sendCommand(0x61);
                                MainControlActivity.deviceController.sendCommand(0x62);
                                MainControlActivity.deviceController.sendCommand(0x5D);
                                activity.findViewById(R.id.sirius_XM_bg).setVisibility(View.VISIBLE);
                                new Thread(new SplashDelayTask()).start();
                                BluetoothConfig.counter = 0x06;
                            }
                            break;
                        }
                        // Mode 6 selects screen 0x0A and requests text (0x56), folder name (0x60)
                        // and list items (0x61) on entry. The counter is stored after the test so
                        // that later packets skip the rebuild.
                        case 0x06: // iPod
                        {
                            if(BluetoothConfig.counter != 0x0A)
                            {
                                resetPanels(activity);
                                MainControlActivity.controlHandler.showSourceLayout(activity, 0x0A, false);
                                MainControlActivity.controlHandler.showTopSourceName(activity, 0x0A);

                                ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.deviceController.sendCommand(0x56);
                                MainControlActivity.deviceController.sendCommand(0x60);
                                MainControlActivity.deviceController.sendCommand(0x61);
                            }
                            BluetoothConfig.counter = 0x0A;
                            break;
                        }
                        // This mode only requests 0x54, whose case switches to screen 0x0C or
                        // 0x0D.
                        case DeviceController.MODE_AUX:
                        {
                            MainControlActivity.deviceController.sendCommand(0x54);
                            break;
                        }
                        // Bluetooth mode selects screen 0x08 and asks for 0x53 playback status and
                        // 0x56 text on entry. The 0x5E play/pause case acts only while this screen
                        // id is set.
                        case DeviceController.MODE_BLUETOOTH:
                        {
                            if(BluetoothConfig.counter != 0x08)
                            {
                                resetPanels(activity);
                                MainControlActivity.controlHandler.showSourceLayout(activity, 0x08, false);
                                MainControlActivity.controlHandler.showTopSourceName(activity, 0x08);

                                ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.deviceController.sendCommand(0x53);
                                MainControlActivity.deviceController.sendCommand(0x56);
                            }
                            BluetoothConfig.counter = 0x08;
                            break;
                        }
                    }

                    // Screen updates for different states/flags
                    if(BluetoothConfig.counter == 0x05 || BluetoothConfig.counter == 0x11)
                    {
                        // packet[2] is a status code. Code 0x1B moves the FM screens to the PTY
                        // list and gives both PTY buttons their _h drawable; any other code shows
                        // the normal FM list. The list views change only when no connection is in
                        // progress and BluetoothConfig.mode is 0, the state resetPanels leaves
                        // behind.
                        if(packet[2] != 0x1B)
                        {
                            // The PTY buttons get the plain drawable only when currentIndex2, set
                            // from 0x13 packets, is 0 and the device name contains MA400. Every
                            // other case gets the _l drawable. The 0x13 and 0x11 cases apply the
                            // same rule to the fm_pty button.
                            if(MainControlActivity.currentIndex2 == 0 && MainControlActivity.connectedDeviceName.contains("MA400"))
                            {
                                ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn);
                                ((Button)activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn);
                            }
                            else
                            {
                                ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_l);
                                ((Button)activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn_l);
                            }

                            if(!MainControlActivity.isConnecting && BluetoothConfig.mode == 0)
                            {
                                ((LinearLayout)activity.findViewById(R.id.layout_fm_pty)).setVisibility(View.INVISIBLE);
                                ((LinearLayout)activity.findViewById(R.id.layout_fm)).setVisibility(View.VISIBLE);
                                ((ScrollView)activity.findViewById(R.id.fm_scroll)).scrollTo(0, 0);
                                MainControlActivity.controlHandler.setScrollBarLayout(activity, ((ScrollView)activity.findViewById(R.id.fm_scroll)));
                            }
                        }
                        else
                        {
                            ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_h);
                            ((Button)activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn_h);
                            if(!MainControlActivity.isConnecting && BluetoothConfig.mode == 0)
                            {
                                ((LinearLayout)activity.findViewById(R.id.layout_fm)).setVisibility(View.INVISIBLE);
                                ((LinearLayout)activity.findViewById(R.id.layout_fm_pty)).setVisibility(View.VISIBLE);
                                ((ScrollView)activity.findViewById(R.id.fm_pty_scroll)).scrollTo(0, 0);
                                MainControlActivity.controlHandler.setScrollBarLayout(activity, ((ScrollView)activity.findViewById(R.id.fm_pty_scroll)));
                                // Selection index -1 plus a refresh drops any highlight left over
                                // from an earlier PTY list.
                                MainControlActivity.ptyAdapter.setSelectedIndex(-1);
                                MainControlActivity.ptyAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Any status other than 0x07 ends a mute. On screens 0x0C to 0x10 the plain
                    // mute button returns, the volume icon goes back to its normal drawable, and
                    // volumeLocked is cleared so the 0x51 case may show the volume highlight
                    // again. The volume image is redrawn only when volumeValue is above zero, so a
                    // zero volume keeps the current image.
                    if(packet[2] != 0x07)
                    {
                        if(BluetoothConfig.counter == 0x0C || BluetoothConfig.counter == 0x0D ||
                                BluetoothConfig.counter == 0x0E || BluetoothConfig.counter == 0x0F ||
                                BluetoothConfig.counter == 0x10)
                        {
                            ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
                            ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                        }
                        ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity.getResources().getDrawable(R.drawable.volumel));
                        if(volumeValue > 0)
                            UiStyler.getInstance(activity).updateImage(activity, MainControlActivity.logoImage, MainControlActivity.iconActive, volumeValue, volumeMax);
                        MainControlActivity.volumeLocked = false;
                    }

                    // The overlay shown through UiStyler.showSatelliteRadio for status 0x26 stays
                    // only while each new packet repeats 0x26; any other status hides it here.
                    if(packet[2] != 0x26)
                        UiStyler.getInstance(activity).hideSatelliteRadio();

                    // Second switch on the same status byte, for codes that replace or clear the
                    // title rows.
                    switch(packet[2])
                    {
                        // Status 0x00 clears the second title row only when it still shows one of
                        // the five listed status words, so an ordinary title in that row is kept.
                        // The text size returns to buttonTextSize along with the clear.
                        case 0x00: // Title
                        {
                            String currentTitle = ((Title2TextView)activity.findViewById(R.id.top_title2)).getText().toString();
                            if(!TextUtils.isEmpty(currentTitle) &&
                                    (currentTitle.equals("Title") || currentTitle.equals("Setup") ||
                                            currentTitle.equals("Loading") || currentTitle.equals("Upgrading") ||
                                            currentTitle.equals("USB Loading")))
                            {
                                ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                                ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("");
                                ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                                ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                                ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                            }
                            break;
                        }
                        // On screens 0x0C to 0x10 the mute status hides the playback and arrow
                        // buttons and shows the selected mute button. On every screen it swaps the
                        // volume icon and sets volumeLocked, which makes the 0x51 case keep the
                        // volume highlight hidden.
                        case 0x07: // Mute
                        {
                            if(BluetoothConfig.counter == 0x0C || BluetoothConfig.counter == 0x0D ||
                                    BluetoothConfig.counter == 0x0E || BluetoothConfig.counter == 0x0F ||
                                    BluetoothConfig.counter == 0x10)
                            {
                                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
                                ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                                ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);
                            }
                            ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity.getResources().getDrawable(R.drawable.mute_left));
                            ((ImageView)activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                            MainControlActivity.volumeLocked = true;
                            // On screens 0x04 to 0x07, 0x12 and 0x13 the volume bar replaces the
                            // setting, audio and power bars, and those six icons are disabled. The
                            // test on the volume bar's visibility makes this run only when the bar
                            // was hidden, so the Analytics value is written once per change and
                            // not on every repeated mute packet.
                            if(BluetoothConfig.counter == 0x04 || BluetoothConfig.counter == 0x05 || BluetoothConfig.counter == 0x07 ||
                                    BluetoothConfig.counter == 0x06 || BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13)
                            {
                                if(activity.findViewById(R.id.layout_bottom_volumel).getVisibility() == View.INVISIBLE)
                                {
                                    activity.findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
                                    activity.findViewById(R.id.layout_bottom_setting).setVisibility(View.INVISIBLE);
                                    activity.findViewById(R.id.layout_bottom_audio).setVisibility(View.INVISIBLE);
                                    activity.findViewById(R.id.layout_bottom_power).setVisibility(View.INVISIBLE);
                                    (activity.findViewById(R.id.iv_power)).setEnabled(false);
                                    (activity.findViewById(R.id.iv_power_select)).setEnabled(false);
                                    (activity.findViewById(R.id.iv_audio)).setEnabled(false);
                                    (activity.findViewById(R.id.iv_audio_select)).setEnabled(false);
                                    (activity.findViewById(R.id.iv_setting)).setEnabled(false);
                                    (activity.findViewById(R.id.iv_setting_select)).setEnabled(false);
                                    Analytics.putString(activity, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
                                }
                            }
                            break;
                        }
                        // The word Upgrading goes in the second title row at labelTextSize, and
                        // the first and third rows are emptied. The signal icon is hidden and the
                        // layout reset. The 0x00 status and the 0x56 case treat this word as a
                        // status word and clear it when ordinary text arrives.
                        case 0x0B: // Upgrading
                        {
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Upgrading");
                            ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((ImageView)activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            MainControlActivity.controlHandler.resetLayout(activity);
                            break;
                        }
                        // BluetoothConfig.counter is set to -1 before the check below, so that
                        // check always passes. This status therefore always rebuilds screen 0x0A
                        // before storing 0x0A. The progress bar is hidden and set to 0 until 0x53
                        // packets for screen 0x0A show it again.
                        case 0x0E: // iPod Loading
                        {
                            BluetoothConfig.counter = -1;
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("iPod Loading");
                            ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            MainControlActivity.controlHandler.resetLayout(activity);
                            if(BluetoothConfig.counter != 0x0A)
                            {
                                resetPanels(activity);
                                MainControlActivity.controlHandler.showSourceLayout(activity, 0x0A, false);
                                MainControlActivity.controlHandler.showTopSourceName(activity, 0x0A);
                                ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                BluetoothConfig.counter = 0x0A;
                            }
                            ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                            MainControlActivity.loadProgressBar.setProgress(0);
                            MainControlActivity.currentIndex = 0;
                            break;
                        }
                        // USB loading clears folderNumber and the screen id, then rebuilds the
                        // 0x09 layout with its list panel hidden. Only the second title row stays
                        // visible, with the loading text, and 0x58 is requested. counter stays at
                        // -1, so the next 0x53 packet with media source 0x03 rebuilds screen 0x09
                        // and sends its start-up requests.
                        case 0x12: // USB Loading
                        {
                            folderNumber = -1;
                            BluetoothConfig.counter = -1;
                            MainControlActivity.controlHandler.resetLayout(activity);
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x09, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x09);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            activity.findViewById(R.id.layout_usb1).setVisibility(View.INVISIBLE);
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("USB Loading");
                            ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                            ((TextView)activity.findViewById(R.id.top_name)).setVisibility(View.INVISIBLE);
                            ((TextView)activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView)activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView)activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView)activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView)activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            ((ImageView)activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);

                            MainControlActivity.currentIndex = 0;
                            MainControlActivity.deviceController.sendCommand(0x58);
                            break;
                        }
                        // USB error writes its message in the second title row, clears the others
                        // and resets the layout. Unlike the loading status, it keeps the current
                        // screen id.
                        case 0x13: // USB Error
                        {
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                            ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("USB Error");
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            MainControlActivity.controlHandler.resetLayout(activity);
                            break;
                        }
                        // The lock message uses the static channel from the last 0x52 channel
                        // packet. The direct-entry digits and their display are cleared before the
                        // overlay is shown.
                        case 0x26: // Channel lock
                        {
                            ((TextView)activity.findViewById(R.id.sirius_ps_text_channel)).setText(
                                String.format("Channel %d Lock", channel));
                            MainControlActivity.directEntryDigits = "";
                            ((TextView)activity.findViewById(R.id.sirius_ps_direct_tx)).setText("");
                            UiStyler.getInstance(activity).showSatelliteRadio();
                            break;
                        }
                    }

                    // Bit 0x04 of packet[3] sets BluetoothConfig.busy. When the bit is clear, the
                    // low-battery icon is also hidden; no code in this method shows that icon.
                    if((packet[3] & 0x04) > 0)
                        BluetoothConfig.busy = true;
                    else
                    {
                        BluetoothConfig.busy = false;
                        ((ImageView)activity.findViewById(R.id.top_Lowbattery)).setVisibility(View.INVISIBLE);
                    }
                }
                else // Mode outside 1-14: reset the screen
                {
                    // An out-of-range mode returns everything to the off state. Auto scroll and
                    // all pending bits are cleared. Play and both arrow buttons are shown, but the
                    // arrows are disabled. The screen id becomes -1, and mode and busy are reset.
                    // Because no source's screen id equals -1, the next active mode sets
                    // displayFlags to 0x3F again and rebuilds its layout.
                    MainControlActivity.autoScrollEnabled = false;
                    MainControlActivity.displayFlags = 0;
                    ((ImageView)activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                    ((ImageView)activity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
                    ((ImageView)activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                    ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity.getResources().getDrawable(R.drawable.volumel));
                    ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                    ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                    ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                    ((ImageView)activity.findViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);

                    BluetoothConfig.counter = -1;
                    BluetoothConfig.mode = 0;
                    BluetoothConfig.busy = false;
                    // showPowerState gets true on this path.
                    MainControlActivity.controlHandler.showPowerState(true);

                    // After the clear, every displayItems entry is copied into
                    // MainListAdapter.excludedNames. All items stay excluded until a 0x58 packet
                    // removes some of them again.
                    MainListAdapter.excludedNames.clear();
                    for(int excludeIdx = 0; excludeIdx < MainControlActivity.displayItems.size(); excludeIdx++)
                        MainListAdapter.excludedNames.add(MainControlActivity.displayItems.get(excludeIdx));
                    MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                }
                break;
            }
            // Tuner status: packet[1] picks the band. Bands 0x01 and 0x03 use screen 0x05, bands
            // 0x00 and 0x02 use screen 0x04, and band 0x04 uses screen 0x07. Any other band leaves
            // the screen id alone, and only the channel block after this switch may apply.
            case 0x52: // Tuner status
            {
                switch(packet[1])
                {
                    case 0x01:
                    case 0x03: // FM
                    {
                        // On first entry to screen 0x05, preset names (0x5D) and audio status
                        // (0x51) are requested before the layout is rebuilt. The screen id is
                        // stored after the test on every packet, so later packets skip this.
                        if(BluetoothConfig.counter != 0x05)
                        {
                            MainControlActivity.deviceController.sendCommand(0x5D);
                            MainControlActivity.deviceController.sendCommand(0x51);
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x05, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x05);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        BluetoothConfig.counter = 0x05;

                        // Bytes read here: 2 is a bank that is reduced by one, 3 the preset within
                        // that bank (0 for none), 4 flags, 5 scan status, 6-9 a big-endian
                        // frequency, 11 signal level and 12 the PTY code. Byte 10 is not read.
                        int tuner = packet[2] - 1;
                        int preset = packet[3];
                        int flags = packet[4];
                        int scanStatus = packet[5];
                        // The frequency is assembled big-endian and divided by 1000 for display.
                        // For example, bytes 00 01 7B 0C give 97036, shown as "97.0 MHz" for band
                        // 0x01 and "97.04 MHz" for band 0x03. String.format uses the default
                        // locale, so the decimal separator follows the device setting.
                        int frequency = (packet[6] * 16777216 + packet[7] * 65536 + packet[8] * 256 + packet[9]);
                        int signalLevel = packet[11];
                        int ptyCode = packet[12];

                        // Scan status 0x04 highlights both autostore buttons, and bit 0x01 of the
                        // flags highlights both preset-scan buttons. Each pair covers the normal
                        // FM list and the PTY list.
                        if(scanStatus == 0x04)
                        {
                            ((Button)activity.findViewById(R.id.fm_autostore)).setBackgroundResource(R.drawable.autostore_btn_h);
                            ((Button)activity.findViewById(R.id.fm_pty_Store)).setBackgroundResource(R.drawable.autostore_btn_h);
                        }
                        else
                        {
                            ((Button)activity.findViewById(R.id.fm_autostore)).setBackgroundResource(R.drawable.autostore_btn);
                            ((Button)activity.findViewById(R.id.fm_pty_Store)).setBackgroundResource(R.drawable.autostore_btn);
                        }

                        if((flags & 0x01) > 0x00)
                        {
                            ((Button)activity.findViewById(R.id.fm_presetscan)).setBackgroundResource(R.drawable.presetscan_btn_h);
                            ((Button)activity.findViewById(R.id.fm_pty_Scan)).setBackgroundResource(R.drawable.presetscan_btn_h);
                        }
                        else
                        {
                            ((Button)activity.findViewById(R.id.fm_presetscan)).setBackgroundResource(R.drawable.presetscan_btn);
                            ((Button)activity.findViewById(R.id.fm_pty_Scan)).setBackgroundResource(R.drawable.presetscan_btn);
                        }

                        // Scan statuses 1 to 4 show a message in the second title row instead of
                        // the frequency. Status 0 and any other value show the frequency, with one
                        // decimal for band 0x01 and two for band 0x03.
                        if(scanStatus == 0x02)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("PTY Search");
                        else if(scanStatus == 0x03)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("PTY Not Found");
                        else if(scanStatus == 0x01)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Seek...");
                        else if(scanStatus == 0x04)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Storing Presets");
                        else if(packet[1] == 0x01)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(String.format("%.1f MHz", frequency / 1000.0f));
                        else if(packet[1] == 0x03)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(String.format("%.2f MHz", frequency / 1000.0f));
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        // Only levels 0 to 3 have an icon. Other values leave the current
                        // icon unchanged.
                        if(signalLevel >= 0 && signalLevel < 4)
                            MainControlActivity.controlHandler.setRssiIcon(signalLevel);

                        // Preset 0 clears all FM preset buttons. Otherwise the button index is
                        // preset + 6 per bank + 2: bank byte 2 with preset 3 gives 3 + 6 = 9 and
                        // selects button 11. A bank byte of 0 makes the bank offset -6, so presets
                        // 1 to 6 give 0 or less and select nothing. The +2 matches
                        // setFmButtonText(presetNumber + 2) in the 0x5D case.
                        if(preset == 0x00)
                            UiStyler.getInstance(activity).resetFmButtons();
                        else
                        {
                            int listIndex = preset + tuner * 6;
                            if(listIndex > 0)
                                UiStyler.getInstance(activity).selectFmButton(listIndex + 2);
                        }

                        // PTY codes from 0x18 up are lowered by 5 before indexing
                        // DeviceController.labels, so code 0x1A reads label 21. Codes below 0x18
                        // index the array directly.
                        int index = ptyCode;
                        if(index >= 0x18)
                            index = index - 5;
                        // The PTY label appears only when no scan is running, flag 0x04 is set and
                        // the index fits the label array; otherwise the third row is emptied and
                        // hidden. When radioText holds text from an id 8 packet, the row reads
                        // label/text.
                        if(scanStatus == 0x00 && (flags & 0x04) > 0x00 &&
                                index >= 0 && index < DeviceController.labels.length)
                        {
                            if((flags & 0x04) > 0x00)
                            {
                                if(radioText.length() > 0)
                                    ((Title3TextView)activity.findViewById(R.id.top_title3)).setText(
                                            DeviceController.labels[index] + "/" + radioText);
                                else
                                    ((Title3TextView)activity.findViewById(R.id.top_title3)).setText(
                                            DeviceController.labels[index]);
                            }
                            else
                                ((Title3TextView)activity.findViewById(R.id.top_title3)).setText(
                                        DeviceController.labels[index]);

                            ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                            ((TextView)activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                            ((TextView)activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                    // Bands 0x00 and 0x02 use screen 0x04 and the same byte layout as FM. The
                    // frequency is shown as a whole number, so 1000 gives "1000 kHz". The
                    // preset-scan highlight here requires the flags to equal 0x01 exactly, whereas
                    // the FM branch tests only bit 0x01. No PTY code is read.
                    case 0x00:
                    case 0x02: // AM
                    {
                        if(BluetoothConfig.counter != 0x04)
                        {
                            MainControlActivity.deviceController.sendCommand(0x5D);
                            MainControlActivity.deviceController.sendCommand(0x51);
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x04, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x04);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        BluetoothConfig.counter = 0x04;

                        int tuner = packet[2] - 1;
                        int preset = packet[3];
                        int flags = packet[4];
                        int scanStatus = packet[5];
                        int frequency = (packet[6] * 16777216 + packet[7] * 65536 + packet[8] * 256 + (packet[9] & 0xff));
                        int signalLevel = packet[11];

                        if(scanStatus == 0x04)
                            ((Button)activity.findViewById(R.id.am_autostore)).setBackgroundResource(R.drawable.autostore_btn_h);
                        else
                            ((Button)activity.findViewById(R.id.am_autostore)).setBackgroundResource(R.drawable.autostore_btn);

                        if(flags == 0x01)
                            ((Button)activity.findViewById(R.id.am_presetscan)).setBackgroundResource(R.drawable.presetscan_btn_h);
                        else
                            ((Button)activity.findViewById(R.id.am_presetscan)).setBackgroundResource(R.drawable.presetscan_btn);

                        if(scanStatus == 0x01)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Seek...");
                        else if(scanStatus == 0x04)
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Storing Presets");
                        else
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(String.format("%d kHz", frequency));
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();

                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        if(signalLevel >= 0 && signalLevel < 4)
                            MainControlActivity.controlHandler.setRssiIcon(signalLevel);

                        // AM presets use the same bank arithmetic as FM but select index + 1,
                        // matching setAmButtonText(presetNumber + 1) in the 0x5D case. For
                        // example, bank byte 1 with preset 4 selects button 5.
                        if(preset == 0x00)
                            UiStyler.getInstance(activity).resetChannelButtons();
                        else
                        {
                            int listIndex = preset + tuner * 6;
                            if(listIndex > 0)
                                UiStyler.getInstance(activity).SelectChannelBtn(listIndex + 1);
                        }
                        break;
                    }
                    // Band 0x04 uses screen 0x07 and requests only audio status on entry. The
                    // frequency gets three decimals, so 162550 gives "162.550 MHz". A preset above
                    // 0 passes preset - 1 to SelectWeatherBtn, ignoring the bank byte.
                    case 0x04: // Band shown with three decimals
                    {
                        if(BluetoothConfig.counter != 0x07)
                        {
                            MainControlActivity.deviceController.sendCommand(0x51);
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x07, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x07);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        BluetoothConfig.counter = 0x07;

                        int preset = packet[3];
                        int frequency = (packet[6] * 16777216 + packet[7] * 65536 + packet[8] * 256 + (packet[9] & 0xff));
                        int signalLevel = packet[11];

                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(String.format("%.3f MHz", frequency / 1000.0f));
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);

                        if(signalLevel >= 0 && signalLevel < 4)
                            MainControlActivity.controlHandler.setRssiIcon(signalLevel);

                        if(preset == 0x00)
                            UiStyler.getInstance(activity).resetWeatherButtons();
                        else if(preset > 0x00)
                            UiStyler.getInstance(activity).SelectWeatherBtn(preset - 1);
                        break;
                    }
                }

                // Channel block: it runs after the band switch whenever the screen id is 0x06,
                // 0x12 or 0x13. Bands 0x00 to 0x04 have already moved the id to 0x04, 0x05 or
                // 0x07, so this block only sees packets whose band byte matched none of those
                // cases. Bytes 6-9 become the static channel, and handleChannelInfo rebuilds the
                // third title row with it straight away.
                if(BluetoothConfig.counter == 0x06 || BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13)
                {
                    // Byte 2 is read as the bank and byte 3 as the preset within it, as in the
                    // tuner bands. Byte 5 is a channel status code, handled below.
                    int banks = packet[2];
                    int preset = packet[3];
                    int flags = packet[4];
                    int channelStatus = packet[5];
                    int channelNumber = (packet[6] * 16777216 + packet[7] * 65536 + packet[8] * 256 + packet[9]);
                    int signalLevel = packet[11];
                    channel = channelNumber;
                    handleChannelInfo(activity);

                    if(signalLevel >= 0 && signalLevel < 4)
                        MainControlActivity.controlHandler.setRssiIcon(signalLevel);

                    // Channel status values 0x0A to 0x10 are codes that replace the titles
                    // with a message. Any other value is treated as normal playback and clears
                    // isPlaying.
                    if(channelStatus == 0x0A)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Channel " + channelNumber);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Channel Locked");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else if(channelStatus == 0x0B)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Subscription Updated");
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Press Any Key to Continue");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                        // Only status 0x0B sets isPlaying; statuses 0x0A and 0x0C to 0x10 leave it
                        // as it was.
                        MainControlActivity.isPlaying = true;
                    }
                    else if(channelStatus == 0x0C)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Channel " + channelNumber);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("No Signal");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else if(channelStatus == 0x0D)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Channel " + channelNumber);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Check Antenna");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else if(channelStatus == 0x0E)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Channel " + channelNumber);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Not Available");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else if(channelStatus == 0x0F)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("Channel " + channelNumber);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Not Subscribed");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else if(channelStatus == 0x10)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("Check Tuner");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                    }
                    else
                        MainControlActivity.isPlaying = false;

                    ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                    ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                    ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                    ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                    ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                    ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();

                    // Bit 0x01 of the flags sets the preset-scan highlight on the scan buttons of
                    // all three channel screens at once, whichever one is visible.
                    if((flags & 0x01) > 0x00)
                        ((Button)activity.findViewById(R.id.sirius0_scan)).setBackgroundResource(R.drawable.presetscan_btn_h);
                    else
                        ((Button)activity.findViewById(R.id.sirius0_scan)).setBackgroundResource(R.drawable.presetscan_btn);

                    ((Button)activity.findViewById(R.id.sirius1_scan)).setBackgroundResource(
                            (flags & 0x01) > 0 ? R.drawable.presetscan_btn_h : R.drawable.presetscan_btn);
                    ((Button)activity.findViewById(R.id.sirius2_scan)).setBackgroundResource(
                            (flags & 0x01) > 0 ? R.drawable.presetscan_btn_h : R.drawable.presetscan_btn);

                    // On screen 0x12, once isActive reports the list complete, the first row whose
                    // stored value equals the channel is highlighted; if no row matches, the
                    // highlight is cleared. On this screen trackNumbers holds the item values
                    // written by the 0x61 case.
                    if(BluetoothConfig.counter == 0x12 && MainControlActivity.isActive)
                    {
                        boolean selected = false;
                        for(int listIdx = 0; listIdx < trackNames.size(); listIdx++)
                        {
                            if(trackNumbers.get(listIdx) == channelNumber)
                            {
                                MainControlActivity.channelListAdapter.setSelectedIndex(listIdx);
                                MainControlActivity.channelListAdapter.notifyDataSetChanged();
                                selected = true;
                                break;
                            }
                        }
                        if(!selected)
                        {
                            MainControlActivity.channelListAdapter.setSelectedIndex(-1);
                            MainControlActivity.channelListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Preset index across banks of six, 1-based: bank 2 with preset 4 gives (2 -
                    // 1) * 6 + 4 = 10. With preset 0 the result is just a bank multiple, which the
                    // preset > 0 test below keeps out of the page match.
                    int presetIndex = (banks - 1) * 6 + preset;
                    BluetoothConfig.selectedIndex = presetIndex;

                    if(BluetoothConfig.counter == 0x13)
                    {
                        if(preset > 0x00)
                        {
                            // Page of five presets, 0-based, computed as ceil(index / 5) - 1.
                            // Index 10 gives 2 and then page 1, index 11 gives 3 and then page 2,
                            // and index 5 gives page 0. Pages 0 to 3 exist and the last one holds
                            // three rows, so indexes 16 to 18 fall on page 3.
                            int currentPage = presetIndex / 5;
                            if(presetIndex % 5 > 0)
                                currentPage = currentPage + 1;
                            if(currentPage > 0)
                                currentPage = currentPage - 1;

                            // If the preset is on a different page than the one on screen, the
                            // highlight is cleared and the page is not switched. The displayed
                            // page changes only through presetPage.
                            if(BluetoothConfig.presetPage != currentPage)
                                MainControlActivity.presetAdapter.setSelectedIndex(-1);
                            else
                            {
                                // When the page matches, it is stored again, the label reads "Page
                                // n/4" with n = page + 1, and fillPresetLabels refills the labels.
                                // A page outside 0 to 3 skips this step but still goes through the
                                // row search.
                                if(currentPage >= 0 && currentPage <= 0x03)
                                {
                                    BluetoothConfig.presetPage = currentPage;
                                    ((TextView)activity.findViewById(R.id.sirius2_page)).setText("Page " +
                                        (BluetoothConfig.presetPage + 1) + "/" + 0x04);
                                    MainControlActivity.fillPresetLabels();
                                }

                                // The row search covers the visible page, reading presetNumbers at
                                // page * 5 + row. If that position is past the end of
                                // presetNumbers, the method returns at once, skipping the adapter
                                // refresh at the end of this block. A match does not stop the
                                // loop, so when several rows match, the last one keeps the
                                // highlight.
                                int rowCount = BluetoothConfig.presetPage == 0x03 ? 0x03 : 0x05;
                                BluetoothConfig.selectedIndex = presetIndex;
                                boolean matched = false;

                                for(int row = 0; row < rowCount; row++)
                                {
                                    if(presetNumbers.size() > row)
                                    {
                                        if(BluetoothConfig.presetPage * 0x05 + row >= presetNumbers.size())
                                            return;
                                        // A match compares the stored preset number in
                                        // presetNumbers, filled by 0x5D packets, against the
                                        // bank-derived index. Both are 1-based.
                                        if(presetNumbers.get(BluetoothConfig.presetPage * 0x05 + row) == presetIndex)
                                        {
                                            MainControlActivity.presetAdapter.setSelectedIndex(row);
                                            matched = true;
                                        }
                                    }
                                }

                                if(!matched)
                                    MainControlActivity.presetAdapter.setSelectedIndex(-1);
                            }
                        }
                        else
                            MainControlActivity.presetAdapter.setSelectedIndex(-1);

                        // One refresh after the page logic publishes whichever selection was set
                        // above.
                        MainControlActivity.presetAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            // Media playback status, big-endian fields: bytes 1-4 elapsed and 5-8 total time
            // (split into minutes and seconds by formatTime), 9 repeat, 10 intro, 11 random, 12-13
            // current track, 14-15 track count, 16 playback state, 17 media source, 22-23 the
            // track's folder. The case reads up to byte 25, so the packet needs at least 26
            // entries.
            case 0x53: // Media playback status
            {
                int elapsedTime = packet[1] * 16777216 + packet[2] * 65536 + packet[3] * 256 + packet[4];
                int totalTime = packet[5] * 16777216 + packet[6] * 65536 + packet[7] * 256 + packet[8];
                int repeat = packet[9];
                int intro = packet[10];
                int random = packet[11];
                // Track numbers are 16-bit: bytes 0x01 0x02 give 258.
                int currentTrack = packet[12] * 256 + packet[13];
                int totalTracks = packet[14] * 256 + packet[15];
                int playbackState = packet[16];
                int mediaSource = packet[17];
                int length = packet[18];
                int remainingTime = packet[19];
                int trackFolder = packet[22] * 256 + packet[23];
                int remainingTracks = packet[24];
                int statusFlags = packet[25];

                // Media source 0x03 selects screen 0x09, 0x01 selects screen 0x0A and 0x05 selects
                // screen 0x08; any other value keeps the current screen. On entry, each of the
                // three requests text, and screens 0x09 and 0x0A also request folder name and list
                // items. Entering 0x09 also resets folderNumber.
                switch(mediaSource)
                {
                    case 0x03: // USB
                    {
                        if(BluetoothConfig.counter != 0x09)
                        {
                            lastChannel = -1;
                            folderNumber = -1;
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x09, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x09);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.deviceController.sendCommand(0x56);
                            MainControlActivity.deviceController.sendCommand(0x60);
                            MainControlActivity.deviceController.sendCommand(0x61);
                        }
                        // The list panel and scroll bar are shown on every such packet, not only
                        // on entry, as long as no connection is in progress and mode is 0.
                        // currentIndex becomes 1 here and 2 for screen 0x0A.
                        if(!MainControlActivity.isConnecting && BluetoothConfig.mode == 0)
                        {
                            activity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
                        }
                        BluetoothConfig.counter = 0x09;
                        MainControlActivity.currentIndex = 1;
                        break;
                    }
                    case 0x01: // iPod
                    {
                        if(BluetoothConfig.counter != 0x0A)
                        {
                            lastChannel = -1;
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x0A, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x0A);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.deviceController.sendCommand(0x56);
                            MainControlActivity.deviceController.sendCommand(0x60);
                            MainControlActivity.deviceController.sendCommand(0x61);
                        }
                        if(!MainControlActivity.isConnecting && BluetoothConfig.mode == 0)
                        {
                            activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.VISIBLE);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
                        }
                        BluetoothConfig.counter = 0x0A;
                        MainControlActivity.currentIndex = 2;
                        break;
                    }
                    case 0x05:
                    {
                        if(BluetoothConfig.counter != 0x08)
                        {
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x08, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x08);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.deviceController.sendCommand(0x56);
                        }
                        BluetoothConfig.counter = 0x08;
                        break;
                    }
                }

                // Repeat, intro and random highlights are set only when the device name lacks
                // MA100. For MA100 names, both auto-scan focuses are reset, the repeat button gets
                // its _l drawable and folderNumber returns to -1, which stops the screen 0x09 row
                // highlight below from matching any non-negative folder.
                if(!MainControlActivity.connectedDeviceName.contains("MA100"))
                {
                    // The repeat byte drives button 2: 5 title, 4 all, 3 folder, 2 track, anything
                    // else off. Screens 0x01 to 0x03 use the styler button groups with their own
                    // labels, so value 2 reads Track, File or Chapter depending on the screen.
                    // Screens 0x09 and 0x0A change the repeat button drawable instead, and value 5
                    // affects only screen 0x03.
                    switch(repeat)
                    {
                        case 0x05: // Repeat title
                        {
                            if(BluetoothConfig.counter == 0x03)
                            {
                                UiStyler.getInstance(activity).SelectChannelArrowBtn1(2);
                                ViewStyler.setCdDvdButtonText(activity, 2, "Repeat\nTitle");
                            }
                            break;
                        }
                        case 0x04: // Repeat all
                        {
                            if(BluetoothConfig.counter == 0x01)
                            {
                                UiStyler.getInstance(activity).SelectChannelBtn1(2);
                                ViewStyler.setCdButtonText(activity, 2, "Repeat\nAll");
                            }
                            else if(BluetoothConfig.counter == 0x02)
                            {
                                UiStyler.getInstance(activity).SelectChannelLongBtn1(2);
                                ViewStyler.setCdRButtonText(activity, 2, "Repeat\nAll");
                            }
                            else if(BluetoothConfig.counter == 0x03)
                            {
                                UiStyler.getInstance(activity).SelectChannelArrowBtn1(2);
                                ViewStyler.setCdDvdButtonText(activity, 2, "Repeat\nAll");
                            }
                            else if(BluetoothConfig.counter == 0x09)
                                ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeatall_btn_h);
                            else if(BluetoothConfig.counter == 0x0A)
                                ((Button)activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeatall_btn_h);
                            break;
                        }
                        case 0x03: // Repeat folder
                        {
                            if(BluetoothConfig.counter == 0x01)
                            {
                                UiStyler.getInstance(activity).SelectChannelBtn1(2);
                                ViewStyler.setCdButtonText(activity, 2, "Repeat\nFolder");
                            }
                            else if(BluetoothConfig.counter == 0x02)
                            {
                                UiStyler.getInstance(activity).SelectChannelLongBtn1(2);
                                ViewStyler.setCdRButtonText(activity, 2, "Repeat\nFolder");
                            }
                            else if(BluetoothConfig.counter == 0x03)
                            {
                                UiStyler.getInstance(activity).SelectChannelArrowBtn1(2);
                                ViewStyler.setCdDvdButtonText(activity, 2, "Repeat\nFolder");
                            }
                            else if(BluetoothConfig.counter == 0x09)
                                ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeatfolder_btn_h);
                            else if(BluetoothConfig.counter == 0x0A)
                                ((Button)activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeatfolder_btn_h);
                            break;
                        }
                        case 0x02: // Repeat track
                        {
                            if(BluetoothConfig.counter == 0x01)
                            {
                                UiStyler.getInstance(activity).SelectChannelBtn1(2);
                                ViewStyler.setCdButtonText(activity, 2, "Repeat\nTrack");
                            }
                            else if(BluetoothConfig.counter == 0x02)
                            {
                                UiStyler.getInstance(activity).SelectChannelLongBtn1(2);
                                ViewStyler.setCdRButtonText(activity, 2, "Repeat\nFile");
                            }
                            else if(BluetoothConfig.counter == 0x03)
                            {
                                UiStyler.getInstance(activity).SelectChannelArrowBtn1(2);
                                ViewStyler.setCdDvdButtonText(activity, 2, "Repeat\nChapter");
                            }
                            else if(BluetoothConfig.counter == 0x09)
                                ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeatfile_btn_h);
                            else if(BluetoothConfig.counter == 0x0A)
                                ((Button)activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeatfile_btn_h);
                            break;
                        }
                        default: // Off
                        {
                            if(BluetoothConfig.counter == 0x01)
                            {
                                UiStyler.getInstance(activity).resetChannelButtons1(2);
                                ViewStyler.setCdButtonText(activity, 2, "Repeat");
                            }
                            else if(BluetoothConfig.counter == 0x02)
                            {
                                UiStyler.getInstance(activity).resetChannelLongBtn1(2);
                                ViewStyler.setCdRButtonText(activity, 2, "Repeat");
                            }
                            else if(BluetoothConfig.counter == 0x03)
                            {
                                UiStyler.getInstance(activity).resetChannelArrowBtn1(2);
                                ViewStyler.setCdDvdButtonText(activity, 2, "Repeat");
                            }
                            else if(BluetoothConfig.counter == 0x09)
                                ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeat_btn);
                            else if(BluetoothConfig.counter == 0x0A)
                                ((Button)activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeat_btn);
                            break;
                        }
                    }

                    // The intro state drives button 0 on screens 0x01 to 0x03 and the auto-scan
                    // focus on screen 0x09. Screen 0x0A has no intro display here.
                    if(intro > 0x00)
                    {
                        if(BluetoothConfig.counter == 0x01)
                            UiStyler.getInstance(activity).SelectChannelBtn1(0);
                        else if(BluetoothConfig.counter == 0x02)
                            UiStyler.getInstance(activity).SelectChannelLongBtn1(0);
                        else if(BluetoothConfig.counter == 0x03)
                            UiStyler.getInstance(activity).SelectChannelArrowBtn1(0);
                        else if(BluetoothConfig.counter == 0x09)
                            UiStyler.getInstance(activity).selectAutoScanFocus(0);
                    }
                    else
                    {
                        if(BluetoothConfig.counter == 0x01)
                            UiStyler.getInstance(activity).resetChannelButtons1(0);
                        else if(BluetoothConfig.counter == 0x02)
                            UiStyler.getInstance(activity).resetChannelLongBtn1(0);
                        else if(BluetoothConfig.counter == 0x03)
                            UiStyler.getInstance(activity).resetChannelArrowBtn1(0);
                        else if(BluetoothConfig.counter == 0x09)
                            UiStyler.getInstance(activity).resetAutoScanFocus(0);
                    }

                    // The random state drives button 1 of every group at once, whatever the screen
                    // id.
                    if(random > 0x00)
                    {
                        UiStyler.getInstance(activity).SelectChannelBtn1(1);
                        UiStyler.getInstance(activity).SelectChannelLongBtn1(1);
                        UiStyler.getInstance(activity).selectAutoScanFocus(1);
                        UiStyler.getInstance(activity).selectRandomFocus(1);
                    }
                    else
                    {
                        UiStyler.getInstance(activity).resetChannelButtons1(1);
                        UiStyler.getInstance(activity).resetChannelLongBtn1(1);
                        UiStyler.getInstance(activity).resetAutoScanFocus(1);
                        UiStyler.getInstance(activity).resetRandomFocus(1);
                    }
                }
                else
                {
                    UiStyler.getInstance(activity).resetAutoScanFocus(0);
                    UiStyler.getInstance(activity).resetAutoScanFocus(1);
                    ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeat_btn_l);
                    folderNumber = -1;
                }

                // State 0x00 shows the pause button and clears a STOP or PRE STOP message left in
                // the second title row. State 0x01 shows the play button. States 0x04 and 0x06
                // write those messages, empty the other rows and both times, and hide the signal
                // icon and the progress bar. States 0x02 and 0x03 only set the direction icon
                // below.
                switch(playbackState)
                {
                    case 0x00:
                    {
                        ((TextView)activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                        String status = ((Title2TextView)activity.findViewById(R.id.top_title2)).getText().toString();
                        if(!TextUtils.isEmpty(status) && (status.equals("STOP") || status.equals("PRE STOP")))
                        {
                            ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("");
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                            ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        }
                        break;
                    }
                    case 0x01:
                    {
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    }
                    case 0x04: // Stop
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("STOP");
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView)activity.findViewById(R.id.top_lTime)).setText("");
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                        ((ImageView)activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    }
                    case 0x06: // Pre-stop
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.labelTextSize);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("PRE STOP");
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView)activity.findViewById(R.id.top_lTime)).setText("");
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                        ((ImageView)activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    }
                }

                // Direction icon: state 2 shows forward, state 3 shows backward, and any other
                // state hides it.
                if(playbackState == 0x02)
                {
                    ((ImageView)activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.forward);
                    ((ImageView)activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                }
                else if(playbackState == 0x03)
                {
                    ((ImageView)activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.backward);
                    ((ImageView)activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                }
                else
                    ((ImageView)activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);

                // For states 0x02 and 0x03 the times are written here, but both time fields are
                // written again further down for every state, so those later values are what stay
                // on screen.
                if(playbackState == 0x02 || playbackState == 0x03)
                {
                    ((TextView)activity.findViewById(R.id.top_lTime)).setText(formatTime(elapsedTime / 60, elapsedTime % 60));
                    ((TextView)activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);

                    if(BluetoothConfig.counter == 0x01 || BluetoothConfig.counter == 0x02 ||
                            BluetoothConfig.counter == 0x0A || BluetoothConfig.counter == 0x08)
                    {
                        // Remaining time is total minus elapsed, shown with a leading minus sign:
                        // a total of 200 and elapsed 125 give 75 and "-1:15".
                        int remainingTime2 = totalTime - elapsedTime;
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("-" + formatTime(remainingTime2 / 60, remainingTime2 % 60));
                        ((TextView)activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
                    }
                    else
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                }

                ((TextView)activity.findViewById(R.id.top_number)).setText(
                        String.format("%d/%d", currentTrack, totalTracks));
                ((TextView)activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);

                // Row highlight for the list screens, attempted only while isActive reports the
                // current page complete. trackNumbers holds item numbers on these screens, so a
                // row matches when its number equals the current track. On screen 0x0A the first
                // title row must also equal the row's name; on screen 0x09 the track's folder must
                // equal folderNumber. If no row is confirmed, the highlight is cleared.
                if(currentTrack > 0 && MainControlActivity.isActive)
                {
                    boolean handled = false;
                    String titleText = ((Title1TextView)activity.findViewById(R.id.top_title1)).getText().toString();

                    // At most nine rows are checked, and the loop stops at the first row with an
                    // equal number whether or not it is confirmed.
                    for(int listIdx = 0; listIdx < 9; listIdx++)
                    {
                        if(trackNames.size() > listIdx && trackNumbers.get(listIdx) == currentTrack)
                        {
                            if(BluetoothConfig.counter == 0x0A)
                            {
                                if(TextUtils.isEmpty(titleText) || !titleText.equals(trackNames.get(listIdx)))
                                {
                                    MainControlActivity.ipodListAdapter.setSelectedIndex(-1);
                                    MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    MainControlActivity.ipodListAdapter.setSelectedIndex(listIdx);
                                    MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                                    handled = true;
                                }
                            }
                            else if(trackFolder == folderNumber && BluetoothConfig.counter == 0x09)
                            {
                                MainControlActivity.usbListAdapter.setSelectedIndex(listIdx);
                                MainControlActivity.usbListAdapter.notifyDataSetChanged();
                                handled = true;
                            }
                            break;
                        }
                    }

                    if(!handled)
                    {
                        if(BluetoothConfig.counter == 0x0A)
                        {
                            MainControlActivity.ipodListAdapter.setSelectedIndex(-1);
                            MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                        }
                        else if(BluetoothConfig.counter == 0x09)
                        {
                            MainControlActivity.usbListAdapter.setSelectedIndex(-1);
                            MainControlActivity.usbListAdapter.notifyDataSetChanged();
                        }
                    }
                }

                ((TextView)activity.findViewById(R.id.top_lTime)).setText(formatTime(elapsedTime / 60, elapsedTime % 60));
                ((TextView)activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);

                // The remaining-time field shows a countdown only on screens 0x01, 0x02, 0x08 and
                // 0x0A. On screen 0x02 it is blank while remainingHidden is positive, and every
                // other screen gets an empty field.
                if(BluetoothConfig.counter == 0x01 || BluetoothConfig.counter == 0x02 ||
                        BluetoothConfig.counter == 0x0A || BluetoothConfig.counter == 0x08)
                {
                    if(BluetoothConfig.counter == 0x02)
                    {
                        if(remainingHidden > 0)
                            ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                        else
                        {
                            int remainingTime2 = totalTime - elapsedTime;
                            ((TextView)activity.findViewById(R.id.top_rTime)).setText("-" + formatTime(remainingTime2 / 60, remainingTime2 % 60));
                        }
                    }
                    else
                    {
                        int remainingTime2 = totalTime - elapsedTime;
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("-" + formatTime(remainingTime2 / 60, remainingTime2 % 60));
                    }
                }
                else
                    ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                ((TextView)activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);

                // On screen 0x0A the progress is elapsed / total * 100 in float, truncated to int,
                // so 30 of 120 gives 25. A total of 0 makes the division give NaN or infinity,
                // which the cast turns into 0 or Integer.MAX_VALUE.
                if(BluetoothConfig.counter == 0x0A)
                {
                    ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);
                    MainControlActivity.loadProgressBar.setProgress((int)(((float)elapsedTime / totalTime) * 100));
                }
                else
                    ((ProgressBar)activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            }
            // Status 0x54 selects screen 0x0D for value 1 and screen 0x0C for 0 or 6, disabling
            // both arrow buttons on entry. Other values change nothing. These are among the
            // screens whose mute buttons the 0x50 case updates.
            case 0x54: // Screen 12/13 status
            {
                switch(packet[1])
                {
                    case 0x01:
                    {
                        if(BluetoothConfig.counter != 0x0D)
                        {
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x0D, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x0D);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                        }
                        BluetoothConfig.counter = 0x0D;
                        break;
                    }
                    case 0x00:
                    case 0x06:
                    {
                        if(BluetoothConfig.counter != 0x0C)
                        {
                            resetPanels(activity);
                            MainControlActivity.controlHandler.showSourceLayout(activity, 0x0C, false);
                            MainControlActivity.controlHandler.showTopSourceName(activity, 0x0C);
                            ((Button)activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button)activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                        }
                        BluetoothConfig.counter = 0x0C;
                        break;
                    }
                }
                break;
            }
            case 0x60: // Folder name
            {
                // This local shadows the static `channel` field for the rest of this case only.
                // Bytes 2-3 are stored as folderNumber, big-endian. Later 0x53 packets compare
                // folderNumber with trackFolder to decide whether a USB row is highlighted.
                int channel = packet[1];
                folderNumber = packet[2] * 256 + packet[3];
                String strText = "";

                // The text starts at byte 10, and one trailing zero byte is dropped: a 15-entry
                // packet ending in 0 yields bytes 10 to 13. Each int is narrowed to a byte, so
                // only its low eight bits reach the decoder. A packet of ten entries or fewer
                // leaves the text empty.
                int textLength = packet.length - 10;
                if(packet[packet.length - 1] == 0x00)
                    textLength--;

                if(textLength > 0)
                {
                    byte[] strBytes = new byte[textLength];
                    for(int byteIdx = 0; byteIdx < textLength; byteIdx++)
                        strBytes[byteIdx] = (byte)packet[byteIdx + 10];
                    try
                    {
                        // Java platforms must support ISO-8859-1 and UTF-8, so the catch branches
                        // in this file are not expected to run. ISO-8859-1 maps each byte to one
                        // character.
                        strText = new String(strBytes, "ISO-8859-1");
                    }
                    catch(UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                        Log.i("wish", "e. = " + e.toString());
                    }
                }

                // The folder text goes to the folder field on screen 0x0A, the albums field on
                // screen 0x09, or the albums field of the channel screens. Other screens ignore
                // it.
                if(BluetoothConfig.counter == 0x0A)
                    ((TextView)activity.findViewById(R.id.usb_ipod_Folder)).setText(strText);
                else if(BluetoothConfig.counter == 0x09)
                    ((TextView)activity.findViewById(R.id.usb1_Albums)).setText(strText);
                else if(BluetoothConfig.counter == 0x06 || BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13)
                    ((TextView)activity.findViewById(R.id.sirius1_Albums)).setText(strText);

                // When the second title row holds ordinary text (not empty and not one of the
                // seven status words) and byte 1 is above 1 on screen 0x09 or 0x0A, all three
                // title rows and both time fields are cleared. With the rows empty, the
                // unchanged-text check in the 0x56 case lets the next titles through even if they
                // match the old ones.
                String titleStatus = ((Title2TextView)activity.findViewById(R.id.top_title2)).getText().toString();
                if(!TextUtils.isEmpty(titleStatus) && !titleStatus.equals("Title") && !titleStatus.equals("Setup") &&
                    !titleStatus.equals("Loading") && !titleStatus.equals("Upgrading") && !titleStatus.equals("USB Loading") &&
                    !titleStatus.equals("STOP") && !titleStatus.equals("PRE STOP"))
                {
                    if(channel > 1 && (BluetoothConfig.counter == 0x09 || BluetoothConfig.counter == 0x0A))
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("");
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_rTime)).setText("");
                        ((TextView)activity.findViewById(R.id.top_lTime)).setText("");
                    }
                }
                break;
            }
            // List item fields, each big-endian: bytes 2-5 item value, 6-9 item number, 10-13 item
            // count. Text starts at byte 14, and one trailing zero is dropped, as in the 0x60
            // case. Byte 1 is read but not used further.
            case 0x61: // List item
            {
                int listType = packet[1];
                int itemValue = packet[2] * 16777216 + packet[3] * 65536 + packet[4] * 256 + packet[5];
                int itemNumber = packet[6] * 16777216 + packet[7] * 65536 + packet[8] * 256 + packet[9];
                int itemCount = packet[10] * 16777216 + packet[11] * 65536 + packet[12] * 256 + packet[13];

                int textLength = packet.length - 14;
                if(packet[packet.length - 1] == 0x00)
                    textLength--;

                String strText = "";
                if(textLength > 0)
                {
                    byte[] strBytes = new byte[textLength];
                    for(int byteIdx = 0; byteIdx < textLength; byteIdx++)
                        strBytes[byteIdx] = (byte)packet[byteIdx + 14];
                    try
                    {
                        strText = new String(strBytes, "ISO-8859-1");
                    }
                    catch(UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                }

                if(BluetoothConfig.counter == 0x06 || BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13)
                {
                    ((TextView)activity.findViewById(R.id.sirius1_page)).setText("Page");

                    // Channel screens keep five rows, indexed directly by the 0-based item number.
                    // Item 0 refills them with "" and -1, so each new list starts from blank rows.
                    // Items from the fifth index on are skipped by the size check.
                    if(itemNumber == 0)
                    {
                        trackNames.clear();
                        trackNumbers.clear();
                        trackOffsets.clear();
                        for(int listIdx = 0; listIdx < 5; listIdx++)
                        {
                            trackNames.add("");
                            trackNumbers.add(-1);
                            trackOffsets.add(-1);
                        }
                    }

                    if(itemNumber >= 0 && trackNames.size() > itemNumber)
                    {
                        trackNames.set(itemNumber, strText);
                        trackNumbers.set(itemNumber, itemValue);
                        trackOffsets.set(itemNumber, itemNumber);

                        boolean matchFound = false;
                        // Each visible name is the stored value and text joined by a space, so 42
                        // and "Name" give "42 Name". Rows above itemCount, and rows still holding
                        // -1, stay blank. A row matching the static channel gets the highlight;
                        // once a match is found, later mismatches in the loop no longer clear it.
                        for(int listIdx = 0; listIdx < 5; listIdx++)
                        {
                            if(itemCount >= listIdx)
                                MainControlActivity.channelNames.set(listIdx,
                                        String.valueOf(trackNumbers.get(listIdx)) + " " + trackNames.get(listIdx));
                            else
                                MainControlActivity.channelNames.set(listIdx, "");

                            if(trackNumbers.get(listIdx) == -1)
                                MainControlActivity.channelNames.set(listIdx, "");

                            if(trackNumbers.get(listIdx) == channel)
                            {
                                MainControlActivity.channelListAdapter.setSelectedIndex(listIdx);
                                matchFound = true;
                            }
                            else if(!matchFound)
                                MainControlActivity.channelListAdapter.setSelectedIndex(-1);
                        }
                        MainControlActivity.channelListAdapter.notifyDataSetChanged();
                    }
                }
                else // Other screens
                {
                    // Other screens page their list nine rows at a time, or eight on screen 0x0A,
                    // with 1-based item numbers. Pages are counted by ceiling division: 20 items
                    // in pages of 9 give 3 pages, and item 10 lies on page 2.
                    int itemsPerPageCount = 9;
                    if(BluetoothConfig.counter == 0x0A)
                        itemsPerPageCount = 8;

                    int totalPages = itemCount / itemsPerPageCount;
                    if(itemCount % itemsPerPageCount > 0)
                        totalPages = totalPages + 1;

                    int currentPageIndex = itemNumber / itemsPerPageCount;
                    if(itemNumber % itemsPerPageCount > 0)
                        currentPageIndex = currentPageIndex + 1;

                    String pageText = "Page " + Integer.toString(currentPageIndex) + "/" + Integer.toString(totalPages);

                    if(BluetoothConfig.counter == 0x0A)
                        ((TextView)activity.findViewById(R.id.usb_ipod_page)).setText(pageText);
                    else if(BluetoothConfig.counter == 0x02)
                        ((TextView)activity.findViewById(R.id.disc_cd_r_page)).setText(pageText);
                    else if(BluetoothConfig.counter == 0x09)
                    {
                        // For device names containing MA100, the USB page label stays empty, in
                        // line with the disabled paging set up in the 0x11 case.
                        if(MainControlActivity.connectedDeviceName.contains("MA100"))
                            ((TextView)activity.findViewById(R.id.usb_page)).setText("");
                        else
                            ((TextView)activity.findViewById(R.id.usb_page)).setText(pageText);
                    }

                    // Row within the page: item 10 with nine rows per page gives (10 - 1) % 9 = 0.
                    // Row 0, to which item 0 is also mapped, starts a new page: the three lists
                    // are rebuilt as blank rows holding 0, and any list highlight is dropped. A
                    // negative item number gives a negative row, and the method returns.
                    int rowIndex = (itemNumber - 1) % itemsPerPageCount;
                    if(itemNumber == 0)
                        rowIndex = 0;

                    if(rowIndex == 0)
                    {
                        trackNames.clear();
                        trackNumbers.clear();
                        trackOffsets.clear();
                        for(int listIdx = 0; listIdx < itemsPerPageCount; listIdx++)
                        {
                            trackNames.add("");
                            trackNumbers.add(0);
                            trackOffsets.add(0);
                        }
                        if(BluetoothConfig.counter == 0x0A)
                        {
                            MainControlActivity.ipodListAdapter.setSelectedIndex(-1);
                            MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                        }
                        else if(BluetoothConfig.counter == 0x09)
                        {
                            MainControlActivity.usbListAdapter.setSelectedIndex(-1);
                            MainControlActivity.usbListAdapter.notifyDataSetChanged();
                        }
                    }

                    if(rowIndex < 0 || rowIndex >= trackNames.size())
                        return;

                    // These screens store the item number in trackNumbers and the item value in
                    // trackOffsets; the 0x53 case compares trackNumbers with the current track.
                    trackNames.set(rowIndex, strText);
                    trackNumbers.set(rowIndex, itemNumber);
                    trackOffsets.set(rowIndex, itemValue);

                    // The stored rows are copied into the adapter's name list, then a 0x53 request
                    // is sent so the playing row can be highlighted against the new page.
                    if(BluetoothConfig.counter == 0x09)
                    {
                        for(int listIdx = 0; listIdx < 9; listIdx++)
                        {
                            if(listIdx < trackNames.size())
                                MainControlActivity.usbNames.set(listIdx, trackNames.get(listIdx));
                        }
                        MainControlActivity.usbListAdapter.notifyDataSetChanged();
                        MainControlActivity.deviceController.sendCommand(0x53);
                    }
                    else if(BluetoothConfig.counter == 0x0A)
                    {
                        for(int listIdx = 0; listIdx < 8; listIdx++)
                        {
                            if(listIdx < trackNames.size())
                                MainControlActivity.ipodNames.set(listIdx, trackNames.get(listIdx));
                        }
                        MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                        MainControlActivity.deviceController.sendCommand(0x53);
                    }
                }

                // isActive marks the page as complete. With itemCount 20 and nine rows per page,
                // the full-page boundary is 18: items 9 and 18 set it, items 10 to 17 and 19 clear
                // it, and item 20, the last, sets it. The comparison binds tighter than the
                // conditional operator, so the boundary test picks which rule applies.
                if(BluetoothConfig.counter == 0x09)
                {
                    if(itemNumber <= itemCount - itemCount % 0x09 ? itemNumber % 0x09 == 0 : itemNumber == itemCount)
                        MainControlActivity.isActive = true;
                    else
                        MainControlActivity.isActive = false;
                }

                if(BluetoothConfig.counter == 0x0A)
                {
                    if(itemNumber <= itemCount - itemCount % 0x08 ? itemNumber % 0x08 == 0 : itemNumber == itemCount)
                        MainControlActivity.isActive = true;
                    else
                        MainControlActivity.isActive = false;
                }
                else if(BluetoothConfig.counter == 0x06 || BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13)
                    MainControlActivity.isActive = (itemCount - 1) == itemNumber;
                break;
            }
            case 0x58: // Available sources
            {
                // Available sources: the mask comes from bytes 1-4, big-endian. AM, FM and
                // Bluetooth are always taken out of the exclusion list; the other entries follow
                // bits 0x20, 0x02, 0x08 or 0x40, and 0x80.
                sourceMask = packet[1] * 16777216 + packet[2] * 65536 + packet[3] * 256 + (packet[4] & 0xff);
                if(MainListAdapter.excludedNames.contains("AM"))
                    MainListAdapter.excludedNames.remove("AM");
                if(MainListAdapter.excludedNames.contains("FM"))
                    MainListAdapter.excludedNames.remove("FM");
                if(MainListAdapter.excludedNames.contains("Bluetooth"))
                    MainListAdapter.excludedNames.remove("Bluetooth");
                MainControlActivity.sourceListAdapter.notifyDataSetChanged();

                // itemCount is read before the bit 0x20 entry is inserted or removed. Insertion at
                // position 2 throws unless displayItems already has two entries. When the entry is
                // added, a selection at index 2 or later moves up one index, but only off the
                // channel screens and when the list had fewer than seven items. When it is
                // removed, a selection above 2 moves down one index if the list had more than six.
                int itemCount = MainControlActivity.displayItems.size();
                if((sourceMask & 0x20) > 0)
                {
                    if(!MainControlActivity.displayItems.contains("SiriusXM"))
                        MainControlActivity.displayItems.add(2, "SiriusXM");
                    if(MainListAdapter.excludedNames.contains("SiriusXM"))
                        MainListAdapter.excludedNames.remove("SiriusXM");
                    if(BluetoothConfig.currentIndex >= 2)
                    {
                        if(BluetoothConfig.counter != 0x06 && BluetoothConfig.counter != 0x12 &&
                                BluetoothConfig.counter != 0x13 && itemCount < 7)
                        {
                            BluetoothConfig.currentIndex++;
                            MainControlActivity.sourceListAdapter.setSelectedIndex(BluetoothConfig.currentIndex);
                        }
                    }
                }
                else
                {
                    if(MainControlActivity.displayItems.contains("SiriusXM"))
                        MainControlActivity.displayItems.remove("SiriusXM");
                    if(!MainListAdapter.excludedNames.contains("SiriusXM"))
                        MainListAdapter.excludedNames.add("SiriusXM");
                    if(BluetoothConfig.currentIndex > 2 && itemCount > 6)
                    {
                        BluetoothConfig.currentIndex = BluetoothConfig.currentIndex - 1;
                        MainControlActivity.sourceListAdapter.setSelectedIndex(BluetoothConfig.currentIndex);
                    }
                }
                MainControlActivity.sourceListAdapter.notifyDataSetChanged();

                if((sourceMask & 0x02) > 0)
                {
                    if(MainListAdapter.excludedNames.contains("Weather"))
                        MainListAdapter.excludedNames.remove("Weather");
                    MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                }
                else if(!MainListAdapter.excludedNames.contains("Weather"))
                {
                    MainListAdapter.excludedNames.add("Weather");
                    MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                }

                // USB stays available when bit 0x08 or bit 0x40 is set, and is excluded only when
                // both are clear.
                if((sourceMask & 0x08) <= 0 && (sourceMask & 0x40) <= 0)
                {
                    if(!MainListAdapter.excludedNames.contains("USB"))
                    {
                        MainListAdapter.excludedNames.add("USB");
                        MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    if(MainListAdapter.excludedNames.contains("USB"))
                        MainListAdapter.excludedNames.remove("USB");
                    MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                }

                if((sourceMask & 0x80) > 0)
                {
                    if(MainListAdapter.excludedNames.contains("Auxiliary"))
                        MainListAdapter.excludedNames.remove("Auxiliary");
                }
                else
                {
                    // When bit 0x80 is clear and Auxiliary is already excluded, break leaves the
                    // case before the final refresh. Nothing changed in that branch, and the
                    // earlier refreshes in this case have already run.
                    if(MainListAdapter.excludedNames.contains("Auxiliary"))
                        break;
                    MainListAdapter.excludedNames.add("Auxiliary");
                }
                MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                break;
            }
            // Audio ranges: byte 1 is the volume maximum, and bytes 11-20 are the ten band levels
            // read by the 0x51 case. Bytes 2-10 are not read. A maximum of 0x27 is stored as 0x28.
            case 0x5C: // Audio ranges
            {
                volumeMax = packet[1];
                bandLevel1 = (char)packet[11];
                bandLevel2 = (char)packet[12];
                bandLevel3 = (char)packet[13];
                bandLevel4 = (char)packet[14];
                bandLevel5 = (char)packet[15];
                bandLevel6 = (char)packet[16];
                bandLevel7 = (char)packet[17];
                bandLevel8 = (char)packet[18];
                bandLevel9 = (char)packet[19];
                bandLevel10 = (char)packet[20];

                if(volumeMax == 0x27)
                    volumeMax = 0x28;
                break;
            }
            // Preset names. For list types 0 to 3 and 5, byte 3 is the preset number and bytes 7
            // to the end are Latin-1 text. trim removes leading and trailing characters up to
            // U+0020, which includes zero padding bytes. Other list types are ignored.
            case 0x5D: // Preset names
            {
                int listType = packet[1];
                String strText = "";

                if(listType == 0x00 || listType == 0x02)
                {
                    int presetNumber = packet[3];
                    int textLength = packet.length - 7;
                    if(textLength > 0)
                    {
                        byte[] strBytes = new byte[textLength];
                        for(int byteIdx = 7; byteIdx < packet.length; byteIdx++)
                            strBytes[byteIdx - 7] = (byte)packet[byteIdx];
                        try
                        {
                            strText = new String(strBytes, "ISO-8859-1");
                            strText = strText.trim();
                        }
                        catch(UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // The last AM preset is 6 for device names containing MA110 or MA112, and 12
                    // otherwise. When that preset arrives, another 0x5D is queued. FM presets end
                    // at 18 in the same way.
                    int lastPreset = MainControlActivity.connectedDeviceName.contains("MA110") ||
                            MainControlActivity.connectedDeviceName.contains("MA112") ? 6 : 12;
                    ViewStyler.setAmButtonText(activity, presetNumber + 1, strText);
                    if(presetNumber == lastPreset)
                        MainControlActivity.deviceController.queueCommand(0x5D);
                }
                else if(listType == 0x01 || listType == 0x03)
                {
                    int presetNumber = packet[3];
                    int textLength = packet.length - 7;
                    if(textLength > 0)
                    {
                        byte[] strBytes = new byte[textLength];
                        for(int byteIdx = 7; byteIdx < packet.length; byteIdx++)
                            strBytes[byteIdx - 7] = (byte)packet[byteIdx];
                        try
                        {
                            strText = new String(strBytes, "ISO-8859-1");
                            strText = strText.trim();
                        }
                        catch(UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    ViewStyler.setFmButtonText(activity, presetNumber + 2, strText);
                    if(presetNumber == 18)
                        MainControlActivity.deviceController.queueCommand(0x5D);
                }
                else if(listType == 0x05)
                {
                    int presetNumber = packet[3];
                    // List type 5 carries a 16-bit channel in bytes 5-6, high byte first. Preset 3
                    // with bytes 01 2C and text "Name" is stored in slot 2 as "3:  300 Name", and
                    // fillPresetLabels redraws the labels. Preset numbers outside the list sizes
                    // are dropped.
                    int channelNumber = packet[6] + packet[5] * 256;
                    int textLength = packet.length - 7;
                    if(textLength > 0)
                    {
                        byte[] strBytes = new byte[textLength];
                        for(int byteIdx = 7; byteIdx < packet.length; byteIdx++)
                            strBytes[byteIdx - 7] = (byte)packet[byteIdx];
                        try
                        {
                            strText = new String(strBytes, "ISO-8859-1");
                            strText = strText.trim();
                        }
                        catch(UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    int listIndex = presetNumber - 1;
                    if(listIndex >= 0 && listIndex < MainControlActivity.allPresetNames.size())
                    {
                        MainControlActivity.allPresetNames.set(listIndex, presetNumber + ":  " + channelNumber + " " + strText);
                        MainControlActivity.fillPresetLabels();
                    }
                    // presetNumbers keeps the 1-based preset number in the same slot, for the page
                    // match in the 0x52 handler.
                    if(listIndex >= 0 && listIndex < presetNumbers.size())
                        presetNumbers.set(listIndex, presetNumber);
                    MainControlActivity.presetAdapter.notifyDataSetChanged();
                    // After preset 18, a 0x52 request is sent so the channel block of the 0x52
                    // case can match the current preset against the filled presetNumbers.
                    if(presetNumber == 18)
                        MainControlActivity.deviceController.sendCommand(0x52);
                }
                break;
            }
            // Acts only on screen 0x08: byte 2 value 1 shows play, 2 shows pause, and anything
            // else leaves both buttons as they were.
            case 0x5E: // Play/pause state
            {
                if(BluetoothConfig.counter == 0x08)
                {
                    if(packet[2] == 0x01)
                    {
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                    }
                    else if(packet[2] == 0x02)
                    {
                        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            case 0x62:
            {
                // Stores byte 1 in MainControlActivity.siriusStatus and changes nothing on screen.
                MainControlActivity.siriusStatus = packet[1];
                break;
            }
            case 0x51: // Audio Status
            {
                // Audio status: byte 1 is the volume, bytes 2-5 the balance, treble, mid and sub
                // levels, byte 6 loudness and byte 7 the equalizer setting.
                int volume = packet[1];
                volumeValue = volume;
                balance = packet[2];
                trebleLevel = packet[3];
                midLevel = packet[4];
                subLevel = packet[5];
                int loudness = packet[6];
                int eqSetting = packet[7];

                // Values above 128 are taken as negative: 0xFB becomes -5, while 128 itself stays
                // positive.
                if(balance > 128)
                    balance -= 256;
                if(trebleLevel > 128)
                    trebleLevel -= 256;
                if(midLevel > 128)
                    midLevel -= 256;
                if(subLevel > 128)
                    subLevel -= 256;

                // The volume image scales the volume against volumeMax from the last 0x5C packet,
                // or 40 before one arrives.
                UiStyler.getInstance(activity).updateImage(activity, MainControlActivity.logoImage, MainControlActivity.iconActive,
                        volume, volumeMax);

                // The volume highlight is hidden while a mute status has set volumeLocked, or when
                // the volume is 0.
                if(!MainControlActivity.volumeLocked && volume != 0)
                    ((ImageView)activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.VISIBLE);
                else
                    ((ImageView)activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);

                if(volume > 0)
                    MainControlActivity.mutedAtZeroVolume = false;

                // Lower limits for the four sliders come from bandLevel1, 5, 7 and 9, made signed.
                // Upper limits come from bandLevel2, 6, 8 and 10, unchanged. With the starting
                // values the sliders get -6 to 6, -6 to 6, -12 to 12 and -12 to 12.
                int band1 = bandLevel1;
                if(band1 > 128)
                    band1 -= 256;

                int band2 = bandLevel5;
                if(band2 > 128)
                    band2 -= 256;

                int band3 = bandLevel7;
                if(band3 > 128)
                    band3 -= 256;

                int band4 = bandLevel9;
                if(band4 > 128)
                    band4 -= 256;

                UiStyler.getInstance(activity).updateBalanceImage(activity, MainControlActivity.audioMoveLayout1,
                        (ImageView)activity.findViewById(R.id.audio_move1), MainControlActivity.audioMoveDrawable1,
                        balance, band1, bandLevel2);
                UiStyler.getInstance(activity).updateBalanceImage(activity, MainControlActivity.audioMoveLayout2,
                        (ImageView)activity.findViewById(R.id.audio_move2), MainControlActivity.audioMoveDrawable2,
                        trebleLevel, band2, bandLevel6);
                UiStyler.getInstance(activity).updateBalanceImage(activity, MainControlActivity.audioMoveLayout3,
                        (ImageView)activity.findViewById(R.id.audio_move3), MainControlActivity.activeDrawable,
                        midLevel, band3, bandLevel8);
                UiStyler.getInstance(activity).updateBalanceImage(activity, MainControlActivity.audioMoveLayout4,
                        (ImageView)activity.findViewById(R.id.audio_move4), MainControlActivity.audioMoveDrawable4,
                        subLevel, band4, bandLevel10);

                // Names containing MA100 disable loudness and equalizer and return before those
                // states are read. MA110 and MA112 names keep loudness but disable the equalizer
                // and return. Equalizer values outside 0 to 4 leave the drawable unchanged.
                if(MainControlActivity.connectedDeviceName.contains("MA100"))
                {
                    ((Button)activity.findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.loudness_btn_l);
                    ((Button)activity.findViewById(R.id.audio_Loudness)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    return;
                }

                if(loudness == 0x01)
                    UiStyler.getInstance(activity).selectLoudnessButtonFocus(0);
                else
                    UiStyler.getInstance(activity).resetLoudnessButtonFocus(0);

                if(MainControlActivity.connectedDeviceName.contains("MA110") ||
                        MainControlActivity.connectedDeviceName.contains("MA112"))
                {
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    return;
                }

                switch(eqSetting)
                {
                    case 0x00:
                        ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizerflat_btn);
                        break;
                    case 0x01:
                        ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizerrock_btn_h);
                        break;
                    case 0x02:
                        ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizerclassical_btn_h);
                        break;
                    case 0x03:
                        ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizerpop_btn_h);
                        break;
                    case 0x04:
                        ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizeruser_btn_h);
                        break;
                }
                break;
            }
            case 0x13: // PTY availability
            {
                // Byte 1 is stored in currentIndex2, which the PTY button rule here, in the 0x50
                // case and in the 0x11 case reads. On screens 0x04, 0x05 and 0x11 preset names are
                // also requested.
                MainControlActivity.currentIndex2 = packet[1];
                if(BluetoothConfig.counter == 0x04 || BluetoothConfig.counter == 0x05 || BluetoothConfig.counter == 0x11)
                {
                    MainControlActivity.deviceController.sendCommand(0x5D);
                }

                if(MainControlActivity.currentIndex2 == 0x00 && MainControlActivity.connectedDeviceName.contains("MA400"))
                {
                    ((Button)activity.findViewById(R.id.fm_pty)).setEnabled(true);
                    ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn);
                }
                else
                {
                    ((Button)activity.findViewById(R.id.fm_pty)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_l);
                }
                break;
            }
            case 0x11: // Device information
            {
                // Device information: three zero-terminated fields of at most 16 bytes start at
                // bytes 9, 25 and 41, and each scan stops at a zero or at the end of the packet.
                // Only the field at byte 41 is decoded. It becomes connectedDeviceName, which many
                // cases here test with contains. If that field is empty, the stored name is kept.
                int nameLength = 0;
                int nameIndex = 9;
                for(int byteIdx = 0; byteIdx < 16; byteIdx++)
                {
                    if(nameIndex >= packet.length || packet[nameIndex] == 0x00)
                        break;
                    nameIndex++;
                    nameLength++;
                }

                int modelLength = 0;
                int modelIndex = 25;
                for(int byteIdx = 0; byteIdx < 16; byteIdx++)
                {
                    if(modelIndex >= packet.length || packet[modelIndex] == 0x00)
                        break;
                    modelIndex++;
                    modelLength++;
                }

                int fwLength = 0;
                int fwStart = 41;
                for(int byteIdx = 0; byteIdx < 16; byteIdx++)
                {
                    if(fwStart >= packet.length || packet[fwStart] == 0x00)
                        break;
                    fwStart++;
                    fwLength++;
                }

                byte[] fwBytes = new byte[fwLength];
                if(fwLength > 0)
                {
                    fwStart = 41;
                    for(int byteIdx = 0; byteIdx < fwLength; byteIdx++)
                    {
                        fwBytes[byteIdx] = (byte)packet[fwStart];
                        fwStart++;
                    }

                    String fwText = "";
                    try
                    {
                        fwText = new String(fwBytes, "ISO-8859-1");
                    }
                    catch(UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    MainControlActivity.connectedDeviceName = fwText;

                    if(MainControlActivity.currentIndex2 == 0x00 && MainControlActivity.connectedDeviceName.contains("MA400"))
                    {
                        ((Button)activity.findViewById(R.id.fm_pty)).setEnabled(true);
                        ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn);
                    }
                    else
                    {
                        ((Button)activity.findViewById(R.id.fm_pty)).setEnabled(false);
                        ((Button)activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_l);
                    }
                }

                // The name is stored before source status is requested, so the 0x50 reply already
                // sees the new device name.
                MainControlActivity.deviceController.sendCommand(0x50);

                // Names containing MA100 hide AM and FM preset rows 4 to 7 and disable loudness,
                // equalizer, the three USB mode buttons, the USB list and its paging arrows, which
                // are dimmed to 0.3 alpha. MA110 and MA112 names only disable the equalizer and
                // hide AM rows 4 to 7. No code in this method re-enables these views when a
                // different name arrives.
                if(MainControlActivity.connectedDeviceName.contains("MA100"))
                {
                    ((Button)activity.findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.loudness_btn_l);
                    ((Button)activity.findViewById(R.id.audio_Loudness)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L6).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L7).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L5).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L6).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L7).setVisibility(View.INVISIBLE);

                    ((Button)activity.findViewById(R.id.usb1_intro)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.usb1_intro)).setBackgroundResource(R.drawable.intro_btn_l);
                    ((Button)activity.findViewById(R.id.usb1_random)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.usb1_random)).setBackgroundResource(R.drawable.random_btn_l);
                    ((Button)activity.findViewById(R.id.usb1_repeat)).setEnabled(false);
                    ((Button)activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeat_btn_l);
                    activity.findViewById(R.id.listView_usb1).setEnabled(false);
                    ((TextView)activity.findViewById(R.id.usb_page)).setText("");
                    activity.findViewById(R.id.usb1_page_left).setEnabled(false);
                    activity.findViewById(R.id.usb1_page_right).setEnabled(false);
                    activity.findViewById(R.id.usb1_page_left).setAlpha(0.3f);
                    activity.findViewById(R.id.usb1_page_right).setAlpha(0.3f);
                }
                else if(MainControlActivity.connectedDeviceName.contains("MA110") ||
                        MainControlActivity.connectedDeviceName.contains("MA112"))
                {
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
                    ((Button)activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L6).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L7).setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 0x56: // Text field
            {
                // Text field: bytes 1-2 are a big-endian text id, and the text starts at byte 3
                // with one trailing zero dropped. Device names containing MA110 or MA112 are
                // decoded as UTF-8; all others as ISO-8859-1.
                int textId = packet[1] * 256 + packet[2];
                String strText = "";
                int textLength = packet.length - 3;
                if(packet[packet.length - 1] == 0x00)
                    textLength--;

                if(textLength > 0)
                {
                    byte[] strBytes = new byte[textLength];
                    for(int byteIdx = 3; byteIdx < textLength + 3; byteIdx++)
                        strBytes[byteIdx - 3] = (byte)packet[byteIdx];
                    try
                    {
                        if(MainControlActivity.connectedDeviceName.contains("MA110") ||
                                MainControlActivity.connectedDeviceName.contains("MA112"))
                            strText = new String(strBytes, "UTF-8");
                        else
                            strText = new String(strBytes, "ISO-8859-1");
                    }
                    catch(UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                }

                // On screens 0x09 and 0x0A an empty text is ignored, so a blank field does not
                // wipe titles already shown.
                if(BluetoothConfig.counter == 0x0A || BluetoothConfig.counter == 0x09)
                {
                    if(strText.equals(""))
                        break;
                }

                String currentTitle = ((Title2TextView)activity.findViewById(R.id.top_title2)).getText().toString();

                // A status word left in the second title row is cleared first, so a packet for
                // another text id also removes a leftover STOP or loading message.
                if(!TextUtils.isEmpty(currentTitle) &&
                    (currentTitle.equals("Title") || currentTitle.equals("Setup") ||
                        currentTitle.equals("Loading") || currentTitle.equals("Upgrading") ||
                        currentTitle.equals("USB Loading") || currentTitle.equals("STOP") ||
                        currentTitle.equals("PRE STOP")))
                {
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).setText("");
                    ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                    ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                }

                // Channel screens: ids 0 and 1 fill title rows one and two, and ids 4 to 6 feed
                // handleChannelInfo for row three. Other ids are ignored.
                if(BluetoothConfig.counter == 0x12 || BluetoothConfig.counter == 0x13 ||
                    BluetoothConfig.counter == 0x06)
                {
                    if(textId == 0x00)
                    {
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText(strText);
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                    }
                    else if(textId == 0x01)
                    {
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(strText);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                    }
                    else if(textId == 0x04)
                    {
                        infoLine1 = strText;
                        handleChannelInfo(activity);
                    }
                    else if(textId == 0x05)
                    {
                        infoLine2 = strText;
                        handleChannelInfo(activity);
                    }
                    else if(textId == 0x06)
                    {
                        infoLine3 = strText;
                        handleChannelInfo(activity);
                    }
                }
                else
                {
                    // Other screens: ids 0, 1 and 2 fill the three title rows, returning early
                    // when the row already shows the same text, so a repeated packet does not
                    // restart the scroll. Id 6 sets the hits field on screen 0x0A only.
                    if(textId == 0x00)
                    {
                        currentTitle = ((Title1TextView)activity.findViewById(R.id.top_title1)).getText().toString();
                        if(currentTitle.equals(strText))
                            return;
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).setText(strText);
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).stopScroll();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).measureText();
                        ((Title1TextView)activity.findViewById(R.id.top_title1)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                    }
                    else if(textId == 0x01)
                    {
                        currentTitle = ((Title2TextView)activity.findViewById(R.id.top_title2)).getText().toString();
                        if(currentTitle.equals(strText))
                            return;
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).setText(strText);
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                        ((TextView)activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).stopScroll();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).measureText();
                        ((Title2TextView)activity.findViewById(R.id.top_title2)).startScroll();
                    }
                    else if(textId == 0x02)
                    {
                        currentTitle = ((Title3TextView)activity.findViewById(R.id.top_title3)).getText().toString();
                        if(currentTitle.equals(strText))
                            return;
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).setText(strText);
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
                        ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
                        ((TextView)activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                        ((TextView)activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
                    }
                    else if(textId == 0x06)
                    {
                        if(BluetoothConfig.counter == 0x0A)
                            ((TextView)activity.findViewById(R.id.usb_ipod_hits)).setText(strText);
                    }
                    else if(textId == 0x08)
                    {
                        // Id 8 text is cut at the first zero byte counted from byte 3, independent
                        // of textLength, and stored in radioText. The 0x52 request that follows
                        // makes the FM branch redraw the third row with it.
                        int bytesRead = 0;
                        for(int byteIdx = 3; byteIdx < packet.length; byteIdx++)
                        {
                            if(packet[byteIdx] == 0x00)
                                break;
                            bytesRead = bytesRead + 1;
                        }

                        byte[] strBytes = new byte[bytesRead];
                        for(int byteIdx = 3; byteIdx < bytesRead + 3; byteIdx++)
                            strBytes[byteIdx - 3] = (byte)packet[byteIdx];
                        try
                        {
                            radioText = new String(strBytes, "ISO-8859-1");
                        }
                        catch(UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                            radioText = "";
                        }
                        MainControlActivity.deviceController.sendCommand(0x52);
                    }
                }
                break;
            }
        }
    }

    public static void handleChannelInfo(Activity activity)
    {
        String infoText = (infoLine1.equals("") ? (infoLine2.equals("") ? (infoLine3.equals("") ? "" :
                        ((channel >= 0 && channel <= 999) ? String.valueOf(channel) + " - " + infoLine3 : infoLine3)) :
                        (infoLine3.equals("") ? (channel >= 0 && channel <= 999 ? String.valueOf(channel) + " - " + infoLine2 : infoLine2) :
                        ((channel >= 0 && channel <= 999) ? String.valueOf(channel) + " - " + infoLine2 + " - " + infoLine3 : infoLine2 + " - " + infoLine3)))
                        : (infoLine3.equals("") ? (channel >= 0 && channel <= 999 ? String.valueOf(channel) + " - " + infoLine1 : infoLine1) :
                        ((channel >= 0 && channel <= 999) ? String.valueOf(channel) + " - " + infoLine1 + " - " + infoLine3 : infoLine1 + " - " + infoLine3)));
        ((TextView)activity.findViewById(R.id.top_title3)).setText(infoText);
        ((TextView)activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);

        ((Title3TextView)activity.findViewById(R.id.top_title3)).stopScroll();
        ((Title3TextView)activity.findViewById(R.id.top_title3)).measureText();
        ((Title3TextView)activity.findViewById(R.id.top_title3)).startScroll();
    }
}
