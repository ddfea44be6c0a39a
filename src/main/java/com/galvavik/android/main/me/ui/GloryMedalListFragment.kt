/*
 * Shows a scrollable list of medals and opens a detail dialog for whichever medal is tapped. The
 * constructor's medal list and background models are written into the fragment's arguments, and
 * the two private getters read them back from that bundle on every access. When the view is
 * created, the adapter is built from those values, the list scrolls to the first medal whose
 * select flag is true, and item clicks are routed to showMedalDetail.
 */
package com.galvavik.android.main.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.commercialization.bag.model.MedalBgResModel
import com.galvavik.android.commercialization.bag.model.MedalGroupsMedal
import com.galvavik.android.databinding.GalvavikFragmentGloryMedalListBinding
import com.galvavik.android.main.me.adapter.MedalListDialogAdapter
import com.galvavik.android.main.me.dialog.GloryMedalDetailDialog

class GloryMedalListFragment(medals: List<MedalGroupsMedal?>? = listOf(), bgResModels: ArrayList<MedalBgResModel>? = arrayListOf()) : BaseViewBindingFragment<GalvavikFragmentGloryMedalListBinding>() {

    // Kept in the arguments, so a page the system recreates still shows its medals.
    init {
        // The medal list is copied into an ArrayList so it can go into the bundle as a
        // Serializable; a null list is stored as null.
        arguments = Bundle().apply { putSerializable("medals", medals?.let { ArrayList(it) }); putSerializable("bgResModels", bgResModels) }
    }

    @Suppress("UNCHECKED_CAST")
    private val medals get() = arguments?.getSerializable("medals") as? List<MedalGroupsMedal?>
    @Suppress("UNCHECKED_CAST")
    private val bgResModels get() = arguments?.getSerializable("bgResModels") as? ArrayList<MedalBgResModel>

    private var adapter: MedalListDialogAdapter? = null
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentGloryMedalListBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // Null medals are dropped before they reach the adapter, and the adapter stays null if the
        // fragment has no activity at this point.
        adapter = activity?.let { MedalListDialogAdapter(it, medals?.filterNotNull(), bgResModels) }
        viewBinding.recyclerView.adapter = adapter
        // Scroll to the first selected medal
        for (index in 0 until (medals?.size ?: 0)) {
            if (medals?.get(index)?.select == true) {
                viewBinding.recyclerView.scrollToPosition(index)
                break
            }
        }
        // 设置item点击响应
        adapter?.setItemClickListener { view, position, data ->
            showMedalDetail(view, position, data)
        }
    }

    private fun showMedalDetail(view: View, position: Int, data: MedalGroupsMedal) {
        // A missing background list becomes an empty list, so the dialog always gets a non-null
        // list.
        val dialog = GloryMedalDetailDialog(data, bgResModels ?: arrayListOf())
        // The dialog goes through childFragmentManager, which ties it to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, fragmentTag())
    }


}
