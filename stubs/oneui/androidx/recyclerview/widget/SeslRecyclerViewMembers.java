// Stand-in for the SESL RecyclerView fork's member I0(int) (absent from the served AndroidX RecyclerView): no-op.
package androidx.recyclerview.widget;

public final class SeslRecyclerViewMembers {
    private SeslRecyclerViewMembers() {
    }

    public static void I0(RecyclerView recyclerView, int value) {
    }
}
