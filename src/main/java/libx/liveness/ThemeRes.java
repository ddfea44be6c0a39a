package libx.liveness;

import com.galvavik.android.R;

/**
 * The face-check prompts by the names the tips use. Non-final, like the app's other id classes, so
 * readers get the values at run time.
 */
public final class ThemeRes {
  public static int compositeTip = R.string.compositeTip;
  public static int headDownTip = R.string.headDownTip;
  public static int headTurnTip = R.string.headTurnTip;
  public static int headUpTip = R.string.headUpTip;
  public static int smileTip = R.string.smileTip;
  public static int steadyFaceTip = R.string.steadyFaceTip;
  public static int stillFaceTip = R.string.stillFaceTip;
}
