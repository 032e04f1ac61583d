// Stand-in for an obfuscated library callback (the review flow's completion callback): no members are called.
package app.datastore;

public class n0_2 {
}
