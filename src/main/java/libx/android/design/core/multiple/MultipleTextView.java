/*
 * Text view whose text color switches between two colors from its attributes on one view state,
 * which a mode attribute picks, with a setStatus that drives that state in the selected and
 * enabled modes.
 */
package libx.android.design.core.multiple;

import app.resource.ids.AttrIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.featuring.LibxTextView;

public class MultipleTextView extends LibxTextView {
    private int statusMode;

    public MultipleTextView(@NonNull Context context) {
        super(context);
    }

    public MultipleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The first matching state set wins, so the active color shows while the state holds and the
     * empty set falls back to the inactive color. Mode 3 negates the enabled state, so a disabled
     * view shows the active color. Modes other than 2 to 5 leave the text color unchanged.
     */
    private static void applyStateColors(@NonNull TextView view, int mode, int inactiveColor, int activeColor) {
        final int stateAttr;
        switch (mode) {
            case 2:
                stateAttr = android.R.attr.state_selected;
                break;
            case 3:
                stateAttr = -android.R.attr.state_enabled;
                break;
            case 4:
                stateAttr = android.R.attr.state_pressed;
                break;
            case 5:
                stateAttr = android.R.attr.state_focused;
                break;
            default:
                return;
        }
        int[][] states = new int[][]{new int[]{stateAttr}, new int[]{}};
        int[] colors = new int[]{activeColor, inactiveColor};
        view.setTextColor(new ColorStateList(states, colors));
    }

    @Override
    public boolean handleFeatures(int featuring, @NonNull AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.ATTRS_SET_BIG_P);

        int modeCandidate = array.getInt(AttrIds.DIMEN_INDEX_Q, 0);
        int defaultColorCandidate = 0;
        int activeColorCandidate = 0;
        // A mode above 1 is kept only when both color attributes are present.
        if (modeCandidate > 1 && array.hasValue(AttrIds.COLOR_INDEX_R) && array.hasValue(AttrIds.FLAG_TWO_S)) {
            statusMode = modeCandidate;
            defaultColorCandidate = array.getColor(AttrIds.COLOR_INDEX_R, 0);
            activeColorCandidate = array.getColor(AttrIds.FLAG_TWO_S, 0);
        }

        array.recycle();

        if (statusMode > 1) {
            applyStateColors(this, modeCandidate, defaultColorCandidate, activeColorCandidate);
        }
        return false;
    }

    /**
     * Only modes 2 and 3 act. Passing true selects the view in mode 2 and disables it in mode 3,
     * and both show the active color. In modes 4 and 5 the pressed and focused states are left to
     * the framework.
     */
    public void setStatus(boolean inactive) {
        switch (statusMode) {
            case 2:
                setSelected(inactive);
                break;
            case 3:
                setEnabled(!inactive);
                break;
        }
    }
}
