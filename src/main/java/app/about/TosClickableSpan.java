/*
 * Clickable text span for the first-run screen that, when tapped, shows a dialog with the
 * terms-of-service title and text from resources and a single OK button.
 */
package app.about;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity;
import de.lemke.oneurl.R;

import kotlin.jvm.internal.Intrinsics;

import alerts.DialogBuilder;

import alerts.DialogParams;

public final class TosClickableSpan extends ClickableSpan {

    public final CommonUtilsOOBEActivity activity;

    public TosClickableSpan(CommonUtilsOOBEActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Context context = this.activity;
        DialogBuilder dialogBuilder = new DialogBuilder(context, 4);
        String title = context.getString(R.string.commonutils_tos);
        // Fields are written straight onto the builder's params before create(), so all of them
        // must be set here. positiveButtonText is read through params.context, not through the
        // activity.
        DialogParams params = dialogBuilder.params;
        params.title = title;
        params.message = context.getString(R.string.commonutils_tos_content);
        params.positiveButtonText = params.context.getText(R.string.commonutils_ok);
        params.positiveButtonListener = null;
        dialogBuilder.create().show();
    }
}
