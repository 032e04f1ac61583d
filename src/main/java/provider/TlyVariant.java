/*
 * Six shared instances of one TlyService subclass, told apart only by an integer variant; getName,
 * shorten and isAvailable each switch on it, with shorten passing a per-variant domain string to
 * the inherited shortenVia and isAvailable forcing some variants off.
 */
package provider;

import app.listeners.SuccessCallback;
import com.android.volley.Request;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class TlyVariant extends TlyService {
    /**
     * Expected to be 0 to 5; other values take the default branches, so new TlyVariant(9) names
     * itself and shortens like variant 5 yet, unlike 5, takes its availability from the
     * superclass.
     */
    public final int variant;

    /**
     * The constant's argument fixes which switch branch every method takes for that instance.
     */
    public static final TlyVariant BIT_LY = new TlyVariant(0);

    public static final TlyVariant TLY = new TlyVariant(1);

    public static final TlyVariant IBIT_LY = new TlyVariant(2);

    public static final TlyVariant JPEG_LY = new TlyVariant(3);

    public static final TlyVariant REBRAND_LY = new TlyVariant(4);

    public static final TlyVariant TWTR_TO = new TlyVariant(5);

    public TlyVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public final String getName() {
        // These labels are display text only; the domain actually used comes from the matching
        // case in shorten.
        switch (variant) {
            case 0: return "t.ly (bit.ly)";
            case 1: return "t.ly";
            case 2: return "t.ly (ibit.ly)";
            case 3: return "t.ly (jpeg.ly)";
            case 4: return "t.ly (rebrand.ly)";
            default: return "t.ly (twtr.to)";
        }
    }

    @Override
    public final Request shorten(SuccessCallback listener, Function1 adapterCallback, Context context, String longURL, String alias) {
        // Every case checks context, longURL and alias for null, then returns the Request from
        // shortenVia given the context, that case's domain, the long URL and both callbacks.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "bit.ly", longURL, listener, adapterCallback);
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "t.ly", longURL, listener, adapterCallback);
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "ibit.ly", longURL, listener, adapterCallback);
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "jpeg.ly", longURL, listener, adapterCallback);
            case 4:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "rebrand.ly", longURL, listener, adapterCallback);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(longURL, "longURL");
                Intrinsics.checkNotNullParameter(alias, "alias");
                return shortenVia(context, "twtr.to", longURL, listener, adapterCallback);
        }
    }

    @Override
    public boolean isAvailable() {
        // Variants 0, 4 and 5 report unavailable whatever the superclass says; 1, 2, 3 and any
        // other value use TlyService's answer.
        switch (variant) {
            case 0: return false;
            case 4: return false;
            case 5: return false;
            default: return super.isAvailable();
        }
    }
}
