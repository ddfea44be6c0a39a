package libx.liveness;

import com.galvavik.android.R;

/**
 * Resource ids of the face-check prompts, by the names the tips use. Non-final, like the other id
 * classes.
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
