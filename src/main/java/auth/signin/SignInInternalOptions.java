package auth.signin;

/**
 * Options type for the SignIn.INTERNAL_API entry.
 */
public final class SignInInternalOptions
  implements e1.a_2.d_2{
  
  @Override
  public final boolean equals(Object other) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
