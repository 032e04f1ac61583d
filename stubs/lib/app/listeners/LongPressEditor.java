// Stand-in for the editor a library view opens on a long press (not identified): called members only.
package app.listeners;

public class LongPressEditor {
    public void edit() {
    }
}
