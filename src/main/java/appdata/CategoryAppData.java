/*
 * Immutable value pairing an AppInfo with a list of entries, exposed through AppData. Equality and
 * hashing both use exactly these two fields, so instances built from equal parts compare equal and
 * hash alike.
 */
package appdata;

import java.util.ArrayList;

import q2.AppData;
import q2.AppInfo;

public final class CategoryAppData implements AppData {

    public final AppInfo appInfo;
    public final ArrayList infoList;

    public CategoryAppData(AppInfo appInfo, ArrayList infoList) {
        this.appInfo = appInfo;
        this.infoList = infoList;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        // Any other type, including other AppData implementations, is never equal; appInfo must be
        // non-null because its equals is called directly.
        return otherObject instanceof CategoryAppData && appInfo.equals(((CategoryAppData)otherObject).appInfo) && infoList.equals(((CategoryAppData)otherObject).infoList);
    }

    @Override
    public int hashCode() {
        var result = appInfo.hashCode();
        // 29791 == 31 * 31 * 31
        result = 29791 * result;
        // Example: appInfo hash 2 and infoList hash 5 give 2*29791+5 = 59587; overflow wraps
        // silently.
        result += infoList.hashCode();
        return result;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public String toString() {
        return "CategoryAppData(appInfo=" + appInfo + ", icon=" + (Object)null + ", label=" + "" + ", appInfoDataList=" + infoList + ')';
    }
}
