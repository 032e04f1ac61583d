/*
 * Turns lists of app picker data into ViewData rows: group headers, app items and category items,
 * where each app or category also gets a selectable item tied to the repository's
 * SelectableItemRegistry. Helper objects are created lazily through AppListSourceFactory and
 * SortTaskFactory, and they call back into the static builders here through AppListMapper.
 * transformToViewData$picker_app_release is the main entry, and it stores the caller's comparator
 * in _comparator only for the length of the call. Labels missing from the data are resolved
 * through PackageManager and kept in a label cache.
 */
package app.viewdata;

import app.datastore.AppListSourceKey;
import app.datastore.SuspendLambdaDispatcher;

import app.store.AppInfoStore;
import app.store.AppListSorter;
import app.store.AppListSource;

import app.picker.AppPickerContext;
import app.picker.SortTaskFactory;

import app.loaders.LoaderPair;

import app.common.LazyFactory;

import app.data.AppInfoData;
import app.data.AppInfoKey;
import app.data.AppInfoBase;

import appdata.CategoryAppData;
import appdata.GroupAppData;

import app.info.AppInfoCache;
import app.info.AppInfoFlow;
import app.info.AppInfoLoader;

import app.viewitems.ViewData;
import app.viewitems.AppInfoViewData;
import app.viewitems.CategoryViewData;
import app.viewitems.GroupViewData;
import app.viewitems.AppInfoViewDataMapper;

import app.selection.SelectableItemRegistry;
import app.selection.CategoryItemCallback;

import app.tasks.TaskRunner;

import androidx.picker.loader.select.AllAppsSelectableItem;
import androidx.picker.loader.select.AppDataSelectableItem;
import androidx.picker.loader.select.CategorySelectableItem;
import androidx.picker.loader.select.SelectableItem;

import androidx.picker3.widget.q_2;

import app.logging.Logger;
import app.text.StringUtils;

import app.coroutines.CoroutineDispatchers;

import app.flow.UiFlow;
import app.flow.FlowOperators;

import app.streams.FlowSource;

