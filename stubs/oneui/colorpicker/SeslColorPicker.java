// Stand-in for SESL's SeslColorPicker (not served): swatches (a few basic colours, the recent ones and the
// current one, each described by its #AARRGGBB value), a preview and an opacity bar.
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class SeslColorPicker extends LinearLayout {
    private static final int[] BASIC = {Color.BLACK, Color.WHITE, Color.RED, 0xFF4CAF50, Color.BLUE, 0xFFFF9800, 0xFF9C27B0};
    private final View preview;
    private final SeekBar opacityBar;
    private int color;

    public SeslColorPicker(Context context, int currentColor, int[] recentColors) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        Set<Integer> recent = new LinkedHashSet<>();
        for (int c : recentColors) recent.add(c);
        recent.add(currentColor);
        addView(row(BASIC));
        addView(row(recent.stream().mapToInt(Integer::intValue).toArray()));
        opacityBar = new SeekBar(context);
        opacityBar.setMax(255);
        opacityBar.setContentDescription("opacity");
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar bar, int alpha, boolean fromUser) {
                show((color & 0x00FFFFFF) | alpha << 24);
            }
            @Override public void onStartTrackingTouch(SeekBar bar) { }
            @Override public void onStopTrackingTouch(SeekBar bar) { }
        });
        addView(opacityBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        select(currentColor);
    }

    private LinearLayout row(int[] colors) {
        LinearLayout row = new LinearLayout(getContext());
        for (int c : colors) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(c);
            shape.setStroke(dp(1), Color.GRAY);
            swatch.setBackground(shape);
            swatch.setContentDescription(String.format(Locale.ROOT, "#%08X", c));
            swatch.setOnClickListener(v -> select(c));
            LayoutParams params = new LayoutParams(dp(32), dp(32));
            params.setMargins(dp(4), dp(8), dp(4), 0);
            row.addView(swatch, params);
        }
        return row;
    }

    private void select(int c) {
        show(c);
        opacityBar.setProgress(Color.alpha(c));
    }

    private void show(int c) {
        color = c;
        preview.setBackgroundColor(c);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The picked colour, alpha included. */
    public int getColor() {
        return color;
    }

    public void setOpacityBarEnabled(boolean enabled) {
        opacityBar.setVisibility(enabled ? VISIBLE : GONE);
    }
}
