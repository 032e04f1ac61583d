/*
 * Base for the back-progress animators. It stores the animated view and, from its context, an
 * interpolator and three durations, each looked up through e1_2 with a motion attribute and a
 * fallback: a (0, 0, 0, 1) path interpolator, then 300, 150 and 100.
 */
package ui.predictiveback;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.datastore.preferences.protobuf.e1_2;

import app.ui.tasks.c_2;

import de.lemke.oneurl.R;

public abstract class BackProgressAnimator {

  public final View view;
  public final TimeInterpolator interpolator;
  public final int durationMedium;
  public final int durationShort;
  public final int durationShortest;
  /**
   * Nothing in this class sets backEvent.
   */
  public c_2 backEvent;

  public BackProgressAnimator(View view) {
    this.view = view;
    Context context = view.getContext();
    interpolator =
        e1_2.P(
            context,
            R.attr.motionEasingStandardDecelerateInterpolator,
            new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F));
    durationMedium = e1_2.O(context, R.attr.motionDurationMedium2, 300);
    durationShort = e1_2.O(context, R.attr.motionDurationShort3, 150);
    durationShortest = e1_2.O(context, R.attr.motionDurationShort2, 100);
  }
}
