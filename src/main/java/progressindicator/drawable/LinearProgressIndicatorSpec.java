/*
 * Adds the linear indicator's animation type and direction, read from styled attributes, on top of
 * the shared IndicatorSpec. It then rejects settings the contiguous animation type cannot draw.
 * The superclass constructor runs first and the theme checks run before this class reads its
 * attributes. validateSpec runs only once animationType is known.
 */
package progressindicator.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.stripe.android.R;

import styleable.Styleables;
import theme.ThemeChecker;

/** Specifications for a linear progress indicator. */
public final class LinearProgressIndicatorSpec extends IndicatorSpec {

  /** Determines which way the indicator moves/moved in an indeterminate animation. */
  public boolean isReversed;

  public int animationType;

  public int indicatorDirection;

  public LinearProgressIndicatorSpec(Context context, AttributeSet attrs) {
    super(
            context,
            attrs,
            R.attr.linearProgressIndicatorStyle,
            R.style.Widget_MaterialComponents_LinearProgressIndicator);

    ThemeChecker.checkCompatibleTheme(
            context,
            attrs,
            R.attr.linearProgressIndicatorStyle,
            R.style.Widget_MaterialComponents_LinearProgressIndicator);

    ThemeChecker.checkStyledAttributes(
            context,
            attrs,
            Styleables.linearProgressIndicator,
            R.attr.linearProgressIndicatorStyle,
            R.style.Widget_MaterialComponents_LinearProgressIndicator,
            new int[0]);

    TypedArray a =    context.obtainStyledAttributes(attrs, Styleables.linearProgressIndicator, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator );
    // Defaults to 1 when the attribute is unset. Only 0 triggers the contiguous checks in
    // validateSpec.
    animationType = a.getInt(0, 1);
    indicatorDirection = a.getInt(1, 0);
    // The TypedArray is recycled as soon as both values are read, as Android requires.
    a.recycle();
    validateSpec();

    // Only direction value 1 reverses. The default 0 and any other value leave it false.
    isReversed = indicatorDirection == 1;
  }

  @Override
  public void validateSpec() {
    if (animationType == 0) {
      // Any positive corner radius with animationType 0 throws here, even when three or more
      // colors are given.
      if (trackCornerRadius > 0) {
        throw new IllegalArgumentException(
            "Rounded corners are not supported in contiguous indeterminate animation.");
      }
      // Needs at least three colors, so a two-color list fails with animationType 0 but passes
      // with any other type.
      if (indicatorColors.length < 3) {
        throw new IllegalArgumentException(
            "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
      }
    }
  }
}
