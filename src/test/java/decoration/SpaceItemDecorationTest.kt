package decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {

    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(40, 40)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    /** Offsets of each laid-out row, in adapter order. */
    private fun offsets(orientation: Int, rtl: Boolean = false): List<Rect> {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        list.layoutManager = LinearLayoutManager(list.context, orientation, false)
        list.adapter = Items(3)
        list.addItemDecoration(SpaceItemDecoration(8))
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)
        return (0 until list.childCount).map { i ->
            Rect().also { list.layoutManager!!.calculateItemDecorationsForChild(list.getChildAt(i), it) }
        }
    }

    @Test
    fun spacesFollowTheListAxisAndSkipTheLastItem() {
        assertEquals(listOf(Rect(0, 0, 0, 8), Rect(0, 0, 0, 8), Rect()), offsets(RecyclerView.VERTICAL))
        assertEquals(listOf(Rect(0, 0, 8, 0), Rect(0, 0, 8, 0), Rect()), offsets(RecyclerView.HORIZONTAL))
        assertEquals(listOf(Rect(8, 0, 0, 0), Rect(8, 0, 0, 0), Rect()), offsets(RecyclerView.HORIZONTAL, rtl = true))
    }
}
