/*
 * Describes a menu entry to accessibility services. It passes the non-separator item count, three
 * fixed values of 1, the selectable flag and the host's selected state to o5.c_2.a, and sets the
 * result on info.
 */
package navigation.menu;

import android.view.View;

import navigation.menu.f_2;

public final class NavigationSeparatorAccessibilityDelegate extends s0.b_2 {
	public final f_2 menu;
	public final int itemCount;
	public final boolean selectable;

	public NavigationSeparatorAccessibilityDelegate(f_2 menu, int itemCount, boolean selectable) {
		super();
		this.menu = menu;
		this.itemCount = itemCount;
		this.selectable = selectable;
	}

	@Override
	public final void d(View host, t0.f_2 info) {
		lb.j_2.e(host, "host");
		a.onInitializeAccessibilityNodeInfo(host, info.a);
		int itemCount = this.itemCount;
		// Starts from itemCount and subtracts one for each separator; example: itemCount 4 with
		// one type-2 entry gives 3.
		int accessibleItemCount = itemCount;
		// Separator items (view type 2) are not counted
		for (int i = 0; i < itemCount; ++i) {
			f_2 menuView = this.menu.o.m;
			lb.j_2.b(menuView);
			int itemViewType = menuView.c(i);
			if (itemViewType == 2) {
				--accessibleItemCount;
			}
		}
		info.m(o5.c_2.a(accessibleItemCount, 1, 1, 1, this.selectable, host.isSelected()));
	}
}
