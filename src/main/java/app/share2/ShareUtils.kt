/*
 * Shares plain text through an ACTION_SEND intent, using the in-app ShareSheetDialog or the system
 * chooser depending on the device brand and manufacturer.
 */
package app.share2

import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.main.me.invite.ui.dialog.ShareSheetDialog

object ShareUtils {
    fun shareText(activity: FragmentActivity?, shareContent: String?) {
        // A null activity makes the call a no-op; a null shareContent is still sent as the extra.
        if (activity == null) return

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareContent)
        }

        // Xiaomi-family devices get the in-app share sheet instead of the system chooser
        if (isXiaomiDevice()) {
            ShareSheetDialog.create(intent).show(activity.supportFragmentManager, "ShareSheet")
        } else {
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }

    fun isXiaomiDevice(): Boolean {
        // lowercase() makes the match case-insensitive, so BRAND "Redmi" becomes "redmi" and
        // matches. Manufacturer is checked only for "xiaomi".
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        return brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco") ||
                manufacturer.contains("xiaomi")
    }
}
