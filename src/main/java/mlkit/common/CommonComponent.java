/*
 * Builds the common component. It ensures the shared ComponentRegistrar.instance exists, then
 * queues two CallableTask jobs on executors from u8.e_2.a(): one resolves this library's version
 * under the name "common", the other fetches the stored instance id. Last, a value mapped to
 * "common" in components, if present, is passed with the context to i6.c_2.a.
 */
package mlkit.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

import mlkit.common.k_2;

public final class CommonComponent {
    /**
     * Built once in the static block from the entries array and looked up by key in the
     * constructor.
     */
    public static final k_2 components;
    public final String libraryName;

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[1]);
        components = new k_2(null, entries, 1);
    }

    public CommonComponent(Context context, u8.h prefs) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        u8.c_2.a(context);
        // Lazy creation under the class lock, so concurrent constructors create only one instance.
        synchronized (ComponentRegistrar.class) {
            if (ComponentRegistrar.instance == null) {
                ComponentRegistrar.instance = new ComponentRegistrar();
            }
        }
        // Must be set before the version task is queued, because that task reads libraryName from
        // this object on another thread.
        libraryName = "common";

        u8.e_2 executor = u8.e_2.a();
        CallableTask versionTask = new CallableTask(0, this);
        executor.getClass();
        executor.b(versionTask);

        u8.e_2 executor2 = u8.e_2.a();
        Objects.requireNonNull(prefs);
        CallableTask instanceIdTask = new CallableTask(1, prefs);
        executor2.getClass();
        executor2.b(instanceIdTask);

        k_2 modules = components;

        // Only a present key triggers the i6.c_2.a call.
        if (modules.containsKey("common")) {
            String str = (String) modules.get("common");
            i6.c_2.a(context, str);
        }

    }



}
