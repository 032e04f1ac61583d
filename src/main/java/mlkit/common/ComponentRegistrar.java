/*
 * Gathers several single-method callbacks in one class: summary text for an edit-text preference,
 * a container callback that builds CommonComponent through a lazily created ComponentFactory, a
 * wall-clock source and an executor supplier. The static fields hold shared instances;
 * CommonComponent creates instance on first construction.
 */
package mlkit.common;

import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import de.lemke.oneurl.R;

import java.util.concurrent.Executors;

import k8.t_2;
import mlkit.common.m_2;
import mlkit.common.q_2;

public final class ComponentRegistrar implements o5.b_2, k8.d_2, u5.a_2, w2.o_2 {
	public static ComponentRegistrar instance;
	public static ComponentRegistrar analyticsInstance;
	public static ComponentRegistrar configInstance;


	@Override
	public CharSequence a(Preference preference) {
		// Shows the not_set string when k0 is null or empty, otherwise k0 itself.
		EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.k0)
                ? editTextPreference.q.getString(R.string.not_set)
                : editTextPreference.k0;
	}

	@Override
	public Object d(t_2 container) {
		u8.f_2 mlContext = (u8.f_2) container.n(u8.f_2.class);
		synchronized (q_2.class) {
			// Bit 1 stands for enableFirelog and bit 2 for firelogEventType; flags is 1|2 = 3, so
			// both are present and no exception is raised.
			byte flags = (byte) ((byte) 1 | 2);
			if (flags != 3) {
				StringBuilder sb = new StringBuilder();
				if ((flags & 1) == 0) {
					sb.append(" enableFirelog");
				}
				if ((flags & 2) == 0) {
					sb.append(" firelogEventType");
				}
				throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
			}

			m_2 options = new m_2();
			// Re-locking q_2.class is allowed because Java monitors are reentrant; q_2.i is
			// created once and reused on later calls.
			synchronized (q_2.class) {
				if (q_2.i == null) {
					q_2.i = new ComponentFactory(6);
				}
				CommonComponent component = (CommonComponent) q_2.i.M0(options);
			}
		}
		// A new s8.a_2 is returned on each call.
		return new s8.a_2();
	}

	@Override
	public long e() {
		// Wall-clock time, which can jump when the system clock is changed.
		return System.currentTimeMillis();
	}

	@Override
	public Object get() {
		// Each call creates a new single-thread executor; nothing here shuts it down.
		return new m5.g_2(Executors.newSingleThreadExecutor());
	}


}
