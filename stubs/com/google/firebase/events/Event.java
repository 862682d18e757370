// Stand-in for Firebase's Event: a payload published to subscribers.
package com.google.firebase.events;

/**
 * No event type is kept here, unlike Firebase's Event and its getType.
 */
public final class Event<T> {
    private final T payload;

    public Event(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }
}
