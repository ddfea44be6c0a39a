/*
 * Factory contract for building a TextView from a context, a style resource, a packed color and a
 * non-negative text size.
 */
package app.resources2;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/***
 * 自定义TextView工厂
 *
 */
public interface TextViewFactory {

  /**
   * May return null, so callers need a fallback.
   */
  @Nullable
  TextView createTextView(
          @NonNull final Context context,
          @StyleRes final int theme,
          @ColorInt final int textColor,
          @IntRange(from = 0) final int textSize
  );

}
