// Stand-in for the library view whose long press opens its editor (not identified): called members only.
package app.listeners;

public class EditorHost {
    public LongPressEditor editor;
}
