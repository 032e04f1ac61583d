/*
 * Handles two settings preferences, picked by index. Index 0 sends the user to the system per-app
 * language screen for this package on Android 13 (TIRAMISU) and later. It falls back to a
 * not-supported toast on older versions or when no activity handles the intent. Any other index
 * shows the terms of service in a dialog with a single OK button.
 */
package app.request;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.preference.Preference;

import de.lemke.commonutils.ui.activity.CommonUtilsSettingsActivity;
import de.lemke.oneurl.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.Preference.OnPreferenceClickListener;

import toasts.ToastHelper;

import alerts.DialogBuilder;

import alerts.DialogParams;

public final class SettingsPreferenceListener implements OnPreferenceClickListener {
	public final int index;
	public final CommonUtilsSettingsActivity.SettingsHost activity;

	@Override
	public final boolean onPreferenceClick(Preference it) {
		switch (index) {
			case 0:
				final int version = Build.VERSION.SDK_INT;
				final Fragment host = activity;
				// The per-app locale settings action exists only from API 33, so older versions go
				// straight to the toast in the else branch.
				if (version >= Build.VERSION_CODES.TIRAMISU) {
					try {
						// The URI has the form package:<name> to name this app to the locale
						// screen; a device with no handler throws ActivityNotFoundException,
						// caught below.
						final Uri parse = Uri.parse("package:" + host.getContext().getPackageName());
						Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
						host.startActivity(new Intent("android.settings.APP_LOCALE_SETTINGS", parse));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
						final String notSupported = host.getString(R.string.commonutils_change_language_not_supported_by_device);
						Intrinsics.checkNotNullExpressionValue(notSupported, "getString(...)");
						ToastHelper.showToast(host.getContext(), notSupported);
					}
				} else {
					final String notSupported = host.getString(R.string.commonutils_change_language_not_supported_by_device);
					Intrinsics.checkNotNullExpressionValue(notSupported, "getString(...)");
					ToastHelper.showToast(host.getContext(), notSupported);
				}
				break;
			default:
				final Fragment hostContext = activity;
				final Context context = hostContext.getContext();
				final DialogBuilder builder = new DialogBuilder(context, 4);
				final String str = hostContext.getString(R.string.commonutils_tos);
				final DialogParams params = builder.params;
				params.title = str;
				params.message = hostContext.getString(R.string.commonutils_tos_content);
				// The OK label is read with getText as a CharSequence, so any styling in the
				// string resource is kept; no click listener is attached.
				params.positiveButtonText = params.context.getText(R.string.commonutils_ok);
				params.positiveButtonListener = null;
				builder.create().show();
				break;
		}
		// Both branches consume the click.
		return true;
	}

	public SettingsPreferenceListener(CommonUtilsSettingsActivity.SettingsHost host, int index) {
		this.index = index;
		this.activity = host;
	}
}
