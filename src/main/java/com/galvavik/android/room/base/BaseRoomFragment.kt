/*
 * Room fragment base that inflates its ViewBinding off the main thread and calls onViewBound only
 * once it has both a LantaRenContext and an attached root view. createFragment stores the context,
 * and initView starts inflation. onEmptyViewAttached posts a render attempt. Both paths end in
 * checkAndRender, which renders only when both conditions hold. The comp type is pushed to a
 * BaseLantaRenActivity host when the binding-based initView runs, and leaveRoom asks that host to
 * quit.
 */
package com.galvavik.android.room.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.widget.fragment.AsyncVBFragment
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment 的基类，使用 ViewBinding 进行布局注入
 */
abstract class BaseRoomFragment<VB : ViewBinding> : AsyncVBFragment<VB>(), RoomPageProvider {

    /**
     * Set by createFragment; while it is null, checkAndRender returns early, so onViewBound cannot
     * run before the room context arrives.
     */
    internal var lantaRenContext: LantaRenContext? = null

    /** The same room context, as the components name it. */
    internal val lantaRenApi: LantaRenContext?
        get() = lantaRenContext

    /********************** 私有方法 **********************/
    private fun checkAndRender() {
        AppLog.infoWithTag("BaseRoomFragment", "${getFragmentTag()}-checkAndRender,${getViewBinding()?.root?.isAttachedToWindow}, $lantaRenContext")
        if (lantaRenContext == null) return
        // Both guards must pass, so whichever comes last, createFragment or the posted attach
        // callback, is the call that renders.
        if (getViewBinding()?.root?.isAttachedToWindow != true) return
        AppLog.infoWithTag("BaseRoomFragment", "${getFragmentTag()}-enter checkAndRender")
        // Removes a still-queued post of this same renderRunnable instance, so the queue does not
        // call onViewBound a second time after this call.
        getViewBinding()?.root?.removeCallbacks(renderRunnable)
        onViewBound(getViewBinding() ?: return)
    }

    /********************** Protected 方法 **********************/
    protected fun getLantaRenContext(): LantaRenContext? {
        return lantaRenContext;
    }

    //子类可以重写获取当前的类型
    open fun getCompType(): RoomCompType {
        return RoomCompType.COMP_DEFAULT;
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseLantaRenActivity.
     */
    protected fun applyCompType(viewBinding: VB) {
        (activity as? com.galvavik.android.room.BaseLantaRenActivity)?.updateCompType(getCompType());
    }

    //子类可以重写 onViewBound 监听
    protected open fun onViewBound(viewBinding: VB) {

    }

    /********************** Override 方法 **********************/
    override fun createFragment(lantaRenContext: LantaRenContext): Fragment {
        this.lantaRenContext = lantaRenContext
        checkAndRender()
        return this
    }

    override fun initView(inflater: LayoutInflater, activity: BaseLantaRenActivity) {
        // createBinding runs on the IO dispatcher, so subclasses must not touch main-thread-only
        // views or state there; the job belongs to the activity's lifecycleScope.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val binding = createBinding(inflater, activity)
            // The binding is handed back on the main thread.
            withContext(Dispatchers.Main) {
                onViewBindingCreated(binding)
            }
        }
    }

    override fun isBindingSelfManaged(): Boolean {
        return true
    }

    // The binding now sits in the fragment's view: render once that view is attached.
    override fun onEmptyViewAttached() {
        // Posting moves the check to a later main-loop pass instead of running it inside this
        // callback.
        getViewBinding()?.root?.post(renderRunnable)
    }

    override fun initView(viewBinding: VB, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // This only pushes the comp type to the host; rendering still waits for checkAndRender.
        applyCompType(viewBinding)
    }

    override fun destroy() {
    }

    /********************** Abstract 方法 **********************/
    abstract fun createBinding(inflater: LayoutInflater, activity: BaseLantaRenActivity): VB

    /********************** Other 方法 **********************/
    private val renderRunnable: Runnable = Runnable { checkAndRender() }

    /**
     * Does nothing if the host is not a BaseLantaRenActivity.
     */
    open fun leaveRoom() {
        (activity as? com.galvavik.android.room.BaseLantaRenActivity)?.quitRoom()
    }

}
