/*
 * Looks up a room, user, agency or family by the text typed into one search field, and opens the
 * matching screen. Each of the four tappable rows runs its own search, and every search follows
 * the same path. It ignores empty text, shows loading, drops focus and the keyboard, and calls a
 * remote API with a callback. Back on the main thread, it hides loading and either shows a
 * not-found toast or opens the result. Agency and family searches need numeric input. A text
 * watcher mirrors the typed text into the rows and toggles the clear button and the tips.
 */
package com.galvavik.android.main.chat.ui

import agency.union.AgencyUnionService
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.KeyboardUtils2
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.agency.ui.AgencyDetailActivity
import com.galvavik.android.databinding.GalvavikActivitySearchBinding
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.room.base.RoomManager
import cylatia.LantaRenApi
import family.FamilyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜索界面
 */
class SearchUserActivity : BaseMixToolbarVBActivity<GalvavikActivitySearchBinding>() {

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivitySearchBinding,
        savedInstanceState: Bundle?
    ) {
        viewBinding.apply {
            // Layout, label and icon share one action, so a tap anywhere on the row searches. The
            // field text is read at tap time, not when the listener is set.
            DensityUtils.setOnClickFunctions(llSearchRoom, tvSearchRoom, ivSearchRoom) {
                searchRoom(txtSearch.text.toString())
            }

            DensityUtils.setOnClickFunctions(llSearchUser, tvSearchUser, ivSearchUser) {
                searchUser(txtSearch.text.toString())
            }

            DensityUtils.setOnClickFunctions(llSearchAgency, tvSearchAgency, ivSearchAgency) {
                searchAgency(txtSearch.text.toString())
            }

            DensityUtils.setOnClickFunctions(llSearchFamily, tvSearchFamily, ivSearchFamily) {
                searchFamily(txtSearch.text.toString())
            }

            // Clearing the field fires the watcher, which then hides the clear button and the
            // tips.
            ivClear setOnClickFunction { txtSearch.setText("") }
            txtSearch.addTextChangedListener(SearchTextWatcher(viewBinding))
            // This view closes the screen rather than starting a search.
            tvSearch setOnClickFunction { finish() }
        }

        // 延迟200ms获取焦点并弹出键盘
        lifecycleScope.launch {
            delay(200)
            // Runs inside lifecycleScope, so it is cancelled if the activity is destroyed before
            // the delay ends.
            focusSearchInput()
        }
    }

    private fun focusSearchInput() {
        // The !! assumes the binding exists, which holds once onViewBindingCreated has run.
        getBinding()!!.txtSearch.requestFocus()
        KeyboardUtils2.showKeyboard(getBinding()!!.txtSearch)
    }

    private fun searchFamily(keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) return
        showLoading(true)

        // Focus is cleared before the keyboard is hidden, so the field does not reopen it.
        getBinding()!!.txtSearch.clearFocus()
        hideSearchKeyboard()

        try {
            // "123" becomes 123L. Text such as "12a", or a number beyond the Long range, throws
            // here and goes to the catch before any request is sent.
            val familyId = keyWord.toLong()
            FamilyApi.fetchFamilyInfo(familyId) { dto ->
                lifecycleScope.launch(Dispatchers.Main) {
                    showLoading(false)
                    // A failed call and a successful call with no data get the same toast.
                    if (dto.isFailure || dto.data == null) {
                        ToastUtil.showToastRes(ResourceIds3.family_not_found)
                    } else {
                        FamilyDetailActivity.start(
                            this@SearchUserActivity,
                            1161,
                            dto.data!!.id
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The callback never runs on this path, so loading must be turned off here or it would
            // stay visible.
            showLoading(false)
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.family_not_found))
        }
    }

    private fun searchAgency(keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) return
        showLoading(true)
        getBinding()!!.txtSearch.clearFocus()
        hideSearchKeyboard()

        try {
            val agencyId = keyWord.toLong()
            AgencyUnionService.searchAgency2(agencyId) { dto ->
                lifecycleScope.launch(Dispatchers.Main) {
                    showLoading(false)
                    // The agency counts as found only when the nested unionInfo is present, not
                    // just data.
                    if (dto.isFailure || dto.data?.unionInfo == null) {
                        ToastUtil.showToastRes(ResourceIds3.agency_not_found)
                    } else {
                        AgencyDetailActivity.start(
                            this@SearchUserActivity,
                            1030,
                            dto.data!!.unionInfo!!.id
                        )
                    }
                }
            }
        } catch (e: Exception) {
            showLoading(false)
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.agency_not_found))
        }
    }

    private fun searchUser(keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) return
        showLoading(true)
        getBinding()!!.txtSearch.clearFocus()
        hideSearchKeyboard()
        // User search sends the raw text without parsing, so any non-empty input reaches the
        // server.
        UserApiService.searchUser(keyWord, 0) { dto ->
            lifecycleScope.launch(Dispatchers.Main) {
                showLoading(false)
                // Comparing with false treats null data or a null user list as not found, because
                // null != false is true. An empty list also gives true here.
                if (dto.isFailure || dto.data?.users?.isNullOrEmpty() != false) {
                    ToastUtil.showToastRes(ResourceIds3.user_not_found)
                } else {
                    startActivity(
                        Intent(this@SearchUserActivity, UserProfileActivity::class.java)
                            .apply {
                                // Only the first match is opened, even when the server returns
                                // several users.
                                putExtra("uid", dto.data?.users?.get(0)?.uid)
                                putExtra("TAG_PROFILE_SOURCE", 1030)
                            }
                    )
                }
            }
        }
    }

    private fun searchRoom(keyWorld: String) {
        if (TextUtils.isEmpty(keyWorld)) return
        showLoading(true)
        getBinding()!!.txtSearch.clearFocus()
        hideSearchKeyboard()
        LantaRenApi.searchRoom2(keyWorld) { dto ->
            lifecycleScope.launch {
                // lifecycleScope.launch uses the main dispatcher by default, so this matches the
                // other searches.
                showLoading(false)
                if (dto.isFailure || dto.data?.search_results.isNullOrEmpty()) {
                    ToastUtil.showToastRes(ResourceIds3.room_not_found)
                } else {
                    // Only the first search result is entered.
                    val roomBean = dto.data?.search_results?.get(0)
                    val id = roomBean?.identity?.room_id
                    // The callback acts only on failure, by showing the returned message. Success
                    // needs no further step here.
                    RoomManager.enterRoom(
                        id, this@SearchUserActivity,
                        roomBean?.new_cover,
                        1042
                    ) { bool, msg ->
                        if (!bool) {
                            ToastUtil.showToast(msg)
                        }
                    }
                }
            }
        }
    }

    private fun hideSearchKeyboard() {
        // Hides the keyboard using the close view, not the input field.
        KeyboardUtils2.hideKeyboard(this, getBinding()?.tvSearch)
    }

    /**
     * Nested but not inner, so it holds the binding directly instead of the activity.
     */
    class SearchTextWatcher(private val binding: GalvavikActivitySearchBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // 更新文案
            binding.tvSearchUserNum.text = s.toString()
            // Every keystroke copies the whole text into all four row labels, so each row shows
            // what it would search for.
            binding.tvSearchRoomNum.text = s.toString()
            binding.tvSearchAgencyNum.text = s.toString()
            binding.tvSearchFamilyNum.text = s.toString()
            if (TextUtils.isEmpty(s.toString())) {
                // INVISIBLE keeps the space of the views, so the layout does not shift as text
                // appears and disappears.
                binding.ivClear.visibility = View.INVISIBLE
                binding.clSearchTips.visibility = View.INVISIBLE
            } else {
                binding.ivClear.visibility = View.VISIBLE
                binding.clSearchTips.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(
            s: Editable
        ) {
        }
    }
}
