/*
 * Lets a custom view opt into extra behaviour through a bit mask attribute: a generated background
 * drawable, an aspect ratio and percent-based child sizing.
 * FeatureAttributes.applyFeatureAttributes reads the mask, falling back to the view's own default,
 * and builds the background from the same attributes. It then offers the mask to handleFeatures.
 * Only if the view declines does it create an AspectRatio and/or a PercentLayoutHelper and pass
 * them to applyFeatures. The background is set last, and only when the implementation is a View.
 */
package ixvanix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.design.util.RoundedGradientDrawable;
import app.resource.ids.AttrIds;

public interface FeatureView {

    /**
     * Mask used when the features attribute is absent.
     */
    int getDefaultFeaturing();

    /**
     * Returning true claims the whole mask, so applyFeatures is not called; the background is
     * still set.
     */
    boolean handleFeatures(int attr, @NonNull AttributeSet attrs);

    /**
     * An argument is null when its bit is off in the mask; a mask with neither bit still calls
     * this with both null.
     */
    void applyFeatures(@Nullable AspectRatio aspectRatio,
                  @Nullable  PercentLayoutHelper percentLayoutHelper);

    final class FeatureAttributes {
        private static int resolveDefaultFeaturing(@NonNull FeatureView featureView) {
            int defaultFeaturing = featureView.getDefaultFeaturing();
            // Only zero or a single bit is accepted; a combined default such as 3 (background plus
            // aspect ratio) is treated as FEATURE_NONE.
            switch (defaultFeaturing) {
                case FEATURE_NONE:
                case FEATURE_BACKGROUND:
                case FEATURE_ASPECT_RATIO:
                case FEATURE_PERCENT_LAYOUT:
                    return defaultFeaturing;

                default:
                    return FeatureAttributes.DEFAULT_FEATURING;
            }
        }

        @NonNull
        private static GradientDrawable.Orientation gradientOrientation(int orientationIndex) {
            // Indices 0 to 7 rotate the gradient direction in 45-degree steps starting from
            // top-to-bottom; any unknown index falls back to top-to-bottom.
            switch (orientationIndex) {
                case FeatureAttributes.ORIENTATION_TR_BL:
                    return GradientDrawable.Orientation.TR_BL;

                case FeatureAttributes.ORIENTATION_RIGHT_LEFT:
                    return GradientDrawable.Orientation.RIGHT_LEFT;

                case FeatureAttributes.ORIENTATION_BR_TL:
                    return GradientDrawable.Orientation.BR_TL;

                case FeatureAttributes.ORIENTATION_BOTTOM_TOP:
                    return GradientDrawable.Orientation.BOTTOM_TOP;

                case FeatureAttributes.ORIENTATION_BL_TR:
                    return GradientDrawable.Orientation.BL_TR;

                case FeatureAttributes.ORIENTATION_LEFT_RIGHT:
                    return GradientDrawable.Orientation.LEFT_RIGHT;

                case FeatureAttributes.ORIENTATION_TL_BR:
                    return GradientDrawable.Orientation.TL_BR;

                case FeatureAttributes.ORIENTATION_TOP_BOTTOM:
                default:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
            }
        }

        private static Drawable createBackground(@NonNull Context context,
                                                 @NonNull TypedArray typedArray,
                                                 int features) {
            // With the background bit off it returns null, and the view's existing background
            // stays.
            if ((features & FEATURE_BACKGROUND) != FEATURE_BACKGROUND) return null;

            // hasValue is needed because a solid color of 0 (transparent) is a valid choice that
            // getColor's default could not tell apart from no value.
            boolean hasSolidColor = typedArray.hasValue(AttrIds.SOLID_COLOR);
            @ColorInt int solidColor = typedArray.getColor(AttrIds.SOLID_COLOR, 0);

            int radius = typedArray.getDimensionPixelSize(AttrIds.CORNER_RADIUS, 0);

            boolean isShapeOval = typedArray.getBoolean(AttrIds.OVAL_SHAPE, false);
            // An oval ignores the corner mask, and the radius is used only on non-oval shapes.
            int cornerFlags = !isShapeOval
                    ? typedArray.getInt(AttrIds.CORNERS, 0)
                    : 0;

            @ColorInt int borderColor = typedArray.getColor(AttrIds.BORDER_COLOR, 0);
            int borderWidth = typedArray.getDimensionPixelSize(AttrIds.BORDER_WIDTH, 0);
            int dashWidth = 0;
            int dashGap = 0;

            // Dash sizes are read only for the dashed border type; otherwise both stay 0 when
            // passed to the stroke.
            if (typedArray.getInt(AttrIds.BORDER_TYPE, 0) == FeatureAttributes.BORDER_TYPE_DASHED) {
                dashWidth = typedArray.getDimensionPixelSize(AttrIds.DASH_WIDTH, 0);
                dashGap = typedArray.getDimensionPixelSize(AttrIds.DASH_GAP, 0);
            }

            @ColorInt int colorGradientStart = typedArray.getColor(AttrIds.GRADIENT_START_COLOR, 0);
            @ColorInt int colorGradientEnd = typedArray.getColor(AttrIds.GRADIENT_END_COLOR, 0);
            // -1 marks that no color array resource was given.
            int colorsResourceId = typedArray.getResourceId(AttrIds.GRADIENT_COLORS, -1);
            int gradientOrientation = typedArray.getInt(AttrIds.GRADIENT_ORIENTATION, FeatureAttributes.ORIENTATION_TOP_BOTTOM);
            boolean isRtlOrientationMirror = typedArray.getBoolean(AttrIds.RTL_MIRROR, true);

            // Precedence is color array, then start/end colors, then solid color; a border alone
            // still gets a builder with color 0 so the stroke can be drawn.
            RoundedGradientDrawable.GradientBuilder gradientBuilder = createGradientBuilder(context, colorGradientStart, colorGradientEnd, colorsResourceId, gradientOrientation);
            if (gradientBuilder == null && hasSolidColor) {
                gradientBuilder = RoundedGradientDrawable.builder(solidColor);
            }

            if (borderWidth > 0) {
                if (gradientBuilder == null) {
                    gradientBuilder = RoundedGradientDrawable.builder(0);
                }
                gradientBuilder.withStroke(borderWidth, borderColor, dashWidth, dashGap);
            }

            if (gradientBuilder != null) {
                if (isShapeOval) {
                    gradientBuilder.withOval(true);
                } else if (radius > 0) {
                    gradientBuilder.withRadius(radius);
                    gradientBuilder.withCorners(cornerFlags);
                }

                gradientBuilder.withRtlMirror(isRtlOrientationMirror);
                return gradientBuilder.build();
            }

            // No gradient, no solid color and no border: no drawable.
            return null;
        }

