// Stand-in for Firebase's Subscriber: registers a handler for events of a type.
package com.google.firebase.events;

import java.util.concurrent.Executor;

/**
 * Firebase's Subscriber also subscribes without an executor and can unsubscribe.
 */
public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
