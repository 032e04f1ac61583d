/*
 * One Function1 implementation that picks its behavior from the kind code given at construction
 * and casts its two captured objects to the types that code expects. Kind 0 removes a runnable
 * from a handler, 1 compares a selectable item with a reference's element, 2 reacts to a drawer
 * state change, 3 delegates to a title view holder, and 4 checks an app info value. Any other code
 * runs a query on the url table through the SQLite connection passed in. Pairing a kind with
 * objects of the wrong types fails with ClassCastException inside invoke.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.picker.features.composable.title.ComposableTitleViewHolder;
import androidx.picker.loader.select.SelectableItem;

import apps.AppInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import androidx.room.util.SQLiteStatementUtil;

import details.AppDetails;

import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;

import kotlinx.coroutines.CoroutineScopeKt;


import urldata.URLDb;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import app.datastore.SuspendLambdaTask;

import menu.MenuHolder;
import menu.MenuItemHolder;

import navigation.NavigationHolder;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import drawer.DrawerStateObserver;
import drawer.DrawerListener;
import drawer.DrawerState;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import titles.TitleState;

import kotlin.Unit;

public final class TaskRunner
implements Function1 {
  /**
   * Selects the branch of invoke; every value other than 0 to 4 takes the query branch.
   */
  public final int kind;

  /**
   * First captured object, whose type depends on kind: the handler holder for kind 0, or the value
   * bound to shortURLProvider in the query branch.
   */
  public final Object first;

  /**
   * Second captured object, cast by kind like first; in the query branch it is the value matched
   * against longURL.
   */
  public final Object second;

  public TaskRunner(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Returns Unit for kinds 0, 2 and 4, a Boolean for kind 1, whatever the title holder returns for
   * kind 3, and a list of URLDb rows otherwise. The obj argument is cast per kind, so callers must
   * pass the matching type.
   */
  @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0 -> {
                // Kind 0 removes the Runnable in second from the handler of first, the same step
                // RemovableCallback.dispose performs.
                Runnable task = (Runnable) second;

                ((HandlerHolder)first).handler.removeCallbacks(task);
                return unit;
            }
            case 1 -> {
                SelectableItem item = (SelectableItem) first;
                Ref.ObjectRef wrapper = (Ref.ObjectRef) second;
                ((Boolean) obj).booleanValue();
                // True when the item differs from the reference's current element, compared with
                // null-safe equality, so a match yields false.
                return !Intrinsics.areEqual(item, wrapper.element);
            }
            case 2 -> {
                DrawerStateObserver observer = (DrawerStateObserver) first;
                DrawerListener listener = (DrawerListener) second;
                DrawerState state = (DrawerState) obj;
                // A null state throws here, before the observer is touched.
                Intrinsics.checkNotNullParameter(state, "it");
                // The observer is updated for every non-null state, even when listener is null and
                // the rest is skipped.
                observer.update();
                if (listener != null) {
                    // A non-null listener must be a NavigationHolder, or this cast throws.
                    DrawerNavigationView view = ((NavigationHolder) listener).view;
                    MenuHolder menu = view.menuView;
                    // Ordinal 0 cancels any offset job and sets the menu item offset to 1. Ordinal
                    // 1 does the same but sets the offset to 0. Ordinals 2 and 3 start a job. Any
                    // other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Start the job only when none is running
                            Job job = view.offsetJob;
                            if (job == null || !job.isActive()) {
                                // The job runs in a new scope on the main dispatcher and is stored
                                // in view.offsetJob, so a later state with ordinal 0 or 1 can
                                // cancel it.
                                view.offsetJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendLambdaTask(view, null, 15));
                            }
                        } else {
                            Job job = view.offsetJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            MenuItemHolder menuItem = menu.item;
                            // menu.item must be set here; a null item throws before any offset is
                            // written.
                            Intrinsics.checkNotNull(menuItem);
                            menuItem.setOffset(0.0F);
                        }
                    } else {
                        Job job = view.offsetJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        MenuItemHolder menuItem = menu.item;
                        Intrinsics.checkNotNull(menuItem);
                        menuItem.setOffset(1.0F);
                    }
                }
                return unit;
            }
            case 3 -> {
                // Kind 3 passes the title state, the holder and the Boolean argument to the
                // holder's static e method and returns its result.
                return ComposableTitleViewHolder.e((TitleState) first, (ComposableTitleViewHolder) second, (Boolean) obj);
            }
            case 4 -> {
                AppDetails details = (AppDetails)first;
                AppInfo appInfo = (AppInfo)second;
                ((Boolean)obj).booleanValue();
                // Kind 4 checks appInfo for null only when details.info is set; a null appInfo
                // then throws, otherwise Unit is returned.
                if (details.info != null) {
                    Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                }

                return unit;
            }
            default -> {
                String str = (String)first;
                String str2 = (String)second;
                // In the query branch, obj must be the SQLite connection; first and second are
                // bound to shortURLProvider and longURL, in that order.
                SQLiteConnection _connection = (SQLiteConnection)obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");

                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM url WHERE shortURLProvider = ? AND longURL = ?");

                ArrayList<URLDb> rows;
                try {
                    _stmt.bindText(1, str);
                    _stmt.bindText(2, str2);
                    // Column positions are looked up by name once, before stepping, so every row
                    // reads by index whatever the column order in the table.
                    int _columnIndexOfShortURL = SQLiteStatementUtil.getColumnIndex(_stmt, "shortURL");
                    int _columnIndexOfLongURL = SQLiteStatementUtil.getColumnIndex(_stmt, "longURL");
                    int _columnIndexOfShortURLProvider = SQLiteStatementUtil.getColumnIndex(_stmt, "shortURLProvider");
                    int _columnIndexOfQr = SQLiteStatementUtil.getColumnIndex(_stmt, "qr");
                    int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndex(_stmt, "favorite");
                    int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
                    int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
                    int _columnIndexOfAdded = SQLiteStatementUtil.getColumnIndex(_stmt, "added");
                    ArrayList<URLDb> _result = new ArrayList();

                    // Each step yields one row; a query with no match returns an empty list.
                    while (_stmt.step()) {
                        String _tmpShortURL = _stmt.getText(_columnIndexOfShortURL);

                        String _tmpLongURL = _stmt.getText(_columnIndexOfLongURL);

                        String _tmpShortURLProvider = _stmt.getText(_columnIndexOfShortURLProvider);

                        // The qr blob is decoded into a Bitmap. A null blob, or bytes that
                        // BitmapFactory cannot decode, throw here and abort the whole query.
                        byte[] _tmpQr = _stmt.getBlob(_columnIndexOfQr);
                        Intrinsics.checkNotNullParameter(_tmpQr, "byteArray");
                        Bitmap _tmp = BitmapFactory.decodeByteArray(_tmpQr, 0, _tmpQr.length);
                        Intrinsics.checkNotNullExpressionValue(_tmp, "decodeByteArray(...)");
                        // favorite is stored as an integer, and any non-zero value reads as true,
                        // e.g. 1 or -1.
                        boolean _tmp_ = ((int)_stmt.getLong(_columnIndexOfFavorite)) != 0;

                        String _tmpTitle = _stmt.getText(_columnIndexOfTitle);

                        String _tmpDescription = _stmt.getText(_columnIndexOfDescription);

                        String _tmp2 = _stmt.getText(_columnIndexOfAdded);

                        ZonedDateTime _tmpx = null;

                        try {
                            // A parse failure prints its stack trace, leaves the value null, and
                            // then becomes the IllegalStateException below, so one bad row fails
                            // the whole call.
                            _tmpx = ZonedDateTime.parse(_tmp2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (_tmpx == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }

                        _result.add(new URLDb(_tmpShortURL, _tmpLongURL, _tmpShortURLProvider, _tmp, _tmp_, _tmpTitle, _tmpDescription, _tmpx));
                    }

                    rows = _result;
                } finally {
                    // Closing in finally releases the statement whether the rows are read or an
                    // exception escapes.
                    _stmt.close();
                }

                return rows;
            }
        }
    }
  }