import app.collections.IterableUtils;
import app.collections.ListUtils;
import app.collections.SortUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppViewDataTransformer {
   /**
    * This lazy AppInfoStore has a mapper that builds app items, and sortAppList prunes and
    * converts through it.
    */
   private final Lazy convertAppInfoDataTask$delegate;
   private final AppPickerContext appPickerContext;
   private final Lazy sortAppInfoViewDataTask$delegate;
   private final LoaderPair viewDataRepository;
   /**
    * This is the comparator for the transform in progress. It is null outside
    * transformToViewData$picker_app_release, and then sortAppList keeps input order.
    */
   private Comparator<ViewData> _comparator;
   private final Lazy parseAppData$delegate;

   public AppViewDataTransformer(AppPickerContext appPickerContext) {
      super();
      this.appPickerContext = appPickerContext;
      // The repository is resolved once here and shared by every builder through the transformer
      // instance.
      this.viewDataRepository = (LoaderPair) appPickerContext.viewDataRepositoryLazy.getValue();
      // NONE does no synchronization, so these lazies must be initialised and read from a single
      // thread.
      LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
      this.convertAppInfoDataTask$delegate = LazyFactory.lazy(lazyThreadSafetyMode, new AppListSourceFactory(this, 0));
      this.sortAppInfoViewDataTask$delegate = LazyFactory.lazy(lazyThreadSafetyMode, new SortTaskFactory(16));
      this.parseAppData$delegate = LazyFactory.lazy(lazyThreadSafetyMode, new AppListSourceFactory(this, 1));
   }

   /**
    * Builds a category row whose selectable item gathers the selectable items of the given app
    * rows, skipping rows that have none. The returned CategoryViewData starts with an empty child
    * list.
    */
   public static CategoryViewData createCategoryItem(AppViewDataTransformer transformer, CategoryAppData catAppData, List<AppInfoViewData> appInfoViewDataList) {
      Intrinsics.checkNotNullParameter(catAppData, "catAppData");
      Intrinsics.checkNotNullParameter(appInfoViewDataList, "appInfoViewDataList");
      LoaderPair viewDataRepository = transformer.viewDataRepository;
      viewDataRepository.getClass();

      ArrayList<SelectableItem> list = new ArrayList<>();

      for(AppInfoViewData viewData : appInfoViewDataList) {
         SelectableItem item = viewData.selectableItem;
         if (item != null) {
            list.add(item);
         }
      }

      SelectableItemRegistry registry = viewDataRepository.itemRegistry;
      registry.getClass();

      AppInfoKey key = catAppData.key;
      CategoryItemCallback callback = new CategoryItemCallback(registry, key);
      CategorySelectableItem item = new CategorySelectableItem(list, callback);
      // The registry keeps one category item per key, so an item already stored under this key is
      // replaced and disposed rather than left live beside the new one.
      CategorySelectableItem value = (CategorySelectableItem) registry.categoryItems.put(key, item);
      if (value != null) {
         value.dispose();
      }

      ArrayList<ViewData> arrayList = new ArrayList<>();
      return new CategoryViewData(catAppData, item, arrayList);
   }

   public static GroupViewData createGroupItem(AppViewDataTransformer transformer, GroupAppData groupAppData) {
      Intrinsics.checkNotNullParameter(groupAppData, "groupAppData");
      transformer.viewDataRepository.getClass();

      return new GroupViewData(groupAppData);
   }

   /**
    * Builds one app row from three parts: an AppInfoFlow that reads cached info for the key and
    * maps it with AppInfoViewDataMapper, an AppDataSelectableItem given a TaskRunner bound to the
    * registry and the item key, and a label.
    */
   public static AppInfoViewData createAppItem(AppViewDataTransformer transformer, AppInfoData appInfoData) {
      Intrinsics.checkNotNullParameter(appInfoData, "appInfoData");
      LoaderPair viewDataRepository = transformer.viewDataRepository;
      viewDataRepository.getClass();
      AppInfoKey appInfoKey = appInfoData.getKey();
      AppInfoViewDataMapper mapper = new AppInfoViewDataMapper(appInfoData, 1);
      AppInfoLoader infoLoader = viewDataRepository.appInfoLoader;
      infoLoader.getClass();

      Intrinsics.checkNotNullParameter(appInfoKey, "key");

      AppInfoCache cache = (AppInfoCache) ((Lazy) infoLoader.infoCache).getValue();
      cache.getClass();
      String stringLabel = null;
      SuspendLambdaDispatcher dispatcher = new SuspendLambdaDispatcher(cache, appInfoKey, null, 7);
      // flowOn moves the upstream cache lookup onto the IO dispatcher, while collection stays on
      // the collector's context.
      UiFlow flow = FlowOperators.flowOn(new FlowSource(dispatcher), CoroutineDispatchers.io);
      AppInfoFlow infoFlow = new AppInfoFlow(mapper, flow);
      SelectableItemRegistry registry = viewDataRepository.itemRegistry;
      registry.getClass();

      AppInfoKey itemKey = appInfoData.getKey();
      TaskRunner task = new TaskRunner(4, registry, itemKey);

      AppDataSelectableItem item = new AppDataSelectableItem(appInfoData, task);
      AppInfoViewData viewData = new AppInfoViewData(appInfoData, infoFlow, item, 1, null);
      String label = appInfoData.getLabel();
      // The label comes from the data first, then the label cache, then PackageManager. A
      // PackageManager result is cached even when it is the "Unknown" fallback, so a missing
      // package is looked up once per key.
      if (label == null) {
         Map labelMap = (Map)((Lazy)infoLoader.labelCache).getValue();
         Object cachedLabel = labelMap.get(appInfoKey);
         if (cachedLabel == null) {
            q_2 packageManagerHelper = infoLoader.packageManagerHelper;
            packageManagerHelper.getClass();
            int userId = appInfoKey.userId;
            String packageName = appInfoKey.packageName;
            String className = appInfoKey.activityName;
            boolean isEmptyClass = StringUtils.isBlank(className);
            // This stays as the label when the lookup throws NameNotFoundException, after the
            // failure is logged.
            String resolvedLabel = "Unknown";
            // With a class name the activity label is used, otherwise the application label
            if (!isEmptyClass) {
               ComponentName componentName = new ComponentName(packageName, className);
               PackageManager manager = packageManagerHelper.c(packageName, userId);
               try {
                  PackageItemInfo activityInfo = manager.getActivityInfo(componentName, 0);
                  Intrinsics.checkNotNullExpressionValue(activityInfo, "getActivityInfo(...)");
                  resolvedLabel = activityInfo.loadLabel(manager).toString();
               } catch (PackageManager.NameNotFoundException e) {
                  Logger.logError(packageManagerHelper, "can't find label for " + componentName);
               }
            } else {
               PackageManager manager = packageManagerHelper.c(packageName, userId);
               try {
                  ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, 0);
                  Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                  CharSequence applicationLabel = manager.getApplicationLabel(applicationInfo);
                  Intrinsics.checkNotNullExpressionValue(applicationLabel, "getApplicationLabel(...)");
                  // A String label is used as it is, and any other CharSequence, such as styled
                  // text, becomes a plain String through toString.
                  if (applicationLabel instanceof String) {
                     stringLabel = (String) applicationLabel;
                  }

                  if (stringLabel == null) {
                     resolvedLabel = applicationLabel.toString();
                  } else {
                     resolvedLabel = stringLabel;
                  }
               } catch (PackageManager.NameNotFoundException e) {
                  Logger.logError(packageManagerHelper, "can't find label for " + packageName);
               }
            }

            Logger.log(packageManagerHelper, "getAppLabel key=" + packageName + ", value=" + resolvedLabel);
            labelMap.put(appInfoKey, resolvedLabel);
            cachedLabel = resolvedLabel;
         }

         label = (String) cachedLabel;
      }

      viewData.setLabel(label);
      return viewData;
   }

   /**
    * Prunes the store down to entries for the given items, converts each item with the store's
    * converter, and sorts the result when _comparator is set. Example: stored keys {A, B, C} and
    * input keys {A, C} leave {A, C} in the store and yield two converted rows.
    */
   public static ArrayList sortAppList(AppViewDataTransformer transformer, List<? extends AppInfoData> appInfoDataList) {
      Intrinsics.checkNotNullParameter(appInfoDataList, "appInfoDataList");

      AppListSorter sorter = (AppListSorter)transformer.sortAppInfoViewDataTask$delegate.getValue();
      AppInfoStore store = (AppInfoStore)transformer.convertAppInfoDataTask$delegate.getValue();

      store.getClass();
      LinkedHashMap entries = store.entries;
      ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(appInfoDataList));
      Iterator iterator = appInfoDataList.iterator();
      while (iterator.hasNext()) {
         list.add(((AppInfoBase) iterator.next()).getKey());
      }

      Set set = ListUtils.toSet(list);
      Iterable iterable = entries.keySet();

      // Drop stored entries whose keys are no longer in the list
      ArrayList list1 = new ArrayList<>();
      Iterator iterator1 = iterable.iterator();
      while (iterator1.hasNext()) {
         Object next = iterator1.next();
         if (!set.contains((AppInfoKey) (next))) {
            list1.add(next);
         }
      }

      // Keys are removed in a second pass because removing from entries while iterating its keySet
      // would throw ConcurrentModificationException.
      Iterator iterator2 = ((ArrayList<AppInfoKey>) (list1)).iterator();
      while (iterator2.hasNext()) {
         AppInfoKey key = (AppInfoKey) iterator2.next();
         entries.remove(key);
      }
      AppListSourceKey converter = store.converter;

      ArrayList list2 = new ArrayList<>(IterableUtils.collectionSizeOrDefault(appInfoDataList));
      Iterator iterator3 = appInfoDataList.iterator();
      while (iterator3.hasNext()) {
         list2.add(converter.apply(iterator3.next()));
      }

      Comparator<ViewData> comparator = transformer._comparator;

      sorter.getClass();

      // Sorting works on a mutable copy, and without a comparator the converted rows keep the
      // input order.
      if (comparator != null) {
         ArrayList list3 = ListUtils.toMutableList(list2);
         SortUtils.sortWith(list3, comparator);
         return list3;
      } else {
         return list2;
      }
   }

   /**
    * Disposes the all-apps item and every category item and removes them from the registry. The
    * iterator's remove drops each entry without a ConcurrentModificationException during
    * traversal.
    */
   public final void clear() {
      SelectableItemRegistry registry = this.viewDataRepository.itemRegistry;

      AllAppsSelectableItem allAppsItem = registry.allAppsItem;
      if (allAppsItem != null) {
         allAppsItem.dispose();
      }

      registry.allAppsItem = null;

      Iterator iterator = registry.categoryItems.entrySet().iterator();
      while (iterator.hasNext()) {
         CategorySelectableItem item = (CategorySelectableItem) ((Map.Entry) iterator.next()).getValue();
         item.dispose();
         iterator.remove();
      }

   }

   public abstract List<ViewData> convert(List<? extends AppInfoBase> appInfoList, Comparator<ViewData> comparator);

   public final LoaderPair getViewDataRepository() {
      return this.viewDataRepository;
   }

   /**
    * Splits the input into GroupAppData entries and the rest. Each group then yields a header row
    * followed by its mapped items, and the rest are mapped plainly or, when groups exist, placed
    * under an untitled group. Example: [G1 holding a and b, x, y] gives header G1, rows for a and
    * b, an untitled header, then rows for x and y.
    */
   public final List<ViewData> transformToViewData$picker_app_release(List<? extends AppInfoBase> ls, Comparator<ViewData> comparator) {
      Intrinsics.checkNotNullParameter(ls, "<this>");

      // Set here so that sortAppList sees it while this call runs, and cleared before returning.
      this._comparator = comparator;
      AppListSource source = (AppListSource)this.parseAppData$delegate.getValue();

      source.getClass();
      AppListMapper mapper = source.mapper;
      ArrayList list1 = new ArrayList();
      ArrayList<GroupAppData> group = new ArrayList<>();

      for (Object app: ls) {
         if (app instanceof GroupAppData) {
            group.add((GroupAppData) app);
         }
      }

      // The set only serves the membership test below. The group list itself keeps duplicates, so
      // a group listed twice still yields two header rows.
      Collection collection = ListUtils.toSet(group);
      List apps;
      // With no groups, every input item is mapped directly.
      if (collection.isEmpty()) {
         apps = ListUtils.toList(ls);
      } else {
         ArrayList<AppInfoBase> list = new ArrayList<>();
         for (AppInfoBase app : ls) {
            if (!collection.contains(app)) {
               list.add(app);
            }
         }

         apps = list;
      }

      for (GroupAppData groupAppData : group) {
         ArrayList list3 = new ArrayList();
         list3.add(createGroupItem(mapper.owner, groupAppData));
         list3.addAll(source.mapItems(groupAppData.items));

         list1.addAll(list3);
      }

      // When groups exist, the remaining items are put under an untitled group
      if (!group.isEmpty() && !apps.isEmpty()) {
         // The leftover group is built with user id 0 and empty names and titles, and holds the
         // ungrouped apps as its items.
         AppInfoKey emptyKey = new AppInfoKey(0, "", "");
         GroupAppData remainingGroup = new GroupAppData(emptyKey, "", "", apps);

         ArrayList list3 = new ArrayList();
         list3.add(createGroupItem(mapper.owner, remainingGroup));
         list3.addAll(source.mapItems(apps));

         list1.addAll(list3);
      } else {
         // Reached when there are no groups, or when groups exist but every item belonged to one,
         // in which case an empty list is mapped.
         list1.addAll(source.mapItems(apps));
      }

      // Clearing it keeps later sortAppList calls from reusing this caller's ordering.
      this._comparator = null;
      return list1;
   }
}
