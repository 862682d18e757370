/*
 * Round-trips the sign-in result types through an Android Parcel under Robolectric. It checks both
 * the fields that come back and that each creator reads exactly as many bytes as were written. The
 * second test writes a parcel by hand with ParcelWriter to show how the IntentResult creator
 * handles a field number it does not read and a null written as a marker.
 */
package auth.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.AccountResolution;
import com.google.android.gms.common.internal.ConnectionInfo;

import java.util.Arrays;

import safeparcel.ParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Writes the value, rewinds, reads it back through the creator, and asserts that reading
     * stopped at the end of the data, so a creator that reads fewer bytes than were written fails
     * here.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be reset before the creator reads.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return read;
    }

    @Test
    public void signInResultsComeBackThroughTheirCreators() {
        AccountInfoResponse info = roundTrip(
            new AccountInfoResponse(1, new ConnectionResult(4), new ConnectionInfo(7)),
            AccountInfoResponse.CREATOR);
        assertEquals(1, info.versionCode);
        assertEquals(4, info.getAccountInfo().getErrorCode());
        assertEquals(7, info.getConnectionInfo().versionCode);

        ResolveAccountResponse resolved =
            roundTrip(new ResolveAccountResponse(2, new AccountResolution("a@example.org")), ResolveAccountResponse.CREATOR);
        assertEquals(2, resolved.versionCode);
        assertEquals("a@example.org", resolved.resolution.accountName);

        // Status is derived rather than parcelled: an AuthTokenResult that has an account name
        // reads back as RESULT_SUCCESS.
        assertSame(Status.RESULT_SUCCESS, roundTrip(new AuthTokenResult(Arrays.asList("email"), "a@example.org"),
            AuthTokenResult.CREATOR).getStatus());
        // A null account name is left out of the parcel and comes back null.
        assertSame(Status.RESULT_CANCELED, roundTrip(new AuthTokenResult(Arrays.asList("email"), null), AuthTokenResult.CREATOR).getStatus());

        // The IntentResult built from (2, 5, intent) reads back RESULT_CANCELED, while the one
        // built with no arguments reads back RESULT_SUCCESS.
        IntentResult failed = roundTrip(new IntentResult(2, 5, new Intent("done")), IntentResult.CREATOR);
        assertEquals(2, failed.versionCode);
        assertSame(Status.RESULT_CANCELED, failed.getStatus());
        assertSame(Status.RESULT_SUCCESS, roundTrip(new IntentResult(), IntentResult.CREATOR).getStatus());
    }

    @Test
    public void unknownFieldsAreSkippedAndNullsOnlyMarkedWhenAllowed() {
        Parcel parcel = Parcel.obtain();
        // The value beginHeader returns is handed to finishHeader, which closes the object written
        // between the two calls.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 3);
        int before = parcel.dataPosition();
        // With the last flag false, a null string writes nothing at all, not even a null marker,
        // as the position check shows.
        ParcelWriter.writeString(parcel, 9, null, false);
        assertEquals(before, parcel.dataPosition());
        // Field 9 is one the IntentResult creator does not read; it must be skipped by its length
        // for field 2 to be read after it.
        ParcelWriter.writeString(parcel, 9, "unknown to the creator", false);
        // With the flag true, the null parcelable is written as a marked null under field 3.
        ParcelWriter.writeParcelable(parcel, 3, null, 0, true);
        ParcelWriter.writeInt(parcel, 2, 5);
        ParcelWriter.finishHeader(parcel, header);
        parcel.setDataPosition(0);

        // Reads version 3 from field 1 and the status from field 2; the final position check shows
        // the creator consumed the skipped and null fields as well.
        IntentResult result = IntentResult.CREATOR.createFromParcel(parcel);
        assertEquals(3, result.versionCode);
        assertSame(Status.RESULT_CANCELED, result.getStatus());
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
