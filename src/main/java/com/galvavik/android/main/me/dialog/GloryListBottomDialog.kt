package com.galvavik.android.main.me.dialog

import adapter.BaseFragmentPagerAdapter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.FontUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.MedalListResponse
import com.galvavik.android.databinding.GalvavikDialogAllGloryBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.me.ui.GloryMedalListFragment
import com.galvavik.android.sys.AppEventReporter
import com.widget.viewpager.tablayout.LibxTabLayout
import font.FontRes
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog bottom sheet para a lista de "Medalhas/Glórias" (Glory).
 *
 * - Busca a lista via API.
 * - Constrói abas com título da medalha/categoria.
 * - Cria 1 fragment por aba (`GloryMedalListFragment`) e usa um `ViewPager` com adapter custom.
 * - Permite receber um `item` (item da mochila clicado) para tentar pré-selecionar aba/medalha.
 * - Emite evento de analytics ao exibir/selecionar uma aba.
 */
class GloryListBottomDialog(
    private val item: BagGoodBean? = null,
    private val source: Int = 0
) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogAllGloryBinding? = null
    private val fragments = arrayListOf<Fragment>()

    /** Usa o conteúdo XML como layout raiz do dialog. */
    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_all_glory

    /** Faz o bind com o ViewBinding e dispara a etapa de buscar dados. */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogAllGloryBinding.bind(view)

        lifecycleScope.launch {
            // pequeno atraso antes da requisição
            delay(200)
            requestData()
        }
    }

    /** Chama a API para obter a lista de medalhas/categorias e monta as abas/páginas. */
    private fun requestData() {
        val hostActivity = activity as? BaseActivity
        hostActivity?.setLoading(true)

        // The loading state is cleared on the host activity's UI thread even after the dialog is
        // destroyed; page setup re-enters lifecycleScope and is cancelled once the dialog is destroyed.
        UserApiService.listUserMedals { result ->
            hostActivity?.runOnUiThread { hostActivity.setLoading(false) }
            lifecycleScope.launch {

                // On failure, or when data is null, only the toast is shown and no tabs or pages
                // are built.
                if (result.isFailure) {
                    ToastUtil.showToast(result.errorMsg)
                    return@launch
                }

                result.data?.let { list ->
                    dealInitPage(list)
                }
            }
        }
    }

    /**
     * Constrói as abas e os fragments:
     * - Para cada categoria/medal list, cria uma "tab header" e um fragment (GloryMedalListFragment).
     * - Se houver `item`, tenta localizar a aba/medalha correspondente para pré-selecionar.
     * - Monta o ViewPager com um adapter custom e reporta analytics quando a página é exibida.
     */
    private fun dealInitPage(data: List<MedalListResponse>) {
        // Nada a fazer sem host ou sem dados
        if (host == null || data.isEmpty()) {
            return
        }

        // Coroutine ligada ao ciclo de vida do Fragment para evitar leaks e execução após destroy.
        lifecycleScope.launch {
            var initTabIndex = 0
            var initTabItemIndex = -1
            var reportType = 1

            item?.let {
                data.forEachIndexed { index, medalListResponse ->
                    if (medalListResponse.type == it.type) {
                        val list = medalListResponse.list
                        if (!list.isNullOrEmpty()) {
                            for (i in list.indices) {
                                // Fica com a primeira medalha da categoria que corresponde ao subtipo do item
                                if (medalListResponse.list?.get(i)?.subType == item?.goodsSubType) {
                                    initTabIndex = index
                                    initTabItemIndex = i
                                    return@forEachIndexed
                                }
                            }
                        }
                        // A category whose type matches but has no medal with the item's subType
                        // still becomes the initial tab. initTabItemIndex stays -1 in that case.
                        initTabIndex = index
                    }
                }
                if (initTabIndex != -1 && initTabItemIndex != -1) {
                    binding?.tabLayout?.getChildAt(initTabIndex)?.isSelected = true
                    data[initTabIndex].list?.get(initTabItemIndex)?.select = true
                }
            }

            // Uma aba (view) + um fragment por item da lista de categorias/medalhas
            data.indices.forEach { i ->
                fragments.add(GloryMedalListFragment(data[i].list, data[i].levelBgList))
                // A fragment is added for every category, but a tab view is skipped when there is
                // no context or the entry is null.
                val tab = createTabFor(data[i], i) ?: return@forEach
                binding?.tabLayout?.addView(tab)
            }

            // An item was passed but no medal matched its subType, so the user is told they don't
            // own that medal.
            if (item != null && initTabItemIndex == -1) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.glory_dialog_not_own_medal))
            }

            // The dialog can be detached during the delay, so host is checked again before
            // childFragmentManager is used.
            delay(200)
            if (host == null) {
                return@launch
            }

            // Monta o ViewPager com os fragments (sem ids de tabs)
            binding?.viewPager?.adapter = TabPagerAdapter(
                WeakReference(childFragmentManager),
                fragments,
                emptyList()
            )

            // The tab and the page are set to the same index so the highlighted tab matches the
            // visible page.
            binding?.tabLayout?.getChildAt(if (initTabIndex != -1) initTabIndex else 0)?.isSelected = true
            binding?.viewPager?.currentItem = if (initTabIndex != -1) initTabIndex else 0

            // Analytics: 1 para abas do tipo 4, 2 para as demais
            reportType = if (data[initTabIndex].type == 4) {
                1
            } else {
                2
            }

            // The item id is reported only when a specific medal was matched; otherwise 0 is sent.
            AppEventReporter.reportUserMedalCardShow(
                if (initTabItemIndex != -1) {
                    item?.id ?: 0
                } else {
                    0
                },
                getSource(),
                reportType.toString()
            )

            // Reportar exibição por aba quando mudar a página e atualizar seleção visual das abas.
            binding?.viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Tabs are separate views with independent selected states, so all are cleared
                    // before the new page's tab is selected.
                    for (j in 0 until (binding?.tabLayout?.childCount ?: 0)) {
                        (binding?.tabLayout?.getChildAt(j) as? TextView)?.isSelected = false
                    }

                    reportType = if (data[position].type == 4) {
                        1
                    } else {
                        2
                    }

                    // Every page change reports the initially matched item id, not a medal from
                    // the page being shown.
                    AppEventReporter.reportUserMedalCardShow(
                        if (initTabItemIndex != -1) {
                            item?.id ?: 0
                        } else {
                            0
                        },
                        getSource(),
                        reportType.toString()
                    )

                    binding?.tabLayout?.getChildAt(position)?.isSelected = true
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Cria a view de uma "tab" (TextView) com o nome da medalha e listener de click.
     * - Ao tocar, marca a tab como selecionada e navega para o índice correspondente no ViewPager.
     */
    private fun createTabFor(response: MedalListResponse?, index: Int): View? {
        val ctx = context ?: return null
        if (response == null) return null

        val tv = TextView(ctx).apply {
            text = response.name
            includeFontPadding = false
            gravity = Gravity.START or Gravity.CENTER
            setTextColor(ResourceUtils.getColor(R.color.glory_tab_text_color))
            textSize = 16f
            FontUtils.setFont(this, FontRes.medium)

            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = ResourceUtils.dpToPx(20f)
            }

            setOnClickFunction {
                for (i in 0 until (binding?.tabLayout?.childCount ?: 0)) {
                    (binding?.tabLayout?.getChildAt(i) as? TextView)?.isSelected = false
                }
                it.isSelected = true
                // The index is the category's position in data, which equals its page position in
                // the adapter.
                binding?.viewPager?.currentItem = index
            }
        }
        return tv
    }

    /** Adapter custom para o ViewPager com integração ao LibxTabLayout. */
    private inner class TabPagerAdapter(
        fm: WeakReference<FragmentManager>,
        fragments: ArrayList<Fragment>,
        private val mTabIds: List<Int>
    ) : BaseFragmentPagerAdapter(fm.get()!!, fragments), LibxTabLayout.TabAdapter {

        override fun bindTab(tab: View, tabIndex: Int) {
            // Sem customização da tab.
        }

        override fun getTabId(tabIndex: Int): Int {
            return mTabIds[tabIndex]
        }
    }

    /** Expõe o source usado no analytics. */
    fun getSource(): Int = source
}
