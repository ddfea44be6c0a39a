/*
 * Lists red packets with their coin amount, the sender's highlighted nick and a per-row seconds
 * countdown that fires callBack at its last second. Countdowns run in the activity's lifecycle
 * scope and are tracked per row binding. Rebinding a row cancels its previous countdown before
 * starting a new one.
 */
package com.galvavik.android.room.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemRoomRedPackageListBinding
import com.galvavik.android.room.bean.RedPackageInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RedPackageAdapter(
    private val activity: FragmentActivity,
    private val list: List<RedPackageInfo>? = null,
    private val from: Int = 0,
    val callBack:(()->Unit)? = null
) : BindingAdapter<GalvavikItemRoomRedPackageListBinding, RedPackageInfo>(activity, list) {

    private var job: Job? = null

    /**
     * Maps each row binding to its running countdown; the entry is replaced on every bind.
     */
    private val jobs = HashMap<GalvavikItemRoomRedPackageListBinding, Job>()

    override fun bindItem(
        itemVBinding: GalvavikItemRoomRedPackageListBinding,
        data: RedPackageInfo,
        position: Int
    ) {
        itemVBinding.tvTitle.text = ResourceUtils.formatString(ResourceIds3.redPackageCoinTitle, data.coinCount)
        data.nick.let { nick ->
            val title = ResourceUtils.formatString(ResourceIds3.redPackageSenderDesc, data.nick)
            val span = SpannableStringBuilder(title)
            // Only the nick's first occurrence in the formatted sentence gets the color span.
            val first = title.indexOf(nick)
            val last = first + nick.length
            span.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(StringIds.redPackageNickColor),
                ),
                first, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            itemVBinding.tvDes.text = span
        }

        // Seconds left until startTime (given in seconds), plus 2. For a startTime 10 seconds
        // ahead, overtime is 12 and the button starts at "12s".
        val overtime =
            data.startTime - System.currentTimeMillis() / 1000 + 2
        itemVBinding.btnConfirm.text = "${overtime}s"
        // 倒计时，剩最后一秒时回调
        jobs.remove(itemVBinding)?.cancel()
        job = activity.lifecycleScope.launch {
            // Shows the remaining seconds each tick. Nothing runs when
            // overtime is zero or negative.
            for (i in 0 until overtime.toInt()) {
                itemVBinding.btnConfirm.text = "${overtime - i}s"
                delay(1000L)
                // callBack runs after the delay on the tick that showed "1s", about overtime
                // seconds after binding.
                if (overtime - i <= 1) {
                    callBack?.invoke()
                }
            }


        }
        jobs[itemVBinding] = job!!
    }

    /**
     * Shows red packets: appended after those already listed when [append], else in their place.
     */
    override fun updateData(list: List<RedPackageInfo>?, append: Boolean) {
        if (!append) {
            setDataList(list)
            return
        }
        // Appending null or empty changes nothing. Otherwise only the new range starting at the
        // old size is notified; for example, 3 rows plus 2 notifies positions 3 and 4.
        if (list.isNullOrEmpty()) return
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
