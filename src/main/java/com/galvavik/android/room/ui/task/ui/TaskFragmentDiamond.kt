package com.galvavik.android.room.ui.task.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvavik.android.databinding.GalvavikHeaderTaskDiamondBinding
import com.galvavik.android.room.ui.task.ui.adapter.AnchorTaskAdapter

/**
 * The diamond page of the task center: the anchor's diamond tasks with their countdowns.
 * [source] is the page that opened the task center.
 */
class TaskFragmentDiamond(private val source: Int = 0) : Fragment() {

    private var adapter: AnchorTaskAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GalvavikHeaderTaskDiamondBinding.inflate(inflater, container, false)
        adapter = AnchorTaskAdapter(requireContext(), arrayListOf(), this)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.adapter = adapter
        return binding.root
    }

    /** Called by the adapter when a task's countdown reaches zero: its countdowns stop. */
    fun onTaskTimeUp() {
        adapter?.cancelTimeJobs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.cancelTimeJobs()
        adapter = null
    }
}
