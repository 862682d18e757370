// Stand-in for Play services' GoogleApiClient: only its two callback types.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Connection callbacks. */
    public interface ConnectionCallbacks {
    }

    /** Connection-failed listener. */
    public interface OnConnectionFailedListener {
    }
}
