/*
 * Runs one of two settings actions on a view click, picked by index: 0 deletes app data through
 * AppDataUtils with the host's context, and any other index opens the app store page for this app.
 */
package app.request;

import android.view.View;

import de.lemke.commonutils.ui.activity.CommonUtilsSettingsActivity;

import androidx.fragment.app.Fragment;

import store.StoreUtils;

import kotlin.jvm.internal.Intrinsics;

import app.data.AppDataUtils;

public final class SettingsClickListener implements View.OnClickListener {
	public final int index;
	public final CommonUtilsSettingsActivity.SettingsHost activity;

	@Override
	public final void onClick(View it) {
		switch (index) {
			case 0:
				AppDataUtils.deleteAppData(activity.getContext());
				break;
			default:
				final Fragment hostContext = activity;
				// The package name is read from the running context, so the store page always
				// matches the installed app.
				final String packageName = hostContext.getContext().getPackageName();
				Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
				StoreUtils.openAppStorePage(hostContext.getContext(), packageName);
				break;
		}
	}

	public SettingsClickListener(CommonUtilsSettingsActivity.SettingsHost host, int index) {
		this.index = index;
		this.activity = host;
	}
}
