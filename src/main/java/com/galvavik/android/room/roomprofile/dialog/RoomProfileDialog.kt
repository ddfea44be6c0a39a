/*
 * Shows the room profile center as a full-screen, undimmed activity with a dialog theme. onCreate
 * applies the theme, inflates the binding, makes a tap on the root close the activity, and places
 * a RoomProfileCenterFragment built from the voice module context into the fragment container.
 * onStart then hides the soft keyboard and sizes the window to the screen. The activity also
 * finishes when a DismissRoomProfileDialogEvent is delivered through EventBus.
 */
package com.galvavik.android.room.roomprofile.dialog

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import roomprofile.DismissRoomProfileDialogEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogRoomProfileCenterBinding
import com.galvavik.android.room.roomprofile.fragment.RoomProfileCenterFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.statusbar.SystemBarCompat

class RoomProfileDialog : BaseActivity() {
    private var binding: GalvavikDialogRoomProfileCenterBinding? = null
    /**
     * Looked up once when the activity is constructed. The cast lets null through but throws
     * ClassCastException if the module context has another type.
     */
    private val voiceContext = GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and view inflation for its attributes to
        // take effect.
        setTheme(StyleResourceIds.dialogTheme)
        super.onCreate(savedInstanceState)
        //设置 activity 背景
        window?.setBackgroundDrawableResource(AppResourceIds.windowBackground)
        binding = GalvavikDialogRoomProfileCenterBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Taps that reach the root, outside the fragment's own clickable views, close the
        // activity.
        binding?.root?.setOnClickFunction { this.closeDialog(it) }
        addProfileFragment()
    }

    private fun addProfileFragment() {
        val fragment = createProfileDialogFragment()
        replaceFragment(ResourceIds.fragmentContainer, fragment)
    }

    private fun createProfileDialogFragment(): Fragment {
        // A null context or notice gives an empty notice string. The context itself is passed on
        // even when it is null.
        return RoomProfileCenterFragment(
            0,
            voiceContext?.getRoomNotice() ?: "",
            voiceContext
        )
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(id: Int, fragment: Fragment) {
        // Replace keeps a single fragment in the container, tagged with its class name. Committing
        // with state loss allowed avoids an exception when state is already saved, but the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(id, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun closeDialog(v: View) {
        finish()
    }

    override fun onStart() {
        super.onStart()

        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            val params: WindowManager.LayoutParams = window.getAttributes()
            // Width and height are set to the full screen size so the window covers the display
            // instead of wrapping its content.
            params.width = ResourceUtils.getScreenWidth()
            params.height = ResourceUtils.getScreenHeight()
            // Zero dim leaves whatever is behind the window undarkened.
            params.dimAmount = 0f
            window.setAttributes(params)
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig = defaultSystemBarConfig

    override fun isBackEnabled(): Boolean = false

    /**
     * EventBus delivers this event only while this instance is registered with it.
     */
    @Subscribe
    fun onDismissRoomProfileDialogEvent(dismissRoomProfileDialogEvent: DismissRoomProfileDialogEvent) {
        finish()
    }
}
