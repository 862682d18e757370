// Stand-in for Play services' ClientSettings: passed to client builders, no contents used.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
