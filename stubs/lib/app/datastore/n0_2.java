// Stand-in for an obfuscated library callback (the review flow's completion callback): called members only.
package app.datastore;

public class n0_2 {

    /** Called when the review flow has completed. */
    public void onComplete() {
    }
}
