/*
 * A single one-argument Kotlin function whose behaviour is chosen by classId, with target holding
 * the object that the chosen branch works on and the argument carrying the incoming value. The
 * branches cover several jobs: cleaning up a store when it completes, caching view data for the
 * app picker, enforcing selection limits, pushing values into flows and views, matching menu
 * entries, unlocking a mutex, recording an opened database, reacting to update availability and
 * running a batched SQL update of URL rows. Each caller must pair a classId with a target of the
 * expected type, because most branches cast target and the argument without checking, and a
 * mismatched pair fails with ClassCastException. Branches with nothing to give back return
 * Unit.INSTANCE.
 */
package app.datastore;

import android.util.Log;
import android.view.View;

import androidx.picker.controller.strategy.AllSelectStrategy;
import androidx.picker.features.composable.left.ComposableCheckBoxViewHolder;
import androidx.picker.features.composable.left.ComposableRadioButtonViewHolder;
import androidx.picker.features.composable.title.ComposableTitleViewHolder;
import androidx.picker.features.composable.widget.ComposableAllAppSwitchViewHolder;
import androidx.picker.features.composable.widget.ComposableSwitchViewHolder;
import androidx.picker.loader.select.AllAppsSelectableItem;
import androidx.picker.loader.select.AppDataSelectableItem;
import androidx.picker.loader.select.SelectableItem;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerViewMembers;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.datastore.core.Final;
import androidx.datastore.core.StorageConnection;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.view.SubMenu;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import urldata.UrlDao;
import urldata.URLDb;
import urlupdate.EntityUpdateBinder;

import de.lemke.oneurl.ui.MainActivity;
import de.lemke.oneurl.ui.URLActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;

import de.lemke.oneurl.databinding.ActivityUrlBinding;

// classId selects which captured callback runs
public final class StoreCallbackHandler implements Function1 {
    /**
     * Ids 0 through 25 have explicit cases. Any other value, including a negative one, falls to
     * the default branch, which treats target as an AllSelectStrategy.
     */
    public final int classId;
    /**
     * The captured object that the chosen branch acts on; its required type depends on classId.
     */
    public final Object target;

