/*
 * Seeds the date wheel from the cached user info and enables the commit button only while the
 * picked date differs from the stored one. On commit it sends the birthday to the server. A
 * success updates the local cache and the IM user info, then closes the screen; a failure shows
 * the server's message and stays open.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityUserinfoEditBirthdayWheelBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Edits the user's birthday on the date wheels; saving is possible once another date is picked.
 * The latest year that can be picked is the one of an 18-year-old, as at sign-up.
 */
class UserInfoEditBirthdayWheelActivity : BaseMixToolbarVBActivity<GalvavikActivityUserinfoEditBirthdayWheelBinding>() {

    override fun onViewBindingCreated(viewBinding: GalvavikActivityUserinfoEditBirthdayWheelBinding, savedInstanceState: Bundle?) {
        val picker = viewBinding.layoutInclude.datePickerView
        val current = GalvavikConfigSp.instance.getUserInfo()?.birthday
        // Only the year is capped: with current year Y, the wheel offers Y minus MIN_AGE as its
        // last year, whatever the month and day.
        picker.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) - MIN_AGE)
        picker.setSelectedDate(current)
        // The sign-up step's own button is not used here; the screen saves with its commit button.
        viewBinding.layoutInclude.idNextStepMsiv.visibility = View.GONE
        viewBinding.layoutInclude.tvDatePicker.text = picker.selectedDate
        // Off at start, since the preset date is the stored one.
        viewBinding.idCommitButton.isEnabled = false
        picker.setOnDateSelectedListener { date ->
            viewBinding.layoutInclude.tvDatePicker.text = date
            // A plain string compare with the stored birthday, so picking the stored date again
            // turns saving off. With no stored birthday (null), any pick turns it on.
            viewBinding.idCommitButton.isEnabled = date != current
        }
        viewBinding.idCommitButton.setOnClickFunction { commitBirthday(picker.selectedDate) }
    }

    private fun commitBirthday(birthday: String) {
        showLoading(true)
        // The answer is handled in lifecycleScope, so its UI work runs on the main thread and is
        // dropped once the screen is destroyed.
        UserApiService.updateUserInfo(birthday = birthday) { dto ->
            lifecycleScope.launch {
                showLoading(false)
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    // The cached user info changes only after the server has accepted the date.
                    GalvavikConfigSp.instance.updateUserInfo(birthday = birthday)
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.galvavik_set_success))
                    IMUserRepository.updateMeUserInfo()
                    finish()
                }
            }
        }
    }

    private companion object {
        const val MIN_AGE = 18
    }
}
