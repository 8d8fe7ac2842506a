/*
 * Reads bytes from a connected Bluetooth socket, splits them into checksummed frames and posts
 * each payload to MainControlActivity.uiHandler. It also writes outgoing bytes on the same socket.
 * A frame is 0xF8, a length byte L, L-1 payload bytes, a CRC byte and a closing 0xFF. Incoming
 * bytes pile up in a list across reads until a full frame is present. Bytes in front of a frame's
 * 0xF8 are discarded with that frame. The loop runs while BluetoothConfig.keepReading is true and
 * ends on end of stream or an I/O error.
 */
package com.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bluetooth.activity.ui.MainControlActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ReadThread extends Thread {

    private BluetoothSocket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private String readBuffer;
    private Message msg;

    /**
     * If either stream getter throws, both fields can stay null; write then sends nothing.
     */
    public ReadThread(BluetoothSocket Socket) {
        socket = Socket;
        InputStream tempIn = null;
        OutputStream tempOut = null;
        try {
            tempIn = socket.getInputStream();
            tempOut = socket.getOutputStream();
        } catch (IOException e) {
        }
        inputStream = tempIn;
        outputStream = tempOut;
    }

    /**
     * Logs the bytes as hex, then writes them; the flush in finally runs even after a failed
     * write.
     */
    public void write(byte[] Buffer) {
        if (socket == null)
            return;
        try {
            Log.i("info", "W=" + ReadThread.toHexString(Buffer));
            if (outputStream != null) {
                outputStream.write(Buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * translates byte array to hex-string
     */
    public static String toHexString(byte[] buf) {
        // Each byte becomes two uppercase hex digits; for example, the byte -8 masks to 0xF8,
        // giving digits 15 and 8, so "F8".
        StringBuffer result = new StringBuffer(2 * buf.length);

        for (int i = 0; i < buf.length; i++) {
            result.append(Character.forDigit((buf[i] & 0xF0) >> 4, 16));
            result.append(Character.forDigit(buf[i] & 0x0F, 16));
        }

        return result.toString().toUpperCase();
    }

    public void run() {
        byte[] buffer = new byte[1024];
        int ch;
        List<Integer> tmp = new ArrayList<Integer>();

        // keepReading is checked only between reads, so clearing it stops the loop only after the
        // current blocking read returns.
        while (BluetoothConfig.keepReading) {
            try {
                ch = inputStream.read(buffer);
                // read returns -1 at end of stream. The thread then posts what=0x33 with the text
                // "no data" and stops reading.
                if (ch <= 0) {
                    readBuffer = "no data";
                    msg = new Message();
                    msg.obj = readBuffer;
                    msg.what = 0x033;
                    MainControlActivity.uiHandler.sendMessage(msg);
                    break;
                }
                for (int i = 0; i < ch; i++) {
                    tmp.add(buffer[i] & 0xFF);
                }

                int length = 0;

                // Each pass tries to take one frame from the front of tmp; a frame needs at least
                // five bytes, and the checks below enforce the rest.
                while (tmp.size() > 3) {
                    int len = tmp.size();
                    int index = 0;
                    while (len-- > 0) {
                        if ((tmp.get(index) & 0xFF) == 0xF8)
                            break;
                        index++;
                    }

                    // 0xF8 is the last byte, or none was found: wait for more bytes.
                    if (len == 0)
                        break;

                    // When no 0xF8 is found, index ends equal to tmp.size(), so this test also
                    // ends the pass and keeps the bytes for the next read.
                    if (index + 1 >= tmp.size())
                        break;

                    length = tmp.get(index + 1);
                    // A length below 2 leaves no payload, so the bytes up to and including this
                    // 0xF8 are dropped and the search restarts.
                    if (length < 2) {
                        tmp.subList(0, index + 1).clear();
                        continue;
                    }
                    // Waits until the byte that should be the closing 0xFF at index+2+L has
                    // arrived.
                    if (index + 2 + length >= tmp.size())
                        break;

                    // A missing 0xFF terminator marks this 0xF8 as a false start, so it is dropped
                    // and the scan looks for the next one.
                    if ((tmp.get(index + 2 + length) & 0xFF) != 0xFF) {
                        tmp.subList(0, index + 1).clear();
                        continue;
                    }

                    // checksum over start byte, length byte and payload
                    int check_sum = 0;
                    int i = 0;
                    for (; i < length + 1; i++) {
                        // Table-driven 8-bit CRC over the L+1 bytes from the 0xF8 onward. The loop
                        // leaves i at L+1, which is the CRC byte's offset from index.
                        check_sum = DeviceController.crcTable[(check_sum ^ tmp.get(i + index))
                                & 0xFF] & 0xFF;
                    }

                    // For L=3 the frame is F8 03 P0 P1 C FF. The CRC covers F8 03 P0 P1 and is
                    // compared with C, and the payload is {P0, P1}.
                    if (check_sum == (tmp.get(i + index) & 0xFF)) {
                        // Get input bytes in this packet
                        int[] payload = new int[length - 1];
                        for (i = 0; i < payload.length; i++)
                            payload[i] = tmp.get(index + 2 + i);

                        // A one-byte payload of 0xFF goes out as what=0x8A and leaves the counter
                        // unchanged. Any other payload increments
                        // MainControlActivity.unackedFrames and goes out as what=0x89.
                        if (((payload[0] & 0xFF) == 0xFF) && (payload.length == 1)) {
                            msg = new Message();
                            msg.obj = payload;
                            msg.what = 0x8A;
                            MainControlActivity.uiHandler.sendMessage(msg);
                        } else {
                            MainControlActivity.unackedFrames ++;
                            msg = new Message();
                            msg.obj = payload;
                            msg.what = 0x89;
                            MainControlActivity.uiHandler.sendMessage(msg);
                        }
                    }

                    // Removes the junk before the frame and the whole frame through its 0xFF; a
                    // frame with a bad checksum is removed the same way without being posted.
                    tmp.subList(0, index + 2 + length + 1).clear();
                }
            } catch (IOException e) {
                // An I/O error, such as the socket being closed, closes the input stream and ends
                // the thread.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                break;
            }
            try {
                // A 1 ms pause between reads.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
