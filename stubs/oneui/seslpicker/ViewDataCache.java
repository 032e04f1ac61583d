// Stand-in for SESL picker's view-data cache (not served): called members only.
package seslpicker;

import java.util.LinkedHashMap;

public class ViewDataCache {
    public Owner owner;
    public LinkedHashMap cache = new LinkedHashMap();

    /** What the cache was made for; its context is handed to the view-data factory. */
    public static class Owner {
        public Object context;
    }
}
