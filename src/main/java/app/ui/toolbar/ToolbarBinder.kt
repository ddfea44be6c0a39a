/*
 * Helpers that set a toolbar title and send its navigation and menu clicks to a BaseActivity
 * through one listener that holds the activity weakly.
 */
package app.ui.toolbar

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.base.widget.activity.BaseActivity
import java.lang.ref.WeakReference

object ToolbarBinder {
    /**
     * 统一设置 Toolbar 标题
     */
    @JvmStatic
    fun setToolbarTitle(toolbar: Toolbar?, title: CharSequence?) {
        toolbar?.title = title ?: ""
    }

    /**
     * 绑定 Toolbar 返回按钮和菜单点击
     */
    @JvmStatic
    fun bindToolbarActions(toolbar: Toolbar?, activity: BaseActivity?) {
        if (toolbar == null || activity == null) return
        val listener = ToolbarActionListener(activity)
        toolbar.setNavigationOnClickListener(listener)
        toolbar.setOnMenuItemClickListener(listener)
    }

    private class ToolbarActionListener(activity: BaseActivity) :
        View.OnClickListener, Toolbar.OnMenuItemClickListener {
        /**
         * The reference is weak so the toolbar's listener does not keep the activity alive. Once
         * the activity is collected, clicks do nothing.
         */
        private val activityRef = WeakReference(activity)

        override fun onClick(v: View?) {
            activityRef.get()?.handleBack()
        }

        override fun onMenuItemClick(item: MenuItem): Boolean {
            activityRef.get()?.handleMenuItem(item)
            // Every menu click is reported as handled, even when the activity is gone.
            return true
        }
    }
}
