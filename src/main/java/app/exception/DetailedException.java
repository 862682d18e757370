/*
 * Checked exception whose public constructor requires a non-empty detail message.
 */
package app.exception;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
	@Deprecated
	protected DetailedException() {
		super();
	}

	public DetailedException(String detail) {
		super(detail);
		// The check runs after super, so an empty message throws from the constructor.
		Preconditions.checkNotEmpty(detail,
			"Detail message must not be empty");
	}
}
