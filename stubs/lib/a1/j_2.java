// Stand-in for an R8-merged Function1 lambda group of a library (the review flow's failure handler): called members only.
package a1;

public class j_2 {
    public Object j(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