    public StoreCallbackHandler(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        // Shared result for the boolean branches 2 and 15. It starts false, so those branches only
        // need to set it when the check succeeds.
        boolean matched = false;
        // Both locals stay null unless an instanceof check in branch 15 or branch 1 assigns them,
        // and the later null tests depend on that.
        drawer.MenuAdapterTextEntry menuEntry = null;
        AppDataSelectableItem appDataSelectableItem = null;
        switch (classId) {
            // Completion handler for a store. A failure is recorded as a Final state, and the
            // storage connection is then closed whether or not there was a failure.
            case 0:
                {
                    DataStoreEditor dataStore = (DataStoreEditor) this.target;
                    Throwable th = (Throwable) obj;
                    // A null Throwable means normal completion, so the state is left as it is;
                    // only a failure puts Final into the state.
                    if (th != null) {
                        dataStore.state.tryUpdate(new Final(th));
                    }
                    // Checking isInitialized first means the lazy connection is never created just
                    // so that it can be closed.
                    if (dataStore.connection.isInitialized()) {
                        ((StorageConnection) dataStore.connection.getValue()).close();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    seslpicker.ViewDataCache viewDataCache = (seslpicker.ViewDataCache) this.target;
                    seslpicker.AppInfoData appInfo = (seslpicker.AppInfoData) obj;
                    Intrinsics.checkNotNullParameter(appInfo, "appInfoData");
                    // The cache is keyed by appInfo.getKey(). Every path through this branch ends
                    // by storing the resulting view data under that key, replacing any earlier
                    // entry.
                    LinkedHashMap cache = viewDataCache.cache;
                    seslpicker.AppInfoViewData viewData = (seslpicker.AppInfoViewData) cache.get(appInfo.getKey());
                    // For a cached entry with different data, the new info inherits a missing icon
                    // or label from the old info. The selectable item, the observable and the view
                    // state are then updated, and a new AppInfoViewData is built that reuses the
                    // old view state and remaining fields. Equal info keeps the cached entry
                    // unchanged.
                    if (viewData != null) {
                        seslpicker.AppInfoData previousInfo = viewData.appInfo;
                        if (!Intrinsics.areEqual(previousInfo, appInfo)) {
                            if (appInfo.getIcon() == null) {
                                appInfo.setIcon(previousInfo.getIcon());
                            }
                            if (appInfo.getLabel() == null) {
                                appInfo.setLabel(previousInfo.getLabel());
                            }
                            SelectableItem selectableItem = viewData.selectableItem;
                            if (selectableItem instanceof AppDataSelectableItem) {
                                appDataSelectableItem = (AppDataSelectableItem) selectableItem;
                            }
                            if (appDataSelectableItem != null) {
                                appDataSelectableItem.updateBase(appInfo);
                            }
                            viewData.observable.update(appInfo);
                            seslpicker.ViewState viewState = viewData.viewState;
                            viewState.info.appInfo = appInfo;
                            viewData = new seslpicker.AppInfoViewData(appInfo, viewState, viewData.selectableItem, viewData.d, viewData.e);
                        }
                    } else {
                        // No entry is cached yet, so new view data is built using the owner's
                        // context.
                        viewData = seslpicker.ViewDataFactory.createAppInfoViewData(viewDataCache.owner.context, appInfo);
                    }
                    cache.put(appInfo.getKey(), viewData);
                    // Returns the same instance that the cache now holds for this key.
                    return viewData;
                }
            case 2:
                {
                    seslpicker.LimitedSelectStrategy strategy = (seslpicker.LimitedSelectStrategy) this.target;
                    // Selecting is allowed only while fewer than strategy.limit items are selected;
                    // deselecting is always allowed.
                    if ((Boolean) obj) {
                        HashSet selectedSet = strategy.selectedSet;
                        // selectedSet must be assigned before this callback runs; if it is not,
                        // the branch throws instead of allowing the selection.
                        if (selectedSet == null) {
                            throw new UninitializedPropertyAccessException("selectedSet");
                        }
                        // Example: with limit 3 and two items selected, 2 < 3 allows one more
                        // selection. With three selected, the check fails and false is returned.
                        if (selectedSet.size() < strategy.limit) {
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                    return matched;
                }
            case 3:
                {
                    MainActivity mainActivity = (MainActivity) this.target;
                    selection.AllSelectorState item = (selection.AllSelectorState) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    // Publishes the received all-selector state to the activity's flow, replacing
                    // the previous value that collectors will see.
                    MutableStateFlow flow = mainActivity.stateFlow;
                    flow.setValue(item);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    URLActivity urlActivity = (URLActivity) this.target;
                    Integer num = (Integer) obj;
                    // A non-null count shows the visits divider and layout and writes the count as
                    // text. A null count hides both with GONE, so they take up no layout space.
                    if (num != null) {
                        ActivityUrlBinding binding = urlActivity.binding;
                        // binding must be set before this callback runs; every read of it throws
                        // if it is still null.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = binding.urlVisitsDivider;
                        Intrinsics.checkNotNullExpressionValue(view, "urlVisitsDivider");
                        view.setVisibility(View.VISIBLE);
                        ActivityUrlBinding binding2 = urlActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view2 = binding2.urlVisitsLayout;
                        Intrinsics.checkNotNullExpressionValue(view2, "urlVisitsLayout");
                        view2.setVisibility(View.VISIBLE);
                        ActivityUrlBinding binding3 = urlActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.urlVisitsText.setText(String.valueOf(num.intValue()));
                    } else {
                        ActivityUrlBinding binding4 = urlActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view3 = binding4.urlVisitsDivider;
                        Intrinsics.checkNotNullExpressionValue(view3, "urlVisitsDivider");
                        view3.setVisibility(View.GONE);
                        ActivityUrlBinding binding5 = urlActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view4 = binding5.urlVisitsLayout;
                        Intrinsics.checkNotNullExpressionValue(view4, "urlVisitsLayout");
                        view4.setVisibility(View.GONE);
                    }
                    // Whether or not a count arrived, the action button is then re-enabled and
                    // made fully opaque.
                    ActivityUrlBinding binding6 = urlActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.actionButton.setEnabled(true);
                    ActivityUrlBinding binding7 = urlActivity.binding;
                    if (binding7 != null) {
                        binding7.actionButton.setAlpha(1.0f);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                {
                    // The argument is only checked for null; the branch returns whatever the
                    // stored function returns.
                    Function0 function = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return function.invoke();
                }
            case 6:
                // The float argument is truncated toward zero by the int cast before being passed
                // along, so 12.9f becomes 12.
                SeslRecyclerViewMembers.I0((RecyclerView) this.target, (int) ((Float) obj).floatValue());
                return Unit.INSTANCE;
            case 7:
                {
                    fa.t_2 listener = (fa.t_2) this.target;
                    Intrinsics.checkNotNullParameter(obj, "it");
                    // The argument is only checked for null and is not passed to the listener.
                    listener.u();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ToolbarLayout toolbarLayout = (ToolbarLayout) this.target;
                    View clickedView = (View) obj;
                    Intrinsics.checkNotNullParameter(clickedView, "it");
                    // Hides the view held in V if there is one and clears i0. It then hides a0,
                    // which must be non-null or checkNotNull throws.
                    View view5 = toolbarLayout.V;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                    toolbarLayout.i0 = false;
                    View view6 = toolbarLayout.a0;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(View.GONE);
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
            case 9:
                // Branches 9, 10, 12, 13 and 14 pass the target and the argument to static helpers
                // on the view holder classes and return whatever those helpers return.
                return ComposableCheckBoxViewHolder.d((ComposableCheckBoxViewHolder) this.target, (Boolean) obj);
            case 10:
                return ComposableRadioButtonViewHolder.c((ComposableRadioButtonViewHolder) this.target, (Boolean) obj);
            case 11:
                {
                    back.BackHandler backHandler = (back.BackHandler) this.target;
                    Intrinsics.checkNotNullParameter(obj, "$this$addCallback");
                    // The argument is only checked for null; each call runs the back handler's
                    // stored action once.
                    backHandler.action.run();
                    return Unit.INSTANCE;
                }
            case 12:
                return ComposableTitleViewHolder.a((ComposableTitleViewHolder) this.target, (String) obj);
            case 13:
                return ComposableAllAppSwitchViewHolder.f((ComposableAllAppSwitchViewHolder) this.target, (Boolean) obj);
            case 14:
                return ComposableSwitchViewHolder.c((ComposableSwitchViewHolder) this.target, (Boolean) obj);
            case 15:
                {
                    MenuItemImpl menu = (MenuItemImpl) this.target;
                    drawer.MenuAdapterEntry entry = (drawer.MenuAdapterEntry) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Only text entries can match; any other entry gives false.
                    if (entry instanceof drawer.MenuAdapterTextEntry) {
                        menuEntry = (drawer.MenuAdapterTextEntry) entry;
                    }
                    if (menuEntry != null) {
                        MenuItemImpl menuItem = menuEntry.menuItem;
                        // A text entry without a menu item also results in false.
                        if (menuItem != null) {
                            // getSubMenu must return non-null here or checkNotNull throws. The
                            // loop scans the submenu in order and stops at the first item equal to
                            // the entry's menu item.
                            SubMenu items = menu.getSubMenu();
                            Intrinsics.checkNotNull(items);
                            int size = items.size();
                            for (int index = 0; index < size; index++) {
                                if (Intrinsics.areEqual(items.getItem(index), menuItem)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    }
                    return matched;
                }
            case 16:
                ((Mutex) this.target).unlock(null);
                return Unit.INSTANCE;
            case 17:
                {
                    room.RoomConnectionManagerState connectionManager = (room.RoomConnectionManagerState) this.target;
                    SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(db, "db");
                    // Keeps the opened database on the connection manager for later use.
                    connectionManager.supportDatabase = db;
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Function0 updateAction = (Function0) this.target;
                    // The stored action takes no argument; the update info is consulted only for
                    // its availability code.
                    int availability = ((AppUpdateInfo) obj).updateAvailability();
                    // Every other availability is only logged; only an available update runs the
                    // stored action.
                    if (availability == UpdateAvailability.UNKNOWN) {
                        Log.d("AppUpdateManagerUtils", "Update availability unknown");
                    } else if (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                        Log.d("AppUpdateManagerUtils", "No update available");
                    } else if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                        updateAction.invoke();
                    } else if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        Log.d("AppUpdateManagerUtils", "Update in progress");
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    b.f_2 taskListener = (b.f_2) this.target;
                    Intrinsics.checkNotNullParameter(obj, "task");
                    // The task argument is only checked for null and is not passed to the
                    // listener.
                    taskListener.a();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    AllAppsSelectableItem allAppsSelectableItem = (AllAppsSelectableItem) this.target;
                    ((Boolean) obj).booleanValue();
                    // The status update runs for true and false alike; a null argument fails when
                    // it is unboxed.
                    allAppsSelectableItem.updateAllAppsStatus.a();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ScrollAwareFloatingActionButton scrollAwareFloatingActionButton = (ScrollAwareFloatingActionButton) this.target;
                    float floatValue = (Float) obj;
                    // Negating the value moves the button opposite to the offset, so 40f shifts it
                    // up by 40 pixels.
                    scrollAwareFloatingActionButton.setTranslationY(-floatValue);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    seslpicker.CheckBoxViewHolder checkableHolder = (seslpicker.CheckBoxViewHolder) this.target;
                    boolean booleanValue = (Boolean) obj;
                    // Copies the received Boolean onto the check box; a null argument throws
                    // NullPointerException when it is unboxed.
                    checkableHolder.checkBox.setChecked(booleanValue);
                    return Unit.INSTANCE;
                }
            case 23:
                ((seslpicker.PickerViewHolder) this.target).t(!Intrinsics.areEqual((Boolean) obj, Boolean.TRUE));
                return Unit.INSTANCE;
            case 24:
                {
                    ArrayList urls = (ArrayList) this.target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The WHERE clause finds each row by its shortURL. OR ABORT makes a constraint
                    // violation fail that statement and back out its changes.
                    SQLiteStatement statement = connection.prepare("UPDATE OR ABORT `url` SET `shortURL` = ?,`longURL` = ?,`shortURLProvider` = ?,`qr` = ?,`favorite` = ?,`title` = ?,`description` = ?,`added` = ? WHERE `shortURL` = ?");
                    try {
                        // One prepared statement is reused for every row. Each non-null URLDb is
                        // bound, stepped and then reset so the next bind starts clean; null list
                        // entries are skipped.
                        for (Object url : urls) {
                            if (url != null) {
                                EntityUpdateBinder.bind(statement, (URLDb) url);
                                statement.step();
                                statement.reset();
                                SQLiteConnectionUtil.getTotalChangedRows(connection);
                            }
                        }
                    } catch (Throwable th) {
                        // On failure, the statement is closed with the error attached through
                        // closeFinally and the error is rethrown, so the statement does not stay
                        // open.
                        try {
                            throw th;
                        } finally {
                            AutoCloseableKt.closeFinally(statement, th);
                        }
                    }
                    // On normal completion, the statement is closed with no pending error.
                    AutoCloseableKt.closeFinally(statement, null);
                    return Unit.INSTANCE;
                }
            case 25:
                // When an element is the collection itself, it is written as "(this Collection)"
                // so that the collection's text is not built from itself.
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
            default:
                // Every id without a listed case ends up here, with the target cast to
                // AllSelectStrategy and the argument cast to List.
                return AllSelectStrategy.e((AllSelectStrategy) this.target, (List) obj);
        }
    }

    /**
     * Stores only classId and target, exactly like the two-argument constructor.
     */
    public StoreCallbackHandler(int classId, Object target, Object extra) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Fixes classId at 24, the batched URL update branch, and keeps the list of URLs as the
     * target.
     */
    public StoreCallbackHandler(UrlDao dao, ArrayList urls) {
        this.classId = 24;
        this.target = urls;
    }
}
