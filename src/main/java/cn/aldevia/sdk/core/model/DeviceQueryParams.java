/*
 * Builder view that adds product ids to the devPids set of a shared GatewayQueryParams.
 */
package cn.aldevia.sdk.core.model;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;

public class DeviceQueryParams {
    /**
     * Shared with the caller, so changes made here go straight into that GatewayQueryParams.
     */
    GatewayQueryParams params;

    /**
     * A null devPids is replaced by an empty HashSet, so addQueryPid and clearQueryPids never meet
     * null.
     */
    protected DeviceQueryParams(@NotNull GatewayQueryParams params) {
        this.params = params;
        if (params.devPids == null) {
            params.devPids = new HashSet<>();
        }
    }

    public GatewayQueryParams asGatewayQueryParams() {
        return params;
    }

    public DeviceQueryParams addQueryPid(@NotNull String pid) {
        params.devPids.add(pid);
        return this;
    }

    public DeviceQueryParams clearQueryPids() {
        params.devPids.clear();
        return this;
    }
}
