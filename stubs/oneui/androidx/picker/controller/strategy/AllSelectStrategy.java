// Stand-in for SESL picker's AllSelectStrategy (not served): called members only.
package androidx.picker.controller.strategy;

import java.util.List;

import kotlin.Unit;

public class AllSelectStrategy {
    public static Unit e(AllSelectStrategy strategy, List items) {
        return Unit.INSTANCE;
    }
}
