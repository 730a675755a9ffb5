// Stand-in for the BluetoothKit library (not served): what a search looks for and how long.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {
    public static final int TYPE_BLE = 1;
    public static final int TYPE_CLASSIC = 2;

    private final List<int[]> tasks;

    private SearchRequest(List<int[]> tasks) {
        this.tasks = Collections.unmodifiableList(tasks);
    }

    /** Each task is {type, duration in ms}. */
    public List<int[]> getTasks() {
        return tasks;
    }

    public static class Builder {
        private final List<int[]> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                tasks.add(new int[]{TYPE_BLE, duration});
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new int[]{TYPE_CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(tasks));
        }
    }
}
