/*
 * Hosts a single dialog content view and sizes and places it inside the full area the layout is
 * given. In onMeasure the layout takes all offered width and either all offered height or, when
 * the child's params select it, just enough height to wrap the child. Fraction settings in the
 * child's DialogLayoutParams become exact child sizes. onLayout then places the measured child by
 * its gravity and margins, centered by default. A press that lands outside the visible child runs
 * the outside-touch listener instead of reaching the content, and the static helper holds the
 * measuring and hit-test logic.
 */
package libx.android.design.dialog;

import com.galvavik.android.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

final class DialogWrappedLayout extends ViewGroup {
    /**
     * Reused for every hit test so touch dispatch does not allocate a Rect per event.
     */
    private final Rect hitRect = new Rect();
    /**
     * The one managed child; it is null until the first addView and again after removal, and the
     * measure, layout and touch paths check for null before using it.
     */
    private View child;
    private Runnable outsideTouchListener;

    DialogWrappedLayout(Context context) {
        super(context);
        // The tag goes through super because the overridden setTag below discards every value, so
        // this string stays the tag that setTag(Object) cannot replace.
        super.setTag("dialog_wrapped_layout");
    }

    @Nullable
    View getChild() {
        return child;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Only the first child is kept; later adds while a child is present are dropped without
        // error, whatever their index or params. Remove the current child first to replace it.
        if (this.child == null) {
            this.child = child;
            super.addView(child, index, params);
        }
    }

