/*
 * Shows a team's task list in a bottom dialog that spans the screen width. bindContent builds the
 * view binding and the list adapter, and every onResume asks the view model for the team's tasks.
 * onContentReady collects two view-model streams: the loading flag drives setLoading, and task
 * responses go through handleResponse into the adapter. Dismissing the dialog posts a
 * RefreshGroupDetailEvent, and a DismissFamilyTaskDialogEvent delivered to the subscriber closes
 * it.
 */
package com.galvavik.android.main.me.oasis.ui.dialog

import app.oasis.adapter.OasisTaskAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentOasisTaskBinding
import com.galvavik.android.main.chat.group.model.DismissFamilyTaskDialogEvent
import com.galvavik.android.main.chat.group.model.RefreshGroupDetailEvent
import com.galvavik.android.main.me.oasis.model.OasisTaskResponse
import com.galvavik.android.main.me.oasis.viewmodel.OasisViewModel
import com.galvavik.android.sys.net.ResponseDTO
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class OasisTaskDialog(teamId: Long?, name:String?):BaseBottomDialogFragment() {
    // Kept in the arguments, so a dialog the framework recreates still shows its team.
    init {
        arguments = Bundle().apply { putSerializable("teamId", teamId); putString("name", name) }
    }

    /**
     * Reads the value back from the arguments on each access, so it is null if the key is absent.
     */
    private val teamId get() = arguments?.getSerializable("teamId") as Long?
    private val name get() = arguments?.getString("name")
    /**
     * Both stay null until bindContent runs, which is why later calls use safe calls on them.
     */
    private var binding: GalvavikFragmentOasisTaskBinding? = null
    private var adapter: OasisTaskAdapter? = null

    /**
     * Obtained on first use through MviRepoUtils, so the first use in onContentReady or onResume
     * creates it.
     */
    private val viewModel by lazy {
        MviRepoUtils.obtainViewModel(this, OasisViewModel::class.java)
    }
    /**
     * This no-argument constructor lets the framework recreate the fragment. Recreated instances
     * get their teamId and name back from the arguments.
     */
    constructor():this(0L,"")

    override fun onContentReady() {
        super.onContentReady()
        val loadingStateViewModel = viewModel.sharedLoadingState
        val contentView = getContentView()
        if (contentView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                // Posting to the content view defers the collection until the view's queued work
                // has run. repeatOnLifecycle stops collecting below STARTED and starts again on
                // each return to STARTED.
                contentView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Maps each state to its showLoading flag, and
                                // distinctUntilChanged skips repeated values, so setLoading only
                                // runs when the flag flips.
                                loadingStateViewModel.map {
                                    BaseLoadingViewModel.LoadingViewState::showLoading.get(it)
                                }.distinctUntilChanged().collect { showLoading ->
                                    setLoading(showLoading)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each task response is handed to handleResponse.
        val taskState = viewModel.taskState
        lifecycleScope.launch {
            taskState.collect {
                handleResponse(it)
            }
        }
    }

    private fun handleResponse(dto: ResponseDTO<OasisTaskResponse>){
        // A null response body or an empty task list leaves the adapter's current rows unchanged.
        if (!dto.data?.taskList.isNullOrEmpty()){
            adapter?.setDataList(dto.data!!.taskList)
        }
    }


    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikFragmentOasisTaskBinding.bind(view)
        // The title is the string resource formatted with name, which is empty for an instance
        // made by the no-argument constructor.
        binding?.tvTitle?.setText(ResourceUtils.getString(R.string.galvavik_string_465,name))

        adapter = OasisTaskAdapter(context)
        // The adapter is set on the refresh layout, which takes the list adapter here.
        binding?.swipeRefreshLayout?.setAdapter(adapter)
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_fragment_oasis_task
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the group detail screen reload after the task dialog closes.
        RefreshGroupDetailEvent().post()
    }


    @Subscribe
    fun onDismissFamilyTaskDialogEvent(event: DismissFamilyTaskDialogEvent) {
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog fetches the team's tasks again.
        viewModel.requestTeamTask(teamId)
    }



    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            // Keeps the soft keyboard hidden, clears the window background so the layout's own
            // background shows, and widens the window to the full screen width.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.width = ResourceUtils.getScreenWidth()
            window.attributes = attributes
        }
    }


}
