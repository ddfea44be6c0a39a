/*
 * Shows the profile of one user in a RecyclerView whose adapter is rebuilt each time the observed
 * profile changes. The caller must set the uid with setUid before the view is created, or it must
 * come back from saved state; otherwise nothing is observed. The user-response LiveData for that
 * uid is observed with the view lifecycle. Each emission that differs from the last stored profile
 * replaces the adapter, built from a one-element list that holds that profile. The uid is written
 * to saved state, and the weak activity reference is cleared in onDestroy.
 */
package com.galvavik.android.main.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikMeGloryFragmentBinding
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.main.context.ProfileContext
import com.galvavik.android.main.me.ui.me.MeProfileGloryFragmentAdapter
import com.galvavik.android.sys.AppLog
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentActivity

class MeGloryFragment : BaseViewBindingFragment<GalvavikMeGloryFragmentBinding>() {

    /**
     * This is looked up once, when the fragment is constructed; if it is null,
     * onViewBindingCreated returns early and the list stays empty.
     */
    private val profileContext =
        GalvavikApplication.getInstance().getModuleContext(ContextType.PROFILE_CONTEXT) as ProfileContext?
    private var uid: Long? = null

    private var profileAdapter: MeProfileGloryFragmentAdapter? = null
    private var activityRef: WeakReference<FragmentActivity>? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): GalvavikMeGloryFragmentBinding {
        return GalvavikMeGloryFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewBindingCreated(viewBinding: GalvavikMeGloryFragmentBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        AppLog.info("onViewBindingCreated: profileContext:$profileContext")
        activityRef = WeakReference(activity)
        val context = profileContext ?: return
        // A uid passed through setUid takes precedence, so the saved value is used only when none
        // was set.
        if (this.uid == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_UID)) {
            this.uid = savedInstanceState.getLong(KEY_UID)
        }
        // Clearing the stored profile means the first non-null emission after the view is
        // recreated always binds a fresh adapter to the new RecyclerView.
        this.profile = null
        // Nothing is observed unless a uid was set or restored before the view was created.
        this.uid?.let { uid ->
            context.observeUserResponse(uid).observe(
                viewLifecycleOwner,
                Observer<UserInfoProfileResponse?> { profile ->
                    if (!isProfileChanged(profile)) {
                        return@Observer
                    }
                    this.profile = profile
                    profile?.let {
                        val list = arrayListOf<UserInfoProfileResponse>()
                        list.add(it)
                        // If the fragment has been detached by the time an emission arrives, the
                        // adapter is left unchanged.
                        activity ?: return@Observer
                        profileAdapter = activityRef?.get()
                            ?.let { MeProfileGloryFragmentAdapter(it, this.uid!!, list) }
                        viewBinding.rvProfile.adapter = profileAdapter
                    }
                }
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The uid is saved only when one has been set.
        uid?.let { outState.putLong(KEY_UID, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityRef?.clear()
    }

    private var profile: UserInfoProfileResponse? = null
    private fun isProfileChanged(profile: UserInfoProfileResponse?): Boolean {
        // Two nulls count as unchanged, so a null emission right after the reset is ignored.
        return !(this.profile == profile)
    }

    fun setUid(uid: Long): MeGloryFragment {
        this.uid = uid
        return this
    }

    fun getRecyclerView(): RecyclerView? {
        // This returns null while no view binding exists.
        return viewBinding()?.rvProfile
    }

    private companion object {
        const val KEY_UID = "uid"
    }
}
