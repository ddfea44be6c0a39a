/*
 * Shows the user's privacy settings as a grouped list loaded from the server, and lets the user
 * change each one through a dialog for that item. Loading starts in requestSetting, whose result
 * builds a PrivacyCategoryAdapter. A click goes through onItemClicked, sometimes gated by
 * requireLevelThen, into showPrivacyDialog, whose switch calls setPrivacy. setPrivacy picks the
 * server call: a dedicated greeting endpoint, a conflict check between MysteryMan and
 * HiddenInRoom, or the generic updateUserPrivacy. Each successful update rewrites the row's on/off
 * text and switch where they are given, then calls requestSetting again, which replaces the
 * adapter with fresh data.
 */
package com.galvavik.android.setting.ui

import app.adapter.PrivacyCategoryAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivitySettingsPrivacyBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.SettingPrivacyDialog
import com.galvavik.android.setting.model.PrivacySettingBean
import com.galvavik.android.setting.model.PrivacySettingItemModel
import com.galvavik.android.setting.model.PrivacySettingModel
import com.galvavik.android.setting.model.PrivacySettingType
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.ui.view.MixSwitchCompat
import kotlinx.coroutines.launch
import app.settings.AppCommonSp

/**
 * The binding's recyclerView holds one view per settings group, and each group view holds its
 * items in a settingItemList container.
 */
