// Stand-in for Play services tasks' TaskCompletionSource (its task field is the internal zzw): called members only.
package t6;

public class d_2 {
    public final g_2 a = new g_2();
}
