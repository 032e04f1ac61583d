/*
 * Turns a mixed list into a flat display list. CategoryAppData and ActionItem entries are pulled
 * out in input order, and any other entry is dropped. collectActions emits each category as a
 * header built by the resolver's transformer, followed by its items sorted with sourceData.owner.
 * Action items are sorted the same way and either follow a synthetic header or are appended bare.
 */
package app.picker;

import actions.ActionItem;
import actions.ActionKey;
import appdata.CategoryAppData;
import collect.ListUtils;
import app.listeners.MultiFunction;
import lists.Lists;
import app.viewdata.AppListMapper;
import app.viewdata.AppViewDataTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionBuilder {
    public final AppListMapper sourceData;
    public final AppListMapper otherData;
    public final MultiFunction resolver;

    public ActionBuilder(AppListMapper sourceData, AppListMapper otherData, MultiFunction resolver) {
        this.sourceData = sourceData;
        this.otherData = otherData;
        this.resolver = resolver;
    }

    // Each category is followed by its own sorted items; loose action items get an empty
    // category header only when categories are present as well.
    public final ArrayList collectActions(List list) {
        ArrayList appList = new ArrayList();
        ArrayList categoryList = new ArrayList();
        // Two separate passes keep each kind in its original relative order.
        for (Object obj : list) {
            if (obj instanceof CategoryAppData) {
                categoryList.add(obj);
            }
        }
        
        ArrayList actionItems = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof ActionItem) {
                actionItems.add(obj);
            }
        }
        
        Iterator categoryIterator = categoryList.iterator();
        while (categoryIterator.hasNext()) {
            CategoryAppData categoryData = (CategoryAppData) categoryIterator.next();
            
            ArrayList items = categoryData.items;
            ArrayList sortedList = AppViewDataTransformer.sortAppList(sourceData.owner, items);
            
            appList.addAll(ListUtils.plus(Lists.listOf(AppViewDataTransformer.createCategoryItem(
                    (AppViewDataTransformer) this.resolver.data, categoryData, sortedList)), sortedList));
        }
        
        // For example, two categories and three action items give header, items, header, items,
        // then a header with an empty ActionKey and the three sorted actions.
        if (!categoryList.isEmpty() && !actionItems.isEmpty()) {
            ActionKey key = new ActionKey(0, "", "");
            AppListMapper appListMapper = this.sourceData;
            
            CategoryAppData categoryData = new CategoryAppData(key, actionItems);
            
            ArrayList sortedList = AppViewDataTransformer.sortAppList(appListMapper.owner, actionItems);
            
            appList.addAll(ListUtils.plus(Lists.listOf(AppViewDataTransformer.createCategoryItem(
                    (AppViewDataTransformer) this.resolver.data, categoryData, sortedList)), sortedList));
        } else {
            // With no categories or no action items, the sorted actions are appended without a
            // header, which adds nothing when there are no actions.
            AppListMapper appListMapper = this.sourceData;
            ArrayList items = actionItems;
            ArrayList sortedList = AppViewDataTransformer.sortAppList(appListMapper.owner, items);
            appList.addAll(sortedList);
        }
        
        return appList;
    }
}
