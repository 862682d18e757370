// Stand-in for Play services' Result: something that carries a Status.
package e1;

import com.google.android.gms.common.api.Status;

public interface j_2 {
    Status q();
}
