package provider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/** Every shortening service the app knows, in list order, and the one chosen when none is. */
public final class ProviderInfoCatalog {
    /**
     * This is the order shown in the provider list. The list is unmodifiable, so add or remove
     * throws UnsupportedOperationException. Names must be unique.
     */
    public static final List<ShortUrlProvider> providers = Collections.unmodifiableList(Arrays.asList(
            DaGdService.INSTANCE, GgGgService.INSTANCE,
            KurzelinksService.INSTANCE, OgyService.INSTANCE, T1pService.INSTANCE, ZeroCnService.INSTANCE,
            TlyVariant.TLY, TlyVariant.IBIT_LY, TlyVariant.JPEG_LY,
            TlyVariant.BIT_LY, TlyVariant.REBRAND_LY, TlyVariant.TWTR_TO));

    /**
     * This is one of the listed services, so findProvider finds it by its name.
     */
    public static final ShortUrlProvider defaultProvider = DaGdService.INSTANCE;

    private ProviderInfoCatalog() {
    }

    public static List<ShortUrlProvider> getProviders() {
        return providers;
    }

    /** The known service of that name, or null. */
    public static ShortUrlProvider findProvider(String name) {
        // This is a linear scan that returns the first match. A null name finds nothing, since
        // equals(null) is false.
        for (ShortUrlProvider provider : providers) {
            if (provider.getName().equals(name)) return provider;
        }
        return null;
    }
}
