/*
 * Declares collecting with a two-argument action and a completion, and exposing an he.g_2 scope.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

public interface StoreScope {
    Object collect(Function2 action, u9.i_2 completion);

    he.g_2 getScope();
}
