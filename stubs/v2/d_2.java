// Stand-in for Firebase's Subscriber: registers a handler for events of a type.
package v2;

import java.util.concurrent.Executor;

public interface d_2 {
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
