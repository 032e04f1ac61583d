// Stand-in for SESL's colour picker dialog listener (not served): called members only.
package colorpicker;

public interface ColorListener {
    void onColorChanged(int color);
}
