/*
 * Function object that opens RallaLiaActivity in WAITING status, passing false and the stored
 * preferred gender and region.
 */
package com.galvavik.android.main.social

import androidx.fragment.app.FragmentActivity

import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity

internal class RallaLiaAction(
    private val fragment: MainSocialListFragment,
) : () -> Unit {

    override fun invoke() {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.let {
            RallaLiaActivity.start(
                it,
                MatchingStatus.WAITING,
                false,
                GalvavikBizMkv.preferredGender(),
                GalvavikBizMkv.preferredRegion(),
            )
        }
    }
}
