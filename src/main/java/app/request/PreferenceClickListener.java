/*
 * Handles a click on one of two settings preferences, picked by index. Index 0 opens a
 * confirmation dialog for deleting app data and exiting, then wires the Delete button itself after
 * the dialog is shown. Any other index shows the privacy website string as a toast. Both paths
 * report the click as handled.
 */
package app.request;

import app.listeners.CallbackAdapter;
import app.listeners.ClickDispatcher;

import alerts.DialogBuilder;

import android.widget.Button;

import androidx.preference.Preference;

import de.lemke.commonutils.ui.activity.CommonUtilsSettingsActivity;
import de.lemke.oneurl.R;

import alerts.AlertDialogInstance;
import alerts.DialogParams;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import toasts.ToastHelper;

import androidx.preference.Preference.OnPreferenceClickListener;

public final class PreferenceClickListener implements OnPreferenceClickListener {
	public final int index;
	public final CommonUtilsSettingsActivity.SettingsHost activity;

	@Override
	public final boolean onPreferenceClick(Preference it) {
		switch (index) {
			case 0:
				final Fragment host = activity;
				final DialogBuilder builder = new DialogBuilder(host.getContext(), 4);
				final DialogParams params = builder.params;
				final String title = host.getString(R.string.commonutils_delete_appdata_and_exit);
				Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
				params.title = title;
				final String warning = host.getString(R.string.commonutils_delete_appdata_and_exit_warning);
				Intrinsics.checkNotNullExpressionValue(warning, "getString(...)");
				params.message = warning;
				final String cancel = host.getString(R.string.oui_des_common_cancel);
				Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
				params.negativeButtonText = cancel;
				// Both button listeners stay null in the params; the delete action is attached
				// straight to the positive button once the dialog exists.
				params.negativeButtonListener = null;
				final String delete = host.getString(R.string.commonutils_delete);
				Intrinsics.checkNotNullExpressionValue(delete, "getString(...)");
				params.positiveButtonText = delete;
				params.positiveButtonListener = null;
				final AlertDialogInstance dialog = builder.create();
				dialog.show();

				// The positive button is read from the shown dialog's controller, tinted red, and
				// given a ClickDispatcher wrapping the button and a CallbackAdapter built from the
				// host, so pressing Delete runs that adapter rather than anything set in the
				// builder params.
				final Button button = dialog.controller.positiveButton;
				button.setTextColor(host.getContext().getColor(R.color.oui_des_functional_red_color));
				final CallbackAdapter listener = new CallbackAdapter(9, host);
				button.setOnClickListener(new ClickDispatcher(1, button, listener));
				break;
			default:
				final Fragment hostContext = activity;
				final String privacyWebsite = hostContext.getString(R.string.commonutils_privacy_website);
				ToastHelper.showToast(hostContext.getContext(), privacyWebsite);
				break;
		}
		// Returning true tells the preference framework the click was consumed, whichever branch
		// ran.
		return true;
	}

	public PreferenceClickListener(CommonUtilsSettingsActivity.SettingsHost host, int index) {
		this.index = index;
		this.activity = host;
	}
}
