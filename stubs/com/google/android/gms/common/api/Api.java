// Stand-in for Play services' Api: a named API with its client builder and client key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    /**
     * The arguments are dropped unchecked; Play services' Api keeps them and rejects a null
     * builder or key.
     */
    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        // Nothing registers APIs here; the caller only builds the object.
    }

    /** Options marker of an API. */
    public interface ApiOptions {
    }

    /** A client of an API. */
    public interface Client {
    }

    /** Key under which an API's client is kept. */
    public static final class ClientKey<C extends Client> {
    }

    /** Builds an API's client from its options. */
    public abstract static class AbstractClientBuilder<C extends Client, O> {
        public abstract C buildClient(Context context, Looper looper, ClientSettings settings, O options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener);
    }
}
