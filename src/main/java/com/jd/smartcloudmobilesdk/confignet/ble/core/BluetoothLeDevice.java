/*
 * Keeps the device, signal strength and timestamp as given. The scan record is split once, in the
 * constructor, into AdRecords held by an AdRecordStore that hands out a read-only view.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A device seen in a BLE scan, with its scan record split into advertising structures
 * (length byte, type byte, data).
 */
public class BluetoothLeDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final long timestamp;
    private final AdRecordStore adRecordStore;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.adRecordStore = new AdRecordStore(parse(scanRecord));
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdRecordStore getAdRecordStore() {
        return adRecordStore;
    }

    private static List<AdRecord> parse(byte[] scanRecord) {
        List<AdRecord> records = new ArrayList<>();
        // A null record gives an empty list, never null, so the store always has a list to wrap.
        if (scanRecord == null) {
            return records;
        }
        int index = 0;
        while (index < scanRecord.length) {
            // The length byte counts the type byte and the data, so the next structure starts
            // length + 1 bytes later.
            int length = scanRecord[index] & 0xFF;
            // A zero length marks the end of the data. A structure that would run past the array
            // also stops parsing, dropping it and everything after it. Example: in a 31-byte
            // record, length 2 at index 0 reads the type at 1 and one data byte at 2, then moves
            // to index 3.
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            byte[] data = new byte[length - 1];
            // Given the check above, the full data length always fits, so Math.min never shortens
            // the copy.
            System.arraycopy(scanRecord, index + 2, data, 0, Math.min(data.length, scanRecord.length - index - 2));
            records.add(new AdRecord(type, data));
            index += length + 1;
        }
        return records;
    }

    public static class AdRecordStore {
        private final List<AdRecord> records;

        AdRecordStore(List<AdRecord> records) {
            this.records = records;
        }

        /**
         * A read-only view over the parsed list, which nothing changes after parse returns.
         */
        public Collection<AdRecord> getRecordsAsCollection() {
            return Collections.unmodifiableList(records);
        }
    }
}
