// Stand-in for a Material date picker internal (R8-renamed, package-private in the served library): called members only.
package com.google.android.material.datepicker;

public class l_2 {
    public void U() {
    }
}
