// Stand-in for SESL picker's app details (not served): called members only.
package details;

public class AppDetails {
    public Object info;
}
