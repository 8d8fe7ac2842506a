/*
 * Opens an RFCOMM client connection to a Bluetooth device using the Serial Port Profile UUID, with
 * the socket created in the constructor. run(), on this thread, blocks in connect(). On success it
 * starts a ReadThread on the socket and posts what=153 to the caller's handler. On failure it
 * posts what=152. writeBytes sends data through that ReadThread, and closeSocket can be called
 * from another thread to abort.
 */
package com.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

public class ConnectThread extends Thread {

    private BluetoothSocket socket = null;
    private ReadThread read_thread;
    private BluetoothAdapter bluetoothAdapter;
    byte[] writeBuffer = new byte[16];
    byte[] readBuffer = new byte[1024];
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public boolean enabled = false;
    Handler handler = new Handler();
    private Message msg;
    Handler mHandler;

    public ConnectThread(BluetoothDevice device, Context paramContext, BluetoothAdapter mAdapter, Handler handler) {
        bluetoothAdapter = mAdapter;
        mHandler = handler;
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            // Insecure sockets, which skip pairing authentication, are used from API 10; if
            // creation fails, socket stays null and run() reports the failure (152).
            if (apiVersion >= 10)
                socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            else
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the socket from another thread makes a blocking connect() in run() throw, which
     * sends control to the failure path.
     */
    public void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }

    /**
     * Before a successful connect, read_thread is null, so bytes passed here are silently dropped.
     */
    public void writeBytes(byte[] Bytes) {
        if (read_thread != null) {
            read_thread.write(Bytes);
        }
    }

    public void run() {
        // Discovery is cancelled first because an active device scan slows down an RFCOMM connect.
        bluetoothAdapter.cancelDiscovery();
        try {
            if (socket == null)
                throw new IOException("no socket");
            // connect() blocks until the link is up or fails, which is why it runs on this thread
            // rather than the UI thread.
            socket.connect();
            read_thread = new ReadThread(socket);
            read_thread.start();
            msg = new Message();
            // socket connected
            msg.what = 153;
            // The 153 message is delayed 200 ms, which gives the ReadThread started above time to
            // begin before the handler reacts.
            mHandler.sendMessageDelayed(msg, 200);
        } catch (IOException localIOException) {
            try {
                // closeSocket may already have closed it to cancel the connect
                if (socket != null)
                    socket.close();
                // Nulling the socket makes a later closeSocket call do nothing.
                socket = null;
                msg = new Message();
                // connection failed
                msg.what = 152;
                mHandler.sendMessage(msg);
            } catch (IOException localIOException2) {
                localIOException2.printStackTrace();
            }
        }
    }
}
