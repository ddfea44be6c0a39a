/*
 * Shows a bottom sheet of the apps that can handle a given share intent, then sends the intent to
 * the one the user taps. create() puts the intent and the exclude-self flag into the fragment
 * arguments, and the getters read them back from there; the dismiss callback is kept only in a
 * field. Once the view is bound, queryShareTargets resolves the matching activities, drops
 * unusable ones and sorts them by label. A tap calls launchTarget and then closes the dialog, and
 * onDestroyView runs the dismiss callback.
 */
package com.galvavik.android.main.me.invite.ui.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.share.ShareTargetAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.DialogShareSheetBinding
import com.galvavik.android.main.me.invite.model.ShareTarget
import java.text.Collator
import java.util.Locale

/**
 * 系统分享底部面板弹窗
 */
class ShareSheetDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * 创建对话框实例
         */
        fun create(
            baseIntent: Intent,
            excludeSelf: Boolean = true,
            onDismissed: (() -> Unit)? = null
        ): ShareSheetDialog {
            return ShareSheetDialog().apply {
                arguments = Bundle().apply { putParcelable("baseIntent", baseIntent); putBoolean("excludeSelf", excludeSelf) }
                // The callback goes into a plain field, not into the arguments bundle, so it is
                // absent when the fragment is rebuilt from its arguments.
                this.onDismissed = onDismissed
            }
        }
    }

    private var binding: DialogShareSheetBinding? = null
    /**
     * Set only through create(), in the arguments the system restores when it recreates the
     * dialog; reading it without them throws, so the dialog must always be built with create().
     */
    private val baseIntent: Intent get() = arguments?.getParcelable<Intent>("baseIntent")!!
    /**
     * Falls back to true both when the key is missing and when arguments is null.
     */
    private val excludeSelf get() = arguments?.getBoolean("excludeSelf", true) ?: true
    private var onDismissed: (() -> Unit)? = null

    override fun getLayoutResId(): Int = ResourceIds2.dialog_share_sheet

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // 绑定布局
        binding = DialogShareSheetBinding.bind(view)

        val context = requireContext()
        // 查询支持分享的应用列表
        val targets = queryShareTargets(context, baseIntent, excludeSelf)
        // With no targets the adapter is never set and the sheet closes at once, so the user sees
        // no empty list.
        if (targets.isEmpty()) {
            // 若没有可用目标，直接关闭弹窗
            dismissDialog()
            return
        }

        // 绑定适配器并设置点击事件
        val adapter = ShareTargetAdapter(context, targets.toMutableList())
        binding?.rvTargets?.adapter = adapter
        adapter.setItemClickListener { _, _, item ->
            launchTarget(requireContext(), baseIntent, item)
            dismissDialog()
        }
    }

    /**
     * 查询支持当前分享意图的应用对象列表
     */
    fun queryShareTargets(context: Context, baseIntent: Intent, excludeSelf: Boolean): List<ShareTarget> {
        val pm = context.packageManager
        // Matches only activities that declare CATEGORY_DEFAULT, the same ones an implicit
        // startActivity could reach.
        val flags = PackageManager.MATCH_DEFAULT_ONLY
        val resolveInfos = pm.queryIntentActivities(baseIntent, flags)
        val selfPkg = context.packageName

        // Uses locale-aware ordering instead of raw string comparison, so accented or non-Latin
        // labels sort the way the user's language expects.
        val collator = Collator.getInstance(Locale.getDefault())
        return resolveInfos
            .mapNotNull { ri ->
                val ai = ri.activityInfo ?: return@mapNotNull null
                // An entry is also dropped if its label fails to load or is null, or if its icon
                // fails to load or is null.
                if (excludeSelf && ai.packageName == selfPkg) return@mapNotNull null
                val label = try {
                    ri.loadLabel(pm)
                } catch (e: Throwable) {
                    null
                } ?: return@mapNotNull null
                val icon: Drawable? = try {
                    ri.loadIcon(pm)
                } catch (e: Throwable) {
                    null
                }
                val className = ai.name
                if (icon != null) ShareTarget(label, icon, ai.packageName, className) else null
            }
            .sortedWith { a, b -> collator.compare(a.label.toString(), b.label.toString()) }
    }

    /**
     * 将分享请求发送到指定应用对象
     */
    fun launchTarget(context: Context, baseIntent: Intent, target: ShareTarget) {
        // Copies baseIntent so it is not changed, then pins it to one activity with setClassName
        // so it becomes an explicit intent.
        val intent = Intent(baseIntent).apply {
            setClassName(target.packageName, target.className)
            // Starts the target in its own task instead of stacking it on this app's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (t: Throwable) {
            Toast.makeText(context, "无法打开该应用进行分享", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, before the superclass does its own cleanup.
        onDismissed?.invoke()
        super.onDestroyView()
    }
}
