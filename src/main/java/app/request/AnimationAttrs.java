/*
 * Holds one theme attribute array with a single resource id.
 */
package app.request;

public abstract class AnimationAttrs {

	public static final int[] themeAttrs = {2130969567};
}
