/*
 * Keeps one process-wide set of context keys. register adds a key and unregister removes it; a
 * duplicate register collapses into one entry, so a single unregister removes it.
 */
package com.norbetor.android.map;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The contexts that hold a map, so shared caches are cleared when the last one goes.
 */
public final class MapContextRegistry {
    private static final MapContextRegistry INSTANCE = new MapContextRegistry();

    /**
     * The synchronized wrapper guards each single add or remove across threads, but iterating
     * still needs a synchronized block on the set.
     */
    private final Set<String> contexts = Collections.synchronizedSet(new HashSet<String>());

    private MapContextRegistry() {
    }

    public static MapContextRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String context) {
        contexts.add(context);
    }

    public void unregister(String context) {
        contexts.remove(context);
    }

    /**
     * Returns the live set, not a copy: callers see later changes and must synchronize on it while
     * iterating.
     */
    public Set<String> getRegisteredContexts() {
        return contexts;
    }
}
