/*
 * Holds one shared constant built from the name java.lang.Class.
 */
package app.types.attrs;

public abstract class TypeConstants {

	public static final zc.c_2 JAVA_LANG_CLASS_ID
			= new zc.c_2("java.lang.Class");
}
