// Stand-in for an unidentified library class (TransformCollector mode 1 reads its items): called members only.
package feature;

import java.util.List;

public class FeatureInfo {
    public final List<Object> items;

    public FeatureInfo(List<Object> items) {
        this.items = items;
    }
}
