package app.res

import com.galvavik.android.R

/**
 * Colour resources of the app's two-colour text gradients and highlights: the gradient of an
 * amount paid in a currency other than coins, and the highlighted part of a system message.
 */
object GradientColors {
    @JvmField val startColor = R.color.coin_gold_gradient_start
    @JvmField val endColor = R.color.coin_gold_gradient_end
    @JvmField val highlight = R.color.msg_highlight
}
