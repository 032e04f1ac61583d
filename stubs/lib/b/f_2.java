// Stand-in for an unidentified library task listener (b.f_2): called members only.
package b;

public class f_2 {
    public void a() {
    }
}
