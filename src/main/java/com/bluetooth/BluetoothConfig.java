/*
 * Holds static, process-wide values that other classes read and write directly, with no locking.
 * In the shown code, ReadThread polls keepReading and MainItemTouchListener compares currentIndex
 * with row positions. MainListAdapter.setDimmed writes sourceListDimmed, and BluetoothList and
 * BlueListAdapter take text sizes from textSize.
 */
package com.bluetooth;

/**
 * Process-wide shared state; keepReading keeps every ReadThread loop running while true.
 */
public class BluetoothConfig {

    public static boolean keepReading = true;
    public static int currentIndex = -1;
    public static int selectedIndex = -1;
    public static int presetPage = 0;
    public static int statusCode = 0;
    public static int mode = 0;
    public static int ptyPage = 1;
    public static int retryCount = 0;
    public static boolean sourceListDimmed = false;
    public static boolean busy = false;
    public static int counter = 0;
    /**
     * Default font size
     */
    public static int textSize = 14;
    public static int smallTextSize = 8;
    public static int mediumTextSize = 10;
    public static int largeTextSize = 12;
    public static int titleTextSize = 13;
    public static int buttonTextSize = 14;
    public static int labelTextSize = 14;
    public static int radioTextSize = 14;

    public BluetoothConfig() {
    }
}
