// Stand-in for Play services' OssLicensesMenuActivity (play-services-oss-licenses is not on Maven Central):
// a plain screen listing the open-source licences.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open-source licences");
        TextView text = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Shows fixed text; Play services' activity lists licences gathered from the build's
        // dependency metadata.
        text.setText("Open-source licences\n\n"
                + "AndroidX, Material Components, Room, DataStore: Apache License 2.0\n"
                + "Kotlin, kotlinx.coroutines: Apache License 2.0\n"
                + "Volley, ZXing, Dagger: Apache License 2.0\n"
                + "Play Core app-update: Android Software Development Kit License");
        setContentView(text);
    }
}
