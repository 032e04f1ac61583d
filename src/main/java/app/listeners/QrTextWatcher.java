/*
 * Text watcher shared by two owners chosen by type: type 0 reacts in afterTextChanged on the QR
 * screen, and any other type reacts in onTextChanged on a search box. Each branch casts callback
 * to its owner's class, so type must match the object passed in.
 */
package app.listeners;

import android.view.View;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.datastore.SuspendLambdaTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import de.lemke.oneurl.ui.GenerateQRCodeActivity;

import widget.SearchBox;
import widget.SearchBoxView;

public final class QrTextWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback callback;

    public QrTextWatcher(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0:
                {
                    GenerateQRCodeActivity activity = (GenerateQRCodeActivity) this.callback;
                    // String.valueOf stores the text null rather than throwing on a null editable;
                    // the QR code is redrawn before the launched task receives the editable.
                    activity.url = String.valueOf(editable);
                    activity.updateQrCode();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendLambdaTask(activity, editable, null, 6));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                break;
            default:
                {
                    SearchBox searchBox = (SearchBoxView) this.callback;
                    boolean empty = TextUtils.isEmpty(searchBox.userQuery = searchBox.queryTextView.getText());
                    searchBox.updateSubmitButton(!empty);
                    boolean iconifiedByDefault = searchBox.iconifiedByDefault;
                    // 8 and 0 are View.GONE and View.VISIBLE: the hint icon shows only for an
                    // empty, collapsed box that is iconified by default, and in that case the
                    // search button is hidden.
                    int visibility = 8;
                    if (iconifiedByDefault && !searchBox.expanded && empty) {
                        searchBox.searchButton.setVisibility(View.GONE);
                        visibility = 0;
                    }
                    searchBox.searchHintIcon.setVisibility(visibility);
                    searchBox.updateCloseButton();
                    searchBox.updateSubmitArea();
                    // The listener fires only when the text differs from the last recorded text;
                    // updating oldQueryText after each pass keeps the same text from being
                    // reported twice.
                    if (searchBox.queryTextListener != null && !TextUtils.equals(sequence, searchBox.oldQueryText)) {
                        searchBox.queryTextListener.onQueryTextChange(sequence.toString());
                    }
                    searchBox.oldQueryText = sequence.toString();
                    break;
                }
        }
    }
}