class SettingsPrivacyActivity : BaseMixToolbarVBActivity<GalvavikActivitySettingsPrivacyBinding>() {
    /**
     * Current adapter, replaced on every successful reload. setPrivacy reads its data to find an
     * open conflicting item. It is null until the first load succeeds, and while null the conflict
     * scan finds nothing.
     */
    private var privacyAdapter: PrivacyCategoryAdapter? = null

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivitySettingsPrivacyBinding,
        savedInstanceState: Bundle?
    ) {
        // The indicator stays up until the settings request answers; requestSetting hides it on
        // both success and failure.
        showLoading(true)
        this.requestSetting()
    }

    /**
     * 显示确认对话框
     *
     * @param title 标题文案
     * @param callBack 点击取消回调
     */
    private fun showConfirmDialog(
        title: String,
        callBack: () -> Unit
    ) {
        // Only the cancel button runs callBack. The confirm button just dismisses the dialog and
        // clears the loading indicator that setPrivacy raised, so no server request is sent on
        // that path.
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(title)
            .setConfirmText(ResourceUtils.getString(ResourceIds3.conflictDialogConfirmText))
            .setCancelText(ResourceUtils.getString(ResourceIds3.dialogCancelText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.dialogConfirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    this@SettingsPrivacyActivity.showLoading(false)
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    callBack()
                }
            })
            .build()
            .show(this@SettingsPrivacyActivity.supportFragmentManager, getPageTag())
    }

    /**
     * 检查等级要求，满足时执行回调
     *
     * @param item 被点击的项
     * @param callBack 等级满足时回调
     */
    private fun requireLevelThen(
        item: PrivacySettingItemModel?,
        callBack: () -> Unit
    ) {
        // A null item is ignored: neither the level dialog nor the callback runs.
        item ?: return
        val userRichInfo = GalvavikConfigSp.getRichInfo()
        // A missing rich info or level counts as 0. For example, a user without info tapping an
        // item with level 5 gets the level dialog, while an item with level 0 passes (0 < 0 is
        // false).
        if ((userRichInfo?.level ?: 0) < item.level) {
            // Each of the six gated types formats the same title from item.levelDesc; any other
            // type gets an empty title.
            val levelDesc: String =
                when (item.type) {
                    PrivacySettingType.GreetingDisturb.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    PrivacySettingType.HiddenRank.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    PrivacySettingType.ShowOnlineStatus.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    PrivacySettingType.HiddenVisitRecord.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    PrivacySettingType.HiddenInRoom.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    PrivacySettingType.MysteryMan.type -> {
                        ResourceUtils.formatString(ResourceIds3.levelRequiredTitle, item.levelDesc)
                    }

                    else -> {
                        ""
                    }
                }
            // Here the confirm button only dismisses, and the cancel button leaves the page
            // through a link.
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(levelDesc)
                .setConfirmText(ResourceUtils.getString(ResourceIds3.levelDialogConfirmText))
                .setCancelText(ResourceUtils.getString(ResourceIds3.dialogCancelText))
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                .setConfirmTextColor(ResourceUtils.getColor(StringIds.dialogConfirmTextColor))
                .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismissDialog()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        // The base link comes from AppCommonSp.getRichLevel(), and the source
                        // parameter is joined with '?' or '&' depending on whether a query is
                        // already present. For example, "x" becomes "x?source=1164" and "x?a=b"
                        // becomes "x?a=b&source=1164".
                        val link = StringBuffer(AppCommonSp.getRichLevel())
                        if (!link.contains("?")) {
                            link.append("?source=1164")
                        } else {
                            link.append("&source=1164")
                        }
                        // The context is taken from the binding root with a safe cast, so a
                        // context that is not a FragmentActivity is passed on as null.
                        LinkDispatcher.dispatch(
                            this@SettingsPrivacyActivity.getBinding()?.root?.context as? FragmentActivity,
                            link.toString()
                        )
                        dialog.dismissDialog()
                    }
                })
                .build()
                .show(this@SettingsPrivacyActivity.supportFragmentManager, getPageTag())
            // Returning here keeps callBack from running when the user's level is below the
            // item's.
            return
        }
        // Reached only when the user's level is at least item.level.
        callBack()
    }

    /**
     * 显示隐私设置对话框
     *
     * @param bean 对话框数据
     * @param opt 当前点击项
     * @param tvSwitch 文本控件
     */
    private fun showPrivacyDialog(
        bean: PrivacySettingBean,
        opt: PrivacySettingItemModel,
        tvSwitch: TextView
    ) {
        // Turns the switch state into the server's value code: checked sends 1 and unchecked sends
        // 2. For example, switching off yields value 2, which the update callbacks later render as
        // switchStateOff.
        val onClickSwitchListener =
            { switchView: MixSwitchCompat,
                check: Boolean ->
                this@SettingsPrivacyActivity.setPrivacy(
                    opt = opt,
                    value = if (check) 1 else 2,
                    tv = tvSwitch,
                    compat = switchView,
                    check = check
                )
            }
        // The dialog's initial switch state comes from bean.check, which callers fill from the
        // item's isOpen.
        val dialog = SettingPrivacyDialog(bean, onClickSwitchListener)
        dialog.showInActivity(this@SettingsPrivacyActivity, this@SettingsPrivacyActivity.getPageTag())
    }

    /**
     * 更新用户隐私
     *
     * @param privacy 对应的类型
     * @param value 更变后的状态
     */
    private fun updateUserPrivacy(
        privacy: String,
        value: Int,
        tv: TextView? = null,
        compat: MixSwitchCompat? = null,
        check: Boolean? = false,
        callBack: (() -> Unit)? = null
    ) {
        // The result callback launches on lifecycleScope, which runs on the main thread and is
        // cancelled when the activity is destroyed, so the views are touched only while it is
        // alive.
        UserApiService.updateUserPrivacy(privacy, value) {
            this@SettingsPrivacyActivity.lifecycleScope.launch {
                this@SettingsPrivacyActivity.showLoading(false)
                // On failure the server message is shown and callBack is skipped, so the second
                // step of a clear-then-apply chain never starts.
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                    return@launch
                }
                // Value 2 shows the off text; any other value shows the on text.
                tv?.text = ResourceUtils.getString(
                    if (value == 2) {
                        ResourceIds3.switchStateOff
                    } else {
                        ResourceIds3.switchStateOn
                    }
                )
                // compat is null in the clearing calls made by the companion helpers, so only the
                // row that was tapped gets its switch set.
                if (check != null) {
                    compat?.silentlyChecked = check
                }
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.settingSuccess))
                // The reload rebuilds the adapter, which refreshes the isOpen values that later
                // conflict scans read. callBack runs right after the reload is started, not after
                // it finishes.
                this@SettingsPrivacyActivity.requestSetting()
                callBack?.invoke()
            }
        }
    }

    /**
     * tvSwitch is looked up inside the clicked row view and carried through to the update, which
     * rewrites its on/off text. Types not listed in this when are ignored.
     */
    private fun onItemClicked(item: PrivacySettingItemModel?, v: View) {
        item ?: return
        val tvSwitch = v.findViewById<TextView>(ResourceIds.tvSwitch)
        when (item.type) {
            // ShowPrinoLia, ShowRelation, Crush and ShowContributionRank open their dialog
            // directly, with no level check.
            PrivacySettingType.ShowPrinoLia.type -> {
                val bean = PrivacySettingBean(
                    icon = AppResourceIds.iconShowPrinoLia,
                    title = ResourceIds3.prinoLiaTitle,
                    content = ResourceIds3.prinoLiaContent,
                    tips = ResourceIds3.prinoLiaTips,
                    check = item.isOpen
                )
                showPrivacyDialog(bean, item, tvSwitch)
            }

            PrivacySettingType.ShowRelation.type -> {
                val bean = PrivacySettingBean(
                    icon = AppResourceIds.iconShowRelation,
                    title = ResourceIds3.relationTitle,
                    content = ResourceIds3.relationContent,
                    tips = ResourceIds3.relationTips,
                    check = item.isOpen
                )
                showPrivacyDialog(bean, item, tvSwitch)
            }

            PrivacySettingType.Crush.type -> {
                val bean = PrivacySettingBean(
                    icon = AppResourceIds.iconCrush,
                    title = ResourceIds3.crushTitle,
                    content = ResourceIds3.crushContent,
                    tips = ResourceIds3.crushTips,
                    check = item.isOpen
                )
                showPrivacyDialog(bean, item, tvSwitch)
            }

            // The level-gated types open their dialog only from requireLevelThen's callback, that
            // is, only once the user's level is high enough.
            PrivacySettingType.GreetingDisturb.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showGreetingDisturbDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            PrivacySettingType.HiddenRank.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showHiddenRankDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            PrivacySettingType.ShowOnlineStatus.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showOnlineStatusDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            PrivacySettingType.MysteryMan.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showMysteryManDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            PrivacySettingType.HiddenVisitRecord.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showHiddenVisitRecordDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            PrivacySettingType.HiddenInRoom.type -> {
                this@SettingsPrivacyActivity.requireLevelThen(item) {
                    showHiddenInRoomDialog(item, this@SettingsPrivacyActivity, tvSwitch)
                }
            }

            // As in several companion helpers, the tips field reuses the title string resource.
            PrivacySettingType.ShowContributionRank.type -> {
                val bean = PrivacySettingBean(
                    icon = AppResourceIds.iconShowContributionRank,
                    title = ResourceIds3.contributionRankTitle,
                    content = ResourceIds3.contributionRankContent,
                    tips = ResourceIds3.contributionRankTitle,
                    check = item.isOpen
                )
                showPrivacyDialog(bean, item, tvSwitch)
            }
        }
    }

    /**
     * 显示打招呼和免打扰
     *
     * @param privacy 隐私设置项
     */
    private fun showGreetingDialogIfNeeded(privacy: List<PrivacySettingModel>?) {
        // Runs on the first list setup after the activity was started with GREETING_SHOW set to
        // true; the extra is then removed so later reloads do not show it again.
        val intent = this@SettingsPrivacyActivity.intent ?: return
        val boolean = intent.getBooleanExtra("GREETING_SHOW", false)
        if (boolean) {
            intent.removeExtra("GREETING_SHOW")
            // One dialog opens for each GreetingDisturb item found across all groups.
            privacy?.forEachIndexed { groupIndex, privacySettingModel ->
                privacySettingModel.list.forEachIndexed { itemIndex, privacySettingItemModel ->
                    if (privacySettingItemModel.type == PrivacySettingType.GreetingDisturb.type) {
                        AppLog.info("autoShowGreetingDisturb: ${groupIndex}, ${itemIndex}")
                        val recyclerView = getBinding().recyclerView
                        // Views are found by child index: groupIndex picks the group view inside
                        // the RecyclerView and itemIndex picks the item inside its
                        // settingItemList. androidx's ViewGroup.get throws
                        // IndexOutOfBoundsException if that child has not been laid out.
                        val llayout = recyclerView[groupIndex]
                        val parentLayout = llayout.findViewById<ViewGroup>(ResourceIds.settingItemList)
                        val childLayout = parentLayout[itemIndex]
                        val tvSwitch = childLayout.findViewById<TextView>(ResourceIds.tvSwitch)
                        // Unlike a click on the row, this path opens the greeting dialog without
                        // going through requireLevelThen.
                        val bean = PrivacySettingBean(
                            icon = AppResourceIds.iconGreetingDisturb,
                            title = ResourceIds3.greetingDisturbTitle,
                            content = ResourceIds3.greetingDisturbContent,
                            tips = ResourceIds3.greetingDisturbTitle,
                            check = privacySettingItemModel.isOpen
                        )
                        showPrivacyDialog(bean, privacySettingItemModel, tvSwitch)
                    }
                }
            }
        }
    }

    /**
     * 设置隐私列表
     *
     * @param list 隐私设置项
     */
    private fun setupPrivacyList(list: List<PrivacySettingModel>?) {
        // A null list returns early and leaves the previous adapter in place.
        list ?: return
        // A new adapter is built on every reload rather than updating the old one, so
        // privacyAdapter always points at the latest server data.
        privacyAdapter = PrivacyCategoryAdapter(this, list) { item, v ->
            this@SettingsPrivacyActivity.onItemClicked(item, v)
        }
        getBinding().recyclerView.adapter = privacyAdapter
        getBinding().recyclerView.isNestedScrollingEnabled = true

        // Posting runs the greeting check after the current layout pass, so the row views it looks
        // up by index have had a chance to be created.
        getBinding().recyclerView.post {
            this@SettingsPrivacyActivity.showGreetingDialogIfNeeded(list)
        }
    }

    /**
     * 请求配置
     */
    private fun requestSetting() {
        // A failed request only hides the loading indicator: the current list stays and no message
        // is shown.
        UserApiService.getUserSetting {
            this@SettingsPrivacyActivity.lifecycleScope.launch {
                this@SettingsPrivacyActivity.showLoading(false)
                if (it.isFailure) {
                    return@launch
                }
                // A null data or privacy value reaches setupPrivacyList, which then returns
                // without change.
                this@SettingsPrivacyActivity.setupPrivacyList(it.data?.privacy)
            }
        }
    }

    /**
     * 神秘人与房间隐身互斥：另一项已开启时，先确认并关闭它再更新当前项
     */
    private fun setPrivacy(
        opt: PrivacySettingItemModel,
        value: Int,
        tv: TextView,
        compat: MixSwitchCompat,
        check: Boolean
    ) {
        // The indicator is raised before any branch runs. It is cleared by the server callback in
        // each branch, or by the confirm button when a conflict dialog is dismissed.
        this@SettingsPrivacyActivity.showLoading(true)
        when {
            opt.type == PrivacySettingType.GreetingDisturb.type -> {
                // Greeting uses its own endpoint, which gets 1 or 0 from check instead of the 1/2
                // code. The row text still follows value, so unchecking (value 2) shows
                // switchStateOff.
                UserApiService.setGreetingDisturb(if (check) 1 else 0) {
                    this@SettingsPrivacyActivity.lifecycleScope.launch {
                        this@SettingsPrivacyActivity.showLoading(false)
                        if (it.isFailure) {
                            ToastUtil.showToast(it.errorMsg)
                            return@launch
                        }
                        tv.text = ResourceUtils.getString(
                            if (value == 2) {
                                ResourceIds3.switchStateOff
                            } else {
                                ResourceIds3.switchStateOn
                            }
                        )
                        compat.silentlyChecked = check
                        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.settingSuccess))
                        this@SettingsPrivacyActivity.requestSetting()
                    }
                }
            }

            // MysteryMan and HiddenInRoom are kept apart: if the other one is open, the user is
            // asked first. The scan does not look at check, so the prompt appears whether this
            // item is being turned on or off.
            opt.type == PrivacySettingType.MysteryMan.type -> {
                var privacy = ""
                var name = ""
                var listEnable = false
                // Every group's items are scanned; if more than one open HiddenInRoom item
                // existed, the last one found supplies name and privacy.
                privacyAdapter?.getDataList()?.forEach { group ->
                    group.list.forEach {
                        if (it.type == PrivacySettingType.HiddenInRoom.type && it.isOpen) {
                            name = it.name
                            privacy = it.type
                            listEnable = true
                        }
                    }
                }
                if (listEnable) {
                    // The title is formatted with the open conflicting item's name first and the
                    // tapped item's name second.
                    val title = ResourceUtils.formatString(ResourceIds3.privacyConflictTitle, name, opt.name)
                    // The cancel button (see showConfirmDialog) first turns HiddenInRoom off, then
                    // applies this change.
                    showConfirmDialog(title) {
                        clearHiddenInRoomThenApply(
                            activity = this@SettingsPrivacyActivity,
                            selectedType = privacy,
                            model = opt,
                            value = value,
                            tv = tv,
                            compat = compat,
                            check = check
                        )
                    }
                } else {
                    // No open conflict, so the change is sent directly.
                    updateUserPrivacy(
                        privacy = opt.type,
                        value = value,
                        tv = tv,
                        compat = compat,
                        check = check
                    )
                }
            }

            // Mirror of the MysteryMan branch: an open MysteryMan item blocks this change until it
            // is turned off.
            opt.type == PrivacySettingType.HiddenInRoom.type -> {
                var privacy = ""
                var name = ""
                var listEnable = false
                privacyAdapter?.getDataList()?.forEach { group ->
                    group.list.forEach {
                        if (it.type == PrivacySettingType.MysteryMan.type && it.isOpen) {
                            name = it.name
                            privacy = it.type
                            listEnable = true
                        }
                    }
                }
                if (listEnable) {
                    val title = ResourceUtils.formatString(ResourceIds3.privacyConflictTitle, name, opt.name)
                    showConfirmDialog(title) {
                        clearMysteryManThenApply(
                            activity = this@SettingsPrivacyActivity,
                            selectedType = privacy,
                            model = opt,
                            value = value,
                            tv = tv,
                            compat = compat,
                            check = check
                        )
                    }
                } else {
                    updateUserPrivacy(
                        privacy = opt.type,
                        value = value,
                        tv = tv,
                        compat = compat,
                        check = check
                    )
                }
            }

            else -> {
                // All other types go straight to the generic update with the 1/2 value code.
                updateUserPrivacy(
                    privacy = opt.type,
                    value = value,
                    tv = tv,
                    compat = compat,
                    check = check
                )
            }
        }
    }

    /**
     * Helpers that take the activity as a parameter. Because they sit inside the same class, they
     * can call its private showPrivacyDialog and updateUserPrivacy.
     */
    companion object {
        private fun showHiddenInRoomDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            // Each of these builders fills the bean the same way: its own icon and strings, with
            // check taken from model.isOpen so the dialog opens showing the current state.
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconHiddenInRoom,
                title = ResourceIds3.hiddenInRoomTitle,
                content = ResourceIds3.hiddenInRoomContent,
                tips = ResourceIds3.hiddenInRoomTitle,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        private fun showMysteryManDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconMysteryMan,
                title = ResourceIds3.mysteryManTitle,
                content = ResourceIds3.mysteryManContent,
                tips = ResourceIds3.mysteryManTitle,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        private fun showHiddenVisitRecordDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconHiddenVisitRecord,
                title = ResourceIds3.hiddenVisitRecordTitle,
                content = ResourceIds3.hiddenVisitRecordContent,
                tips = ResourceIds3.hiddenVisitRecordTitle,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        private fun showOnlineStatusDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconShowOnlineStatus,
                title = ResourceIds3.onlineStatusTitle,
                content = ResourceIds3.onlineStatusContent,
                tips = ResourceIds3.onlineStatusTips,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        private fun showHiddenRankDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconHiddenRank,
                title = ResourceIds3.hiddenRankTitle,
                content = ResourceIds3.hiddenRankContent,
                tips = ResourceIds3.hiddenRankTitle,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        private fun showGreetingDisturbDialog(
            model: PrivacySettingItemModel,
            activity: SettingsPrivacyActivity,
            v: TextView
        ) {
            val bean = PrivacySettingBean(
                icon = AppResourceIds.iconGreetingDisturb,
                title = ResourceIds3.greetingDisturbTitle,
                content = ResourceIds3.greetingDisturbContent,
                tips = ResourceIds3.greetingDisturbTitle,
                check = model.isOpen
            )
            activity.showPrivacyDialog(bean, model, v)
        }

        /**
         * Two-step chain: first the conflicting type is sent with value 2 and no row views, and
         * only if that succeeds is the user's change applied to the tapped row.
         */
        private fun clearHiddenInRoomThenApply(
            activity: SettingsPrivacyActivity,
            selectedType: String,
            model: PrivacySettingItemModel,
            value: Int,
            tv: TextView,
            compat: MixSwitchCompat,
            check: Boolean
        ) {
            // Value 2 turns the conflicting item off. Each of the two successful requests calls
            // requestSetting, so the list reloads twice.
            activity.updateUserPrivacy(
                selectedType,
                value = 2,
                callBack = {
                    applyAfterClearingHiddenInRoom(activity, model, value, tv, compat, check)
                }
            )
        }

        private fun applyAfterClearingHiddenInRoom(
            activity: SettingsPrivacyActivity,
            model: PrivacySettingItemModel,
            value: Int,
            tv: TextView,
            compat: MixSwitchCompat,
            check: Boolean
        ) {
            // Runs from the first request's success callback; it sends the tapped item's own type
            // with the original value and row views.
            activity.updateUserPrivacy(model.type, value, tv, compat, check)
        }

        /**
         * Same two-step chain as clearHiddenInRoomThenApply, here clearing MysteryMan before a
         * HiddenInRoom change.
         */
        private fun clearMysteryManThenApply(
            activity: SettingsPrivacyActivity,
            selectedType: String,
            model: PrivacySettingItemModel,
            value: Int,
            tv: TextView,
            compat: MixSwitchCompat,
            check: Boolean
        ) {
            // If turning MysteryMan off fails, the error toast is shown and the HiddenInRoom
            // change is never sent.
            activity.updateUserPrivacy(
                selectedType,
                value = 2,
                callBack = {
                    applyAfterClearingMysteryMan(activity, model, value, tv, compat, check)
                }
            )
        }

        private fun applyAfterClearingMysteryMan(
            activity: SettingsPrivacyActivity,
            model: PrivacySettingItemModel,
            value: Int,
            tv: TextView,
            compat: MixSwitchCompat,
            check: Boolean
        ) {
            // Updates the tapped row's text and switch only after MysteryMan was turned off
            // successfully.
            activity.updateUserPrivacy(model.type, value, tv, compat, check)
        }
    }
}
