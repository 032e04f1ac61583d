/*
 * Shared function that prefixes "(raw) " to a non-null string, so "List" becomes "(raw) List".
 */
package app.types.attrs;

import runtime.Intrinsics;

import functions.SuspendCallable;

public final class RawTypeFormatter implements SuspendCallable {
	public static final RawTypeFormatter INSTANCE = new RawTypeFormatter();

	@Override
	public final Object invoke(Object obj) {
		String string = (String) obj;
		Intrinsics.checkNotNullParameter(string, "it");
		return "(raw) ".concat(string);
	}

}
