// Stand-in for ViewPager2's package-private PageAwareAccessibilityProvider as R8 merged it (CacheHelper's page-forward command): called members only.
package viewpager;

public class PageAwareAccessibilityProvider {
    /** The ViewPager2 the provider belongs to. */
    public Object pager;
}
