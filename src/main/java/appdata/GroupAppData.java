/*
 * Immutable value describing a group: an optional AppInfo, a group string, an optional sub-label
 * and a list of grouped entries. Equality compares all four fields null-safely in declaration
 * order. hashCode combines the same fields with the usual multiply-by-31 scheme, so equal
 * instances always hash alike.
 */
package appdata;

import java.util.List;
import java.util.Objects;

import lb.Intrinsics;

import q2.AppData;
import q2.AppInfo;

public final class GroupAppData implements AppData {

    public final AppInfo appInfo;
    public final String group;
    public final String subLabel;
    public final List appDataList;

    public GroupAppData(AppInfo appInfo, String group, String subLabel, List appDataList) {
        // Only group is checked for null; appInfo, subLabel and appDataList may be null.
        Intrinsics.checkNotNullParameter(group, "group");
        this.appInfo = appInfo;
        this.group = group;
        this.subLabel = subLabel;
        this.appDataList = appDataList;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof GroupAppData)) {
            return false;
        }
        GroupAppData other = (GroupAppData) otherObject;
        // Intrinsics.areEqual is null-safe, so a null field equals only a null field on the other
        // side.
        if (!Intrinsics.areEqual(this.appInfo, other.appInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subLabel, other.subLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDataList, other.appDataList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null field to 0, and group needs no such guard because the
        // constructor rejects null. Example: field hashes 1, 2, 0, 0 give ((1*31+2)*31+0)*31+0 =
        // 31713.
        int result = Objects.hashCode(appInfo);
        result = 31 * result + group.hashCode();
        result = 31 * result + Objects.hashCode(subLabel);
        result = 31 * result + Objects.hashCode(appDataList);
        return result;
    }

    @Override
    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    @Override
    public String toString() {
        return "GroupAppData(appInfo=" + this.appInfo + ", group=" + this.group + ", subLabel=" + this.subLabel + ", appDataList=" + this.appDataList + ')';
    }
}
