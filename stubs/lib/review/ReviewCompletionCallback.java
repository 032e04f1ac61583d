// Stand-in for the review flow's completion callback (R8-renamed in the library, not served): called members only.
package review;

public class ReviewCompletionCallback {

    /** Called when the review flow has completed. */
    public void onComplete() {
    }
}
