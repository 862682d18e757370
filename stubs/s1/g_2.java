// Stand-in for the Play services value that SignInOptions' constructor takes (and ignores).
package s1;

public final class g_2 {
}
