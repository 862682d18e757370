// Stand-in for Firebase's Event: a payload published to subscribers.
package v2;

public final class a_2<T> {
    private final T payload;

    public a_2(T payload) {
        this.payload = payload;
    }

    public T a() {
        return payload;
    }
}
