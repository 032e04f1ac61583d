/*
 * Header row holder that keeps only the presenter, which also goes to r2_2.
 */
package navigation.menu;

import app.dispatch.r2_2;

import navigation.menu.f_2;

import ma.b_2;

public final class NavigationHeaderHolder extends r2_2 {
	public final b_2 presenter;

	public NavigationHeaderHolder(f_2 menu, b_2 presenter) {
		super(presenter);
		this.presenter = presenter;
	}
}
