package app.about;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity;
import de.lemke.oneurl.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogBuilder;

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
        g.e_2 params = (g.e_2) dialogBuilder.params;
        params.d = title;
        params.f = context.getString(R.string.commonutils_tos_content);
        params.g = params.a.getText(R.string.commonutils_ok);
        params.h = null;
        dialogBuilder.create().show();
    }
}
