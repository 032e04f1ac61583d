package app.model;

import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwnerKt;

import app.listeners.GenerateQRCodeSetup;
import de.lemke.oneurl.ui.GenerateQRCodeActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A seek-bar listener of a given kind acting on its target. Kind 3 is GenerateQRCodeActivity's size
 * seek bar: a move by the user sets the QR size (the bar keeps it within min..max), shows it in the
 * size field and redraws the code; letting go saves the size. Other kinds do nothing.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic moves (the size field setting the bar) are not echoed back.
        if (kind != 3 || !fromUser) {
            return;
        }
        // The cast throws ClassCastException if a kind 3 listener was given another target.
        GenerateQRCodeActivity activity = (GenerateQRCodeActivity) target;
        activity.qrSize = progress;
        activity.binding.sizeInput.setText(String.valueOf(progress));
        // The code is redrawn on every step of the drag, while saving waits until the drag ends.
        activity.updateQrCode();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (kind != 3) {
            return;
        }
        GenerateQRCodeActivity activity = (GenerateQRCodeActivity) target;
        // The save runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first. GenerateQRCodeSetup kind 3 is the size save.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GenerateQRCodeSetup(activity, 3));
    }
}
