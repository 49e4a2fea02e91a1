/*
 * A radio button that can tint itself from the theme. The constructor reads an optional tint and a
 * flag from styled attributes. When the flag is on and no tint is set, a four-state tint built
 * from theme colors is applied on attach or through the setter. The built tint is cached in a
 * field, so the theme colors are read once per instance.
 */
package material.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.stripe.android.R;

import material.Styleables;
import material.color.StringResources;
import material.internal.ThemeEnforcement;
import material.resources.MaterialResources;
import material.theme.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {

    // Enabled/checked combinations, in the same order as the tint colors built below
    public static final int[][] stateCombinations = {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /**
     * Null until first needed. Once built it is reused, so later theme changes are not picked up.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The theme overlay wraps the context before super runs, so getContext() below returns the
        // themed context used for the attributes and colors.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        Context themedContext = this.getContext();
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Attribute 0 is the button tint, attribute 1 the flag for the theme colors
        if (array.hasValue(0)) {
            this.setButtonTintList(MaterialResources.getColorStateList(themedContext, array, 0));
        }

        this.useMaterialThemeColors = array.getBoolean(1, false);
        // The typed array is recycled once both values are read and must not be used after this.
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int activatedColor = StringResources.getThemeColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = StringResources.getThemeColor(this, R.attr.colorOnSurface);
            int surfaceColor = StringResources.getThemeColor(this, R.attr.colorSurface);
            int[][] states = stateCombinations;
            int[] colors = new int[states.length];
            // Entries follow stateCombinations. Enabled and checked uses the activated color at
            // weight 1.0 over surface, enabled and unchecked uses the on-surface color at 0.54,
            // and both disabled states use the on-surface color at 0.38.
            colors[0] = StringResources.layerColors(surfaceColor, activatedColor, 1.0F);
            colors[1] = StringResources.layerColors(surfaceColor, onSurfaceColor, 0.54F);
            colors[2] = StringResources.layerColors(surfaceColor, onSurfaceColor, 0.38F);
            colors[3] = StringResources.layerColors(surfaceColor, onSurfaceColor, 0.38F);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }

        return this.materialThemeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, from attribute 0 or an earlier setButtonTintList, is kept, because the
        // theme tint is applied only when none is set.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one read from the attributes.
            this.setButtonTintList(null);
        }
    }
}
