/*
 * Supplies the helper objects that AppViewDataTransformer creates lazily, wiring each one to
 * AppListMapper instances bound to the same owner.
 */
package app.viewdata;

import app.functions.Supplier;

import app.store.AppInfoStore;
import app.store.AppListSource;

import app.listeners.MultiFunction;

public final class AppListSourceFactory implements Supplier
{
  public final int kind;
  public final AppViewDataTransformer owner;

  public AppListSourceFactory(final AppViewDataTransformer owner, final int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object create()
  {
    switch (kind)
    {
      // Kind 0 builds the store whose mapper creates app items, and any other kind builds the
      // source with the sorting mapper (1), the group mapper (2) and a MultiFunction.
      case 0:
        return new AppInfoStore(new AppListMapper(this.owner, 0));
      default:
        {
          AppViewDataTransformer owner;
          return new AppListSource(new AppListMapper(owner = this.owner, 1), new AppListMapper(owner, 2), new MultiFunction(3, owner));
        }
    }
  }
}
