package com.base.widget.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Creates the view binding that a screen, dialog or adapter names as its type argument, e.g.
 * `class A : BaseMixToolbarVBActivity<FooBinding>()` gets a FooBinding, by calling the binding's
 * static inflate(LayoutInflater, ViewGroup, boolean).
 */
object BindingFactory {

    /**
     * The first ViewBinding type argument met walking up from [owner]'s class (or from [owner]
     * itself when it is a Class), inflated into [parent] without attaching.
     */
    @JvmStatic
    fun createViewBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val bindingClass = findBindingClass(owner as? Class<*> ?: owner.javaClass)
            ?: throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, parent, false) as ViewBinding
    }

    /**
     * The binding of an activity, inflated with its own inflater.
     */
    @JvmStatic
    fun <VB : ViewBinding> create(activity: Activity): VB {
        @Suppress("UNCHECKED_CAST")
        return createViewBinding(activity, activity.layoutInflater, null) as VB
    }

    private fun findBindingClass(start: Class<*>): Class<*>? {
        var cls: Class<*>? = start
        while (cls != null && cls != Any::class.java) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
            }
            cls = cls.superclass
        }
        return null
    }
}
