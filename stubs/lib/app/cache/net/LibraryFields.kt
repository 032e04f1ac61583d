// Stand-in for appcompat Toolbar / ActionMenuView and Material NavigationBarView fields that the libraries keep
// package-private or private (CacheHelper reads them): called members only, each reading the library's own field.
package app.cache.net

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import com.google.android.material.navigation.NavigationBarView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A field name the library lacks throws NoSuchFieldException here. A null read through menuView's
 * non-null cast also throws, though Toolbar leaves mMenuView null until it is needed.
 */
private fun Any.libraryField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** ActionMenuView.mOnMenuItemClickListener */
val ActionMenuView.onMenuItemClickListener: ActionMenuView.OnMenuItemClickListener?
    get() = libraryField(ActionMenuView::class.java, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?

/** ActionMenuView.mMenuBuilderCallback */
val ActionMenuView.menuBuilderCallback: MenuBuilder.Callback?
    get() = libraryField(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/**
 * ActionMenuView.mPresenter, a package-private class: while it is set, the view itself stands for it, since
 * ActionMenuView.isOverflowMenuShowing() asks the presenter.
 */
val ActionMenuView.presenter: ActionMenuView?
    get() = if (libraryField(ActionMenuView::class.java, "mPresenter") != null) this else null

/** Toolbar.mMenuHostHelper */
val Toolbar.menuHostHelper: MenuHostHelper
    get() = libraryField(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

/** MenuHostHelper.mMenuProviders */
@Suppress("UNCHECKED_CAST")
val MenuHostHelper.providers: CopyOnWriteArrayList<MenuProvider>
    get() = libraryField(MenuHostHelper::class.java, "mMenuProviders") as CopyOnWriteArrayList<MenuProvider>

/** Toolbar.mOnMenuItemClickListener */
val Toolbar.onMenuItemClickListener: Toolbar.OnMenuItemClickListener?
    get() = libraryField(Toolbar::class.java, "mOnMenuItemClickListener") as Toolbar.OnMenuItemClickListener?

/** Toolbar.mMenuView */
val Toolbar.menuView: ActionMenuView
    get() = libraryField(Toolbar::class.java, "mMenuView") as ActionMenuView

/** Toolbar.mMenuBuilderCallback */
val Toolbar.menuBuilderCallback: MenuBuilder.Callback?
    get() = libraryField(Toolbar::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** NavigationBarView.selectedListener */
val NavigationBarView.selectedListener: NavigationBarView.OnItemSelectedListener?
    get() = libraryField(NavigationBarView::class.java, "selectedListener") as NavigationBarView.OnItemSelectedListener?