        @Nullable
        private static RoundedGradientDrawable.GradientBuilder createGradientBuilder(@NonNull Context context, @ColorInt int colorStart, @ColorInt int colorEnd, int colorsResourceId, int gradientOrientationIndex) {
            int[] colorsArray = null;

            // A color array resource wins over start/end colors; start and end both 0 count as
            // unset, so the result is null.
            if (colorsResourceId != -1) {
                colorsArray = context.getResources().getIntArray(colorsResourceId);
            }

            if (colorsArray != null) {
                return RoundedGradientDrawable.builderForColors(gradientOrientation(gradientOrientationIndex), colorsArray);
            } else if (colorStart != 0 || colorEnd != 0) {
                return RoundedGradientDrawable.builderFor2Colors(colorStart, colorEnd, gradientOrientation(gradientOrientationIndex));
            }

            return null;
        }

        public static void applyFeatureAttributes(@NonNull Context context, @Nullable AttributeSet attrs, FeatureView featureView) {
            if (attrs != null && featureView != null) {
                // The TypedArray is recycled right after the background is built, since nothing
                // later reads it.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.FEATURE_ATTRS, 0, 0);

                int features = typedArray.getInt(AttrIds.FEATURES, resolveDefaultFeaturing(featureView));
                Drawable attrsBackground = createBackground(context, typedArray, features);

                typedArray.recycle();

                if (!featureView.handleFeatures(features, attrs)) {
                    AspectRatio aspectRatio = null;
                    PercentLayoutHelper percentLayoutHelper = null;

                    // A mask of exactly 0 or 1 skips applyFeatures; any other value calls it with
                    // only the pieces whose bits are set, so 3 gives an AspectRatio and a null
                    // helper.
                    switch (features) {
                        case FEATURE_NONE:
                        case FEATURE_BACKGROUND:
                            break;

                        default:
                            if ((features & FEATURE_ASPECT_RATIO) == FEATURE_ASPECT_RATIO) {
                                aspectRatio = AspectRatioUtils.fromAttributes(context, attrs);
                            }

                            if ((features & FEATURE_PERCENT_LAYOUT) == FEATURE_PERCENT_LAYOUT) {
                                percentLayoutHelper = PercentAttrs.newPercentHelper();
                            }

                            featureView.applyFeatures(aspectRatio, percentLayoutHelper);
                            break;
                    }
                }

                // A non-View implementation still gets its features applied but no background.
                if (attrsBackground != null && featureView instanceof View) {
                    ViewCompat.setBackground((View) featureView, attrsBackground);
                }
            }
        }

        // Feature bits
        private static final int FEATURE_NONE = 0x0;
        private static final int FEATURE_BACKGROUND = 0x1;
        private static final int FEATURE_ASPECT_RATIO = 0x2;
        private static final int FEATURE_PERCENT_LAYOUT = 0x4;

        private static final int DEFAULT_FEATURING = FEATURE_NONE;

        /**
         * Border type value that turns on reading dash width and dash gap.
         */
        private static final int BORDER_TYPE_DASHED = 0x1;

        private static final int ORIENTATION_TOP_BOTTOM = 0x0;
        private static final int ORIENTATION_TR_BL = 0x1;
        private static final int ORIENTATION_RIGHT_LEFT = 0x2;
        private static final int ORIENTATION_BR_TL = 0x3;

        private static final int ORIENTATION_BOTTOM_TOP = 0x4;
        private static final int ORIENTATION_BL_TR = 0x5;
        private static final int ORIENTATION_LEFT_RIGHT = 0x6;
        private static final int ORIENTATION_TL_BR = 0x7;

    }

}
