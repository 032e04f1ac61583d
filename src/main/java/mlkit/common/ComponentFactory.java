/*
 * Creates CommonComponent instances on request. L0 takes an options object, gets the shared
 * context from u8.f_2.c(), prepares m5.h with that context, and returns a new CommonComponent
 * built from mlContext.b() and the object mlContext.a returns for u8.h.class.
 */
package mlkit.common;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

import mlkit.common.m_2;

public final class ComponentFactory extends bc.b_2 {


    @Override
    public final Object L0(Object obj) {
        // Any argument that is not an m_2 throws ClassCastException here.
        m_2 options = (m_2) obj;
        u8.f_2 mlContext = u8.f_2.c();
        Context context = u8.f_2.c().b();

        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new b6.k_2());
        k5.a_2 destination = k5.a_2.e;
        m5.h.b(context);
        m5.h.a().getClass();

        if (destination != null) {
            Collections.unmodifiableSet(k5.a_2.d);
        } else {
            Collections.singleton(new j5.a_2("proto"));
        }

        // Throws NullPointerException here if k5.a_2.e is null, before destination's fields are
        // read.
        destination.getClass();

        String primary = destination.a;
        String secondary = destination.b;
        if (secondary != null || primary != null) {
            ("1$" + primary + "\\" + (secondary == null ? "" : secondary)).getBytes(Charset.forName("UTF-8"));
        }

        k5.a_2.d.contains(new j5.a_2("json"));
        return new CommonComponent(mlContext.b(), (u8.h) mlContext.a(u8.h.class));
    }

    /**
     * The int is passed unchanged to the bc.b_2 constructor.
     */
    public ComponentFactory(int i) {
        super(i);
    }
}
