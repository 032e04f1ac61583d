/*
 * Reports a navigation menu to accessibility services as a one-column list whose row count leaves
 * out separator entries.
 */
package navigation.menu;

import app.dispatch.t2_2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import navigation.menu.f_2;
import navigation.menu.m_2;

public final class NavigationCollectionAccessibilityDelegate extends t2_2 {
	public final m_2 owner;

	public NavigationCollectionAccessibilityDelegate(m_2 owner, ma.c_2 listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	public final void d(View host, t0.f_2 info) {
		lb.j_2.e(host, "host");
		super.d(host, info);
		f_2 menuView = this.owner.m;
		lb.j_2.b(menuView);
		m_2 menuBuilder = menuView.o;
		f_2 menuView2 = menuBuilder.m;
		lb.j_2.b(menuView2);
		// The entry count comes from menuView2.n, while each view type is read through
		// menuBuilder.m on every pass.
		int size = menuView2.n.size();
		int rowCount = 0;
		// Separator items (view type 2) are not counted as rows
		for (int i = 0; i < size; i++) {
			f_2 currentMenuView = menuBuilder.m;
			lb.j_2.b(currentMenuView);
			if (currentMenuView.c(i) != 2) {
				rowCount++;
			}
		}
		// Example: 5 entries of which 2 are separators give rowCount 3, reported as 3 rows by 1
		// column, not hierarchical.
		AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 1, false);
		info.a.setCollectionInfo(collectionInfo);
	}
}
