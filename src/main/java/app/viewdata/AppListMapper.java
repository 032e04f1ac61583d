/*
 * Routes each apply call to one of three AppViewDataTransformer builders, chosen by kind.
 */
package app.viewdata;

import java.util.List;

import app.data.AppInfoData;

import appdata.GroupAppData;

public final class AppListMapper implements app.functions.SuspendCallable
{
  public final int kind;
  public final AppViewDataTransformer owner;

  public AppListMapper(final AppViewDataTransformer owner, final int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object apply(final Object obj)
  {
    switch (kind)
    {
      // Kind 0 expects AppInfoData, kind 1 a List and any other kind GroupAppData, and a
      // mismatched argument fails with ClassCastException.
      case 0:
        return AppViewDataTransformer.createAppItem(owner, (AppInfoData) obj);
      case 1:
        return AppViewDataTransformer.sortAppList(owner, (List) obj);
      default:
        return AppViewDataTransformer.createGroupItem(owner, (GroupAppData) obj);
    }
  }
}
