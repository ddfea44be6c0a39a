package span

import android.view.View

/**
 * A coin or gift icon view (with its count) put into text: see [ClickableSpanHolder].
 */
class CoinImageSpan(view: View) : ClickableSpanHolder(view)
