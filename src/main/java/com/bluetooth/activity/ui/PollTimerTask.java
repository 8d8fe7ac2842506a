/*
 * Runs on a Timer thread and does nothing unless isConnected is set. Each run advances three tick
 * counters. Unacknowledged frames take priority and send a fixed control frame, and otherwise a
 * held key in repeatKey repeats its controller action every fourth tick. Separately, every 20 info
 * ticks it requests the info types chosen in displayFlags and drops a stale frame, and otherwise
 * every 20 sequence ticks it sends a numbered sequence frame. All of this state is static on
 * MainControlActivity and shared with the UI handlers.
 */
package com.bluetooth.activity.ui;

import java.util.TimerTask;

import com.bluetooth.MainScreenUpdater;

// Periodic polling of the head unit while a connection is up
class PollTimerTask extends TimerTask {
    final MainControlActivity activity;

    PollTimerTask(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MainControlActivity.isConnected) {
            MainControlActivity.infoPollTicks++;
            MainControlActivity.sequencePollTicks++;
            MainControlActivity.repeatPollTicks++;
            // unackedFrames drops by one per tick, so N pending frames give N writes over N ticks,
            // and key repeats wait until they are gone.
            if (MainControlActivity.unackedFrames > 0) {
                // Raises the info counter so dropStaleFrame fires within about four ticks after
                // slider activity.
                if (MainControlActivity.infoPollTicks < 16) {
                    MainControlActivity.infoPollTicks = 16;
                }
                MainControlActivity.unackedFrames--;
                byte[] controlCmd = {-8, 2, -1, 12, -1};
                if (MainControlActivity.bluetoothController != null) {
                    MainControlActivity.bluetoothController.writeBytes(controlCmd);
                }
            } else if (MainControlActivity.repeatKey > 0 && MainControlActivity.repeatPollTicks >= 4) {
                // Resetting the counter to 0 spaces repeats four ticks apart.
                MainControlActivity.repeatPollTicks = 0;
                // Code 1 raises volume, codes 2 to 9 alternate cut and boost with an index from 0
                // to 3, and code 40 lowers volume. Any other value does nothing.
                switch (MainControlActivity.repeatKey) {
                    case 1:
                        MainControlActivity.deviceController.volumeUp();
                        break;
                    case 2:
                        MainControlActivity.deviceController.cut(0);
                        break;
                    case 3:
                        MainControlActivity.deviceController.boost(0);
                        break;
                    case 4:
                        MainControlActivity.deviceController.cut(1);
                        break;
                    case 5:
                        MainControlActivity.deviceController.boost(1);
                        break;
                    case 6:
                        MainControlActivity.deviceController.cut(2);
                        break;
                    case 7:
                        MainControlActivity.deviceController.boost(2);
                        break;
                    case 8:
                        MainControlActivity.deviceController.cut(3);
                        break;
                    case 9:
                        MainControlActivity.deviceController.boost(3);
                        break;
                    case 40:
                        // The count of held repeats picks the step. The first four send single
                        // volume-down steps, and from the fifth on the volume is set 3 lower,
                        // floored at 0. For example, volume 10 goes to 7 and volume 2 goes to 0.
                        MainControlActivity.volumeDownRepeats++;
                        // At zero volume the mute key is sent once; mutedAtZeroVolume stops repeats.
                        if (MainScreenUpdater.volumeValue == 0) {
                            if (!MainControlActivity.volumeLocked && MainControlActivity.isConnected && MainControlActivity.autoScrollEnabled && !MainControlActivity.mutedAtZeroVolume) {
                                MainControlActivity.deviceController.startScan();
                                MainControlActivity.mutedAtZeroVolume = true;
                                break;
                            }
                        } else if (MainControlActivity.volumeDownRepeats < 5) {
                            if (MainControlActivity.isConnected && MainControlActivity.autoScrollEnabled) {
                                MainControlActivity.deviceController.volumeDown();
                                break;
                            }
                        } else {
                            int newVolume = MainScreenUpdater.volumeValue > 3 ? MainScreenUpdater.volumeValue - 3 : 0;
                            if (MainControlActivity.isConnected && MainControlActivity.autoScrollEnabled) {
                                MainControlActivity.deviceController.setVolume(newVolume);
                                break;
                            }
                        }
                        break;
                }
            }
            // Info polling comes first. If both counters reach 20 on the same tick,
            // sequencePollTicks is not reset, so the sequence frame goes on the next tick.
            if (MainControlActivity.infoPollTicks >= 20) {
                MainControlActivity.infoPollTicks = 0;
                // Each of the six low bits picks one button code. For example, displayFlags 5
                // sends 88 (bit 4) and 17 (bit 1).
                if ((MainControlActivity.displayFlags & 63) > 0) {
                    if ((MainControlActivity.displayFlags & 4) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(88);
                    }
                    if ((MainControlActivity.displayFlags & 8) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(80);
                    }
                    if ((MainControlActivity.displayFlags & 1) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(17);
                    }
                    if ((MainControlActivity.displayFlags & 2) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(19);
                    }
                    if ((MainControlActivity.displayFlags & 32) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(92);
                    }
                    if ((MainControlActivity.displayFlags & 16) > 0) {
                        MainControlActivity.deviceController.sendButtonCode(81);
                    }
                }
                MainControlActivity.deviceController.dropStaleFrame();
            } else if (MainControlActivity.sequencePollTicks >= 20) {
                MainControlActivity.sequencePollTicks = 0;
                // Only the low 8 bits of sequenceNumber go into the frame, so the byte wraps from
                // 255 to 0 while the counter keeps growing.
                byte[] cmd = {99, -100, (byte) (MainControlActivity.sequenceNumber & 255)};
                MainControlActivity.sequenceNumber++;
                if (MainControlActivity.bluetoothController != null) {
                    MainControlActivity.bluetoothController.writeBytes(cmd);
                }
            }
        }
    }
}
