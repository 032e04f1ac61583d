/*
 * Mutable holder for one DisposableList reference, null until assigned.
 */
package app.picker;

public final class GroupHolder {
    public DisposableList group;
}