    void setOnOutsideTouchListener(Runnable listener) {
        this.outsideTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN outside the visible child counts; moves, ups, and every press when
        // there is no child or it is GONE go to normal dispatch.
        if (DialogLayoutHelper.isTouchOutside(child, event, hitRect)) {
            if (outsideTouchListener != null) {
                outsideTouchListener.run();
            }
            // Returning false for the down event means the framework sends this layout none of the
            // rest of that gesture, so the listener runs once per outside press and the child
            // never sees it.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width, wrap their height and are centered by the
        // DialogLayoutParams constructor.
        return new DialogLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DialogLayoutParams(getContext(), attrs);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No child, or a GONE child, leaves nothing to place.
        if (!DialogLayoutHelper.isViewVisible(child)) {
            return;
        }

        final int parentLeft = getPaddingLeft();
        final int parentRight = r - l - getPaddingRight();
        final int parentTop = getPaddingTop();
        final int parentBottom = b - t - getPaddingBottom();

        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();

        final ViewGroup.LayoutParams params = child.getLayoutParams();
        // Only FrameLayout supported by default...
        final int gravity = DialogLayoutHelper.getChildGravity(params);
        int left = 0, top = 0;
        int right = 0, bottom = 0;
        // Margins apply only when the child's params carry them; plain ViewGroup.LayoutParams
        // place the child flush with the padding.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            left = ((MarginLayoutParams) params).leftMargin;
            top = ((MarginLayoutParams) params).topMargin;
            right = ((MarginLayoutParams) params).rightMargin;
            bottom = ((MarginLayoutParams) params).bottomMargin;
        }

        // Horizontal gravity is resolved against the layout direction so START and END map to LEFT
        // or RIGHT; vertical gravity needs no resolving and is read from the raw value.
        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        final int horizontalGravity = absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK;

        int childLeft;
        // Any horizontal gravity other than RIGHT or CENTER_HORIZONTAL falls back to left
        // alignment.
        switch (horizontalGravity) {
            case Gravity.RIGHT:
                childLeft = parentRight - width - right;
                break;
            case Gravity.LEFT:
            default:
                childLeft = parentLeft + left;
                break;
            case Gravity.CENTER_HORIZONTAL:
                // Margins shift a centered child rather than shrink its space: in a 1000px-wide
                // layout with no padding, a 600px child with leftMargin 20 and rightMargin 0 gets
                // childLeft 0 + 200 + 20 = 220.
                childLeft = parentLeft + (parentRight - parentLeft - width) / 2 + left - right;
                break;
        }

        int childTop;
        // Any vertical gravity other than CENTER_VERTICAL or BOTTOM, FILL_VERTICAL included, is
        // treated as TOP.
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                childTop = parentTop + (parentBottom - parentTop - height) / 2 + top - bottom;
                break;
            case Gravity.BOTTOM:
                childTop = parentBottom - height - bottom;
                break;
            case Gravity.TOP:
            default:
                childTop = parentTop + top;
                break;
        }
        // The child keeps its measured size; gravity only moves it, with no clamping even if that
        // pushes it past the padding.
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size under EXACTLY or AT_MOST and the suggested minimum under
        // UNSPECIFIED, so the layout takes all the width it is offered.
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        if (DialogLayoutHelper.isFixedLayout(child)) {
            // height wraps the measured child
            height = DialogLayoutHelper.measureChildHeight(this, child, width, heightMeasureSpec);
        } else {
            // Otherwise the layout takes the full offered height and the child is measured against
            // it.
            height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            // The helper receives these plain pixel sizes, not MeasureSpecs, and derives the
            // child's specs from them after subtracting padding and margins.
            DialogLayoutHelper.measureChild(this, child, width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // Clearing the reference reopens addView for a new child and keeps measure, layout and
        // touch code off the detached view.
        if (child == view) {
            child = null;
        }
    }

    /**
     * Ignores every tag so the value set in the constructor cannot be replaced through
     * setTag(Object).
     */
    @Override
    public void setTag(Object tag) {
        // do nothing !
    }

    /**
     * Static measuring and hit-test routines. Their arguments named as specs are plain pixel
     * sizes, except the height spec handed to measureChildHeight, which is a real MeasureSpec
     * passed on to the framework.
     */
    private static class DialogLayoutHelper {
        /**
         * Builds the child's spec along one axis: row picks width with horizontal padding and
         * margins, otherwise height with the vertical ones. A positive fraction from
         * DialogLayoutParams wins over the declared width or height.
         */
        private static int getChildMeasureSpecWithWeight(@NonNull ViewGroup parent, int parentSize, boolean row, ViewGroup.LayoutParams childParams) {
            int padding = row ?
                    parent.getPaddingLeft() + parent.getPaddingRight() :
                    parent.getPaddingTop() + parent.getPaddingBottom();

            if (childParams instanceof ViewGroup.MarginLayoutParams) {
                if (row) {
                    padding += ((MarginLayoutParams) childParams).leftMargin +
                            ((MarginLayoutParams) childParams).rightMargin;
                } else {
                    padding += ((MarginLayoutParams) childParams).topMargin +
                            ((MarginLayoutParams) childParams).bottomMargin;
                }
            }

            final float weight = childParams instanceof DialogLayoutParams ?
                    (row ? ((DialogLayoutParams) childParams).widthFraction : ((DialogLayoutParams) childParams).heightFraction) : 0f;
            if (weight > 0) {
                // Fractions above 1 are capped at 1 and negative space at 0: with parentSize 1080,
                // padding 0 and 20px margins on each side, a widthFraction of 0.8 gives EXACTLY
                // round(1040 * 0.8) = 832.
                return MeasureSpec.makeMeasureSpec(Math.round(Math.max(0, parentSize - padding) * Math.min(weight, 1f)), MeasureSpec.EXACTLY);
            } else {
                final int spec = row ? childParams.width : childParams.height;
                return getChildMeasureSpec(parentSize, padding, spec);
            }
        }

        /**
         * Applies the framework's spec rule to a plain size: a fixed dimension is exact even if
         * larger than the space left.
         */
        private static int getChildMeasureSpec(int spec, int padding, int childDimension) {
            int specSize = Math.max(0, spec - padding);

            int resultSize;
            int resultMode;

            if (childDimension >= 0) {
                resultSize = childDimension;
                resultMode = MeasureSpec.EXACTLY;
            } else if (childDimension == LayoutParams.MATCH_PARENT) {
                // Child wants to be our size. So be it.
                resultSize = specSize;
                resultMode = MeasureSpec.EXACTLY;
            } else {
                // Child wants to determine its own size. It can't be bigger than us.
                resultSize = specSize;
                resultMode = MeasureSpec.AT_MOST;
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }

        /**
         * Gravity comes only from FrameLayout params, which DialogLayoutParams extend; an unset
         * gravity of -1, or any other params type, becomes CENTER.
         */
        static int getChildGravity(@NonNull ViewGroup.LayoutParams params) {
            if (params instanceof FrameLayout.LayoutParams) {
                int gravity = ((FrameLayout.LayoutParams) params).gravity;
                return gravity == -1 ? Gravity.CENTER : gravity;
            }
            return Gravity.CENTER;
        }

        /**
         * INVISIBLE children still count as visible here; only null and GONE are skipped.
         */
        static boolean isViewVisible(View child) {
            return (child != null) && (child.getVisibility() != View.GONE);
        }

        /**
         * Type 1 in DialogLayoutParams selects the wrap-height measurement in onMeasure; a null
         * child, other params or any other type use the full-height path.
         */
        static boolean isFixedLayout(View child) {
            if (child != null) {
                final ViewGroup.LayoutParams params = child.getLayoutParams();
                return (params instanceof DialogLayoutParams) && (((DialogLayoutParams) params).type == 1);
            }
            return false;
        }

        /**
         * DialogLayoutParams go through the fraction-aware path; other params use the plain size
         * rule with padding plus any margins subtracted. A missing or GONE child is not measured
         * at all.
         */
        static void measureChild(@NonNull ViewGroup parent, View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
            if (!isViewVisible(child)) {
                return;
            }

            final ViewGroup.LayoutParams params = child.getLayoutParams();
            final int widthMeasureSpec;
            final int heightMeasureSpec;
            if (params instanceof DialogLayoutParams) {
                widthMeasureSpec = getChildMeasureSpecWithWeight(parent, parentWidthMeasureSpec, true, params);
                heightMeasureSpec = getChildMeasureSpecWithWeight(parent, parentHeightMeasureSpec, false, params);
            } else {
                int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
                int verticalPadding = parent.getPaddingTop() + parent.getPaddingBottom();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    horizontalPadding += ((MarginLayoutParams) params).leftMargin + ((MarginLayoutParams) params).rightMargin;
                    verticalPadding += ((MarginLayoutParams) params).topMargin + ((MarginLayoutParams) params).bottomMargin;
                }
                widthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, horizontalPadding, params.width);
                heightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, verticalPadding, params.height);
            }
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Returns vertical padding plus the child's measured height, so margins only narrow the
         * space offered and are not added; a missing or GONE child yields just the padding, e.g.
         * 16 + 16 = 32. Width uses the fraction rule, but height uses
         * ViewGroup.getChildMeasureSpec on the real spec, so heightFraction is not applied in this
         * mode.
         */
        static int measureChildHeight(@NonNull ViewGroup parent, View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
            int height = parent.getPaddingTop() + parent.getPaddingBottom();
            if (!isViewVisible(child)) {
                return height;
            }

            final ViewGroup.LayoutParams params = child.getLayoutParams();
            int verticalPadding = height;
            if (params instanceof MarginLayoutParams) {
                verticalPadding += ((MarginLayoutParams) params).topMargin + ((MarginLayoutParams) params).bottomMargin;
            }
            final int widthMeasureSpec = getChildMeasureSpecWithWeight(parent, parentWidthMeasureSpec, true, params);
            final int heightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, verticalPadding, params.height);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            return height + child.getMeasuredHeight();
        }

