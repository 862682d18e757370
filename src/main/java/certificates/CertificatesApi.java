package certificates;

import android.os.IInterface;

/**
 * The Google certificates service interface; callers only pass it around.
 */
public interface CertificatesApi extends IInterface {
}
