package com.galvavik.android.widget.floatgame

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.galvavik.android.model.GameConfig
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * The floating entry of the party games: one game's icon at a time, the next one every few
 * seconds while the view is active, and a close button. A tap opens the shown game's link.
 */
class FloatGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val icon = LibxFrescoImageView(context)
    private val close = TextView(context).apply {
        text = "×"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#80000000"))
    }
    private var games: List<GameConfig> = emptyList()
    private var source = 0
    private var onShow: ((GameConfig) -> Unit)? = null
    private var index = 0
    private var active = false
    private val next = Runnable { showGame(index + 1) }

    init {
        val size = (64 * density).toInt()
        addView(icon, LayoutParams(size, size))
        val closeSize = (16 * density).toInt()
        addView(close, LayoutParams(closeSize, closeSize, Gravity.TOP or Gravity.END))
        icon.setOnClickListener { games.getOrNull(index)?.let { openGame(it) } }
    }

    /**
     * Shows [list] from its first game; [onGameShow] hears of each game as it comes into view.
     * [source] goes with the game link as the place it was opened from.
     */
    fun bindGames(list: List<GameConfig>, source: Int, onGameShow: (GameConfig) -> Unit) {
        games = list
        this.source = source
        onShow = onGameShow
        showGame(0)
    }

    fun setCloseListener(listener: () -> Unit) {
        close.setOnClickListener { listener() }
    }

    /** Games rotate only while the screen showing the view is resumed. */
    fun setActive(isActive: Boolean) {
        active = isActive
        removeCallbacks(next)
        if (isActive && games.size > 1) postDelayed(next, ROTATE_MS)
    }

    private fun showGame(position: Int) {
        if (games.isEmpty()) return
        index = position % games.size
        val game = games[index]
        PictureLoader.loadPicture(game.fidSquare ?: game.fid, icon, ImageSourceType.SMALL_IMAGE)
        onShow?.invoke(game)
        removeCallbacks(next)
        if (active && games.size > 1) postDelayed(next, ROTATE_MS)
    }

    private fun openGame(game: GameConfig) {
        val activity = context as? FragmentActivity ?: return
        val url = if (game.url.contains("?")) "${game.url}&source=$source" else "${game.url}?source=$source"
        LinkDispatcher.dispatch(activity, if (LinkDispatcher.isAppSchemeLink(game.url)) game.url else url, game.halfPageStyle)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ROTATE_MS = 3000L
    }
}
