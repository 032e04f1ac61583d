// Stand-in for an unidentified library click target of the merged click listener app.ui.util.ClickDispatcher (kind 4): called members only.
package handlers;

public interface ClickHandler {
    void handleClick();
}
