package app.functional;

import androidx.annotation.Nullable;

/**
 * A transformation to a given input value.
 *
 */
public interface Reducer<TInput, TResult> {
  /**
   * Applies a transformation to an input value.
   *
   * @param input the input value to apply the transformation to.
   * @return The final transformed value.
   */
  @Nullable
  TInput apply(TInput input, TResult result);
}
