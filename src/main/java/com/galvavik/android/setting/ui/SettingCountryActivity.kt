/*
 * Shows a country list as a picker that returns the chosen entry to the caller.
 * onViewBindingCreated reads the "source" extra, wires the list and side-index listeners, and
 * calls requestData. The server callback goes through handleResponse to bindPhoneAreas, which
 * builds one flat list of letter header rows and countries, and a separate list of just the
 * headers for the side index. Each header records its own row position, so picking a letter
 * scrolls straight to it. Tapping a row returns its item with RESULT_OK and finishes.
 */
package com.galvavik.android.setting.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import phonearea.PhoneAreaAdapter
import phonearea.PhoneAreaIndexAdapter
import com.base.sys.utils.CheckUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AttrIds
import com.galvavik.android.databinding.GalvavikActivityAuthPhoneAreaSelectBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.login.model.UserCountryModel
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import com.widget.ui.view.SectionIndexView
import kotlinx.coroutines.launch

class SettingCountryActivity :
    BaseMixToolbarVBActivity<GalvavikActivityAuthPhoneAreaSelectBinding>(),
    AdapterView.OnItemClickListener,
    SectionIndexView.OnSectionIndexChangedListener {

    companion object {

        /**
         * The update runs in the activity's lifecycleScope. Loading is always hidden, but when
         * data is null nothing is bound and the list stays empty.
         */
        private fun handleResponse(activity: SettingCountryActivity, dto: ResponseDTO<List<UserCountryModel>?>) {
            activity.lifecycleScope.launch {
                activity.showLoading(false)
                dto.data?.let { showCountries(activity, it) }
            }
        }

        private fun showCountries(activity: SettingCountryActivity, countries: List<UserCountryModel>) {
            activity.bindPhoneAreas(countries)
        }
    }

    /**
     * These four stay null until onViewBindingCreated and bindPhoneAreas run, so the click and
     * index handlers must cope with taps before data arrives.
     */
    private var phoneAreaListView: ListView? = null
    private var sectionIndexView: SectionIndexView? = null
    private var phoneAreaAdapter: PhoneAreaAdapter? = null
    private var sectionIndexAdapter: PhoneAreaIndexAdapter? = null
    /**
     * Defaults to 0 when the extra is absent; only the value 1 changes the exit animation in
     * finish.
     */
    private var source = 0

    override fun finish() {
        super.finish()
        if (source == 1) {
            // This runs after super.finish so it replaces the default transition, with no enter
            // animation for the screen beneath.
            overridePendingTransition(0, AttrIds.exitAnim)
        }
    }

    /**
     * Buckets countries by first letter, then lays them out A to Z. Entries whose first letter
     * falls outside A–Z are dropped, because only those keys are read back.
     */
    private fun bindPhoneAreas(strings: List<UserCountryModel>) {
        val phoneAreaModels = mutableListOf<PhoneArea>()
        val mapSortByFirstCharInAlphabet = ArrayMap<String, ArrayList<PhoneArea>>()
        val firstCharAreas = mutableListOf<PhoneArea>()
        for (userCountryModel in strings) {
            val phoneArea = PhoneArea.strToPhoneArea(userCountryModel)
            // Models that strToPhoneArea cannot convert are skipped.
            if (CheckUtils.nonNull(phoneArea)) {
                val firstCharInAlphabet = phoneArea.firstChar
                // Each bucket is created on the first country with that letter, so later countries
                // append to it.
                if (CheckUtils.isNull(mapSortByFirstCharInAlphabet[firstCharInAlphabet])) {
                    mapSortByFirstCharInAlphabet[firstCharInAlphabet] = ArrayList<PhoneArea>()
                }
                mapSortByFirstCharInAlphabet.get(firstCharInAlphabet)?.add(phoneArea)
            }
        }
        // One header entry per letter, followed by the areas starting with it
        for (idx in 'A'.code..'Z'.code) {
            val firstChar = idx.toChar().toString()
            val phoneAreas = mapSortByFirstCharInAlphabet[firstChar]
            if (phoneAreas != null && phoneAreas.isNotEmpty()) {
                // The header's own row index, taken before it is added. Example: if A has 3
                // countries, the A header is row 0 and the B header is row 4.
                val index = phoneAreaModels.size
                val indexArea = PhoneArea(2, firstChar).apply {
                    originPosition = index
                }
                firstCharAreas.add(indexArea)
                phoneAreaModels.add(indexArea)
                phoneAreaModels.addAll(phoneAreas)
            }
        }
        // Adapters are only created when their view is bound, so a missing view leaves its adapter
        // null.
        phoneAreaListView?.let {
            phoneAreaAdapter = PhoneAreaAdapter(this, phoneAreaModels)
            it.adapter = phoneAreaAdapter
        }
        sectionIndexView?.let {
            sectionIndexAdapter = PhoneAreaIndexAdapter(this, firstCharAreas)
            it.adapter = sectionIndexAdapter
        }
    }


    private fun requestData() {
        // showLoading(true) is undone in handleResponse.
        showLoading(true)
        val activity = this
        UserApiService.getCountryList { dto ->
            handleResponse(activity, dto)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityAuthPhoneAreaSelectBinding, savedInstanceState: Bundle?) {
        phoneAreaListView = viewBinding.idPhoneAreaLv
        sectionIndexView = viewBinding.idPhoneAreaIndexView
        phoneAreaListView?.onItemClickListener = this
        sectionIndexView?.setOnSectionIndexChangedListener(this)
        // This is read before requestData so finish behaves correctly even if the screen closes
        // before data loads.
        source = intent.getIntExtra("source", 0)
        requestData()
    }

    // Orientation requests are ignored on API 26
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppLog.info("PublishSignalActivity, fuck, how did do it?")
        } else super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Scrolls the list to the header row stored for the chosen letter. A null item falls back to
     * row 0.
     */
    override fun onSectionIndexChanged(newIndex: Int, oldIndex: Int) {
        if (CheckUtils.isNull(sectionIndexAdapter)) return
        val phoneArea = sectionIndexAdapter?.getItem(newIndex)
        val originPosition = if (CheckUtils.isNotNull(phoneArea)) {
            phoneArea?.originPosition ?: 0
        } else {
            0
        }
        if (originPosition < 0) return
        if (CheckUtils.isNotNull(phoneAreaListView)) {
            // A negative offset equal to the top padding puts the header flush with the list's top
            // edge rather than below the padding.
            phoneAreaListView?.setSelectionFromTop(originPosition, -(phoneAreaListView?.paddingTop ?: 0))
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (CheckUtils.isNull(phoneAreaAdapter)) return
        // The item at the tapped position becomes the "country" extra and may be null.
        val country = phoneAreaAdapter?.getItem(position) as PhoneArea?
        val intent = Intent().apply {
            val bundle = Bundle().apply {
                putSerializable("country", country)
            }
            putExtras(bundle)
        }
        // The result is set before finish, so the caller receives it along with the finish
        // transition.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
