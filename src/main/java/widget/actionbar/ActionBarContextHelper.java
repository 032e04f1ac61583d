/*
 * Callback object whose view target depends on the constructor used. a() passes mode to
 * ActionBarContextView.b unless suspended, b() suspends it, and c() calls ActionBarContextView.a
 * and resumes.
 */
package widget.actionbar;

import androidx.appcompat.widget.ActionBarContextView;

import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

import types.z_2;

import s0.s0_2;

public final class ActionBarContextHelper implements s0_2 {
	/**
	 * a() and c() cast this to ActionBarContextView, so they work only on an object built with the
	 * first constructor.
	 */
	public final Object view;
	public boolean suspended;
	public int mode;

	public ActionBarContextHelper(ActionBarContextView actionBarContextView) {
		this.view = actionBarContextView;
		suspended = false;
	}

	@Override
	public void a() {
		if (suspended)
			return;
		((ActionBarContextView) this.view).n = null;
		ActionBarContextView.b((ActionBarContextView) this.view, mode);
	}

	@Override
	public void b() {
		suspended = true;
	}

	@Override
	public void c() {
		ActionBarContextView.a((ActionBarContextView) this.view);
		suspended = false;
	}

	public ActionBarContextHelper(z_2 model, int mode, boolean suspended) {
		this.view = model;
		this.mode = mode;
	    this.suspended = suspended;
	}



	/**
	 * The mode is fixed at 0 and the object starts not suspended.
	 */
	public ActionBarContextHelper(ScrollAwareFloatingActionButton view) {
		this.view = view;
		this.suspended = false;
		this.mode = 0;
	}
}
