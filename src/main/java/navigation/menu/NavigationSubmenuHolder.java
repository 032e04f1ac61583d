/*
 * Holds the menu and presenter for a submenu row; the presenter also goes to the r2_2 constructor.
 */
package navigation.menu;

import app.dispatch.r2_2;

import navigation.menu.f_2;

import ma.b_2;

public final class NavigationSubmenuHolder extends r2_2 {
	public final f_2 menu;
	public final b_2 presenter;

	public NavigationSubmenuHolder(f_2 menu, b_2 presenter) {
		super(presenter);
		this.menu = menu;
		this.presenter = presenter;
	}
}
