// Stand-in for Play services tasks' OnCompleteListener as the review flow uses it (its Task is the internal zzw): called members only.
package t6;

public interface a_2 {
    void X(g_2 task);
}
