// Stand-in for a SESL picker (picker-app) item type, R8-renamed (not served): no members are called.
package r2;

public class a_2 {
}
