package auth.signin;

/**
 * Extends e1.a_2.f_2 with a callback setter and disconnect.
 */
public interface SignInService extends e1.a_2.f_2 {
    void setCallback(t1.f_2 callbacks);
    
    void disconnect();
}
