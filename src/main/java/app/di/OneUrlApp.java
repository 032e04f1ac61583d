package app.di;

import app.datastore.m0;

import android.app.Application;

import ee.d0_2;
import ee.j1_2;
import ee.w_2;

import lb.q_2;
import lb.x_2;

import rb.u_2;

public final class OneUrlApp extends Application {

    public static final u_2[] $$delegatedProperties;
    public static final OneUrlApp instance;

    public static final c1.b_2 userSettingsStore;

    static {
        q_2 propertyReference1Impl = new q_2(lb.b_2.i, OneUrlApp.class, "userSettingsStore", "getUserSettingsStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        $$delegatedProperties = new u_2[]{x_2.a.g(propertyReference1Impl)};
        instance = new OneUrlApp();

        m0 factory = new m0(6);

        le.e_2 dispatcher = d0_2.a;
        le.d_2 scope = le.d_2.k;
        j1_2 job = w_2.c();

        je.c_2 scope2 = w_2.b(l6.q_2.X(scope, job));
        userSettingsStore = new c1.b_2(factory, scope2);
    }

}