        /**
         * Compares the press point, in this layout's coordinates, with the child's hit rectangle,
         * which getHitRect reports in the same coordinates; hitRect is overwritten on each down
         * event.
         */
        static boolean isTouchOutside(View view, @NonNull MotionEvent event, @NonNull Rect hitRect) {
            if (!isViewVisible(view)) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.getHitRect(hitRect);
                if (!hitRect.contains((int) event.getX(), (int) event.getY())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Child params that add fractions and other XML settings to FrameLayout's width, height,
     * margins and gravity, with gravity defaulting to CENTER when unset.
     */
    static class DialogLayoutParams extends FrameLayout.LayoutParams {
        /**
         * Fractions of the space left after padding and margins; 0, the default, means the
         * declared width or height is used instead.
         */
        float widthFraction;
        float heightFraction;
        /**
         * These three keep -1 or NO_ID when the attribute is absent or no attributes were given.
         */
        float aspectRatio = -1;
        int anchorId = View.NO_ID;
        int anchorGravity = -1;
        /**
         * 0 by default; 1 makes the layout wrap its height around the child.
         */
        int type;

        /**
         * Copies only width and height, so margins are lost; gravity is taken from FrameLayout
         * source params, otherwise CENTER.
         */
        DialogLayoutParams(@NonNull ViewGroup.LayoutParams params) {
            super(params.width, params.height);
            gravity = DialogLayoutHelper.getChildGravity(params);
        }

        /**
         * Keeps the source margins too, with gravity resolved by the same rule.
         */
        DialogLayoutParams(@NonNull ViewGroup.MarginLayoutParams source) {
            super(source);
            gravity = DialogLayoutHelper.getChildGravity(source);
        }

        DialogLayoutParams(int width, int height) {
            super(width, height, Gravity.CENTER);
        }

        DialogLayoutParams(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // Default extends FrameLayout to CENTER (if unspecified)
            if (gravity == -1) {
                gravity = Gravity.CENTER;
            }
            if (attrs != null) {
                final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LibxDialogWrappedLayout, 0, 0);
                // With base and pbase both 1, values written as 80% or 80%p both read as 0.8; a
                // missing attribute reads 0.
                widthFraction = typedArray.getFraction(R.styleable.LibxDialogWrappedLayout_libx_layout_widthFraction, 1, 1, 0);
                heightFraction = typedArray.getFraction(R.styleable.LibxDialogWrappedLayout_libx_layout_heightFraction, 1, 1, 0);
                aspectRatio = typedArray.getFloat(R.styleable.LibxDialogWrappedLayout_libx_layout_aspectRatio, -1);
                anchorId = typedArray.getResourceId(R.styleable.LibxDialogWrappedLayout_libx_layout_anchorId, View.NO_ID);
                anchorGravity = typedArray.getInt(R.styleable.LibxDialogWrappedLayout_libx_layout_anchorGravity, -1);
                type = typedArray.getInt(R.styleable.LibxDialogWrappedLayout_libx_layout_type, 0);
                // The array goes back to the pool here, so every read must come before this call.
                typedArray.recycle();
            }
        }
    }
}
