// Stand-in for datastore-core's AtomicInt (its AtomicInteger delegate is private): called members only.
package atomics;

public final class Box {
    public Object value;
}
