package libx.live.service;

import com.galvavik.android.R;

/**
 * The live video container's XML attributes, by the names LiveVideoContainer reads them under.
 */
public final class LiveVideoStyleable {
  public static int[] LiveVideoContainer = R.styleable.LiveVideoContainer;
  public static int LiveVideoContainer_description = R.styleable.LiveVideoContainer_description;
  public static int LiveVideoContainer_renderMode = R.styleable.LiveVideoContainer_renderMode;
  public static int LiveVideoContainer_videoOffsetY = R.styleable.LiveVideoContainer_videoOffsetY;
}
