package palette

import com.galvavik.android.R

/**
 * Colour resources of the task reward card: the title colour of an ordinary (not highlighted)
 * task.
 */
object GradientColors {
    @JvmField val titleNormal = R.color.taskTitleNormal
}
