/*
 * Attaches a saved-state registry to its owner's lifecycle exactly once, and only while the
 * owner's reported state is INITIALIZED. attach checks both conditions before calling the
 * registry, then registers an observer built around this controller.
 */
package app.savedstate;

import app.datastore.n0_2;

import android.os.Bundle;

import androidx.lifecycle.r_2;
import androidx.lifecycle.x_2;

import b.h;

import java.util.LinkedHashMap;

import s3.d_2;

public final class SavedStateController {
    public final d_2 owner;
    public final n0_2 registry;
    public boolean attached;
    public boolean allowRestore;
    public boolean restored;
    public Bundle savedStateBundle;
    public final LinkedHashMap providers;
    public final v8.a_2 components;

    public SavedStateController(d_2 owner, n0_2 registry) {
        this.owner = owner;
        this.registry = registry;
        this.components = new v8.a_2();
        this.providers = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void attach() {
        x_2 lifecycle = this.owner;
        // Calling attach after the owner has moved past INITIALIZED throws here.
        if (lifecycle.h().d != r_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.registry.a();
        lifecycle.h().a(new h(2, this));
        // Set last, so if any earlier step throws, attached stays false.
        this.attached = true;
    }
}
