// Stand-in for SESL picker's view-data cache (a2.b_2, not served): called members only.
package a2;

import java.util.LinkedHashMap;

public class b_2 {
    public Owner a;
    public LinkedHashMap b = new LinkedHashMap();

    /** What the cache was made for; j is handed to the view-data factory. */
    public static class Owner {
        public Object j;
    }
}
