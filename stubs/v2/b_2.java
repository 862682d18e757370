// Stand-in for Firebase's EventHandler.
package v2;

public interface b_2<T> {
    void a(a_2<T> event);
}
