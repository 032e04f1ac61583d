/*
 * Builds a value from the header view's current context, chosen by kind: 0 gives the result of
 * ThemeUtils.resolve, 1 gives the light back-arrow drawable, and any other value gives a new
 * DrawerHelper.
 */
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import compat.ProviderUtils;

import de.lemke.oneurl.R;

import functions.ValueSupplier;

import helper.DrawerHelper;

import theme.ThemeUtils;

/** Supplies values built from the header's view context, chosen by {@code kind}. */
public final class LazyValueSupplier implements ValueSupplier {

    public final int kind;
    public final DrawerHeader owner;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The context is read on every call, not captured, so each get uses the view's
                // context at that time.
                final Context ctx = owner.view.getContext();
                return ThemeUtils.resolve(ctx);
            }
            case 1: {
                final Drawable drawable = ProviderUtils.getDrawable(owner.view.getContext(), R.drawable.sesl_ic_ab_back_light);
                // A missing drawable makes get throw NullPointerException instead of returning
                // null.
                Objects.requireNonNull(drawable);
                return drawable;
            }
            default: {
                final Context ctx = owner.view.getContext();
                return new DrawerHelper(ctx);
            }
        }
    }

    public LazyValueSupplier(DrawerHeader input, int kind) {
        this.kind = kind;
        this.owner = input;
    }
}
