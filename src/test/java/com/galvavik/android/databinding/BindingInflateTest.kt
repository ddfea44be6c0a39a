/*
 * Inflates every generated view binding in this package through reflection and gathers all
 * failures into one assertion, so each broken layout is named instead of the run stopping at the
 * first. The binding classes are found by listing the directory that holds one known binding's
 * compiled class, so the test depends on tests running from a class directory. A binding's
 * non-static public fields are taken to be its bound views and root, and any field left null
 * counts as unbound.
 */
package com.galvavik.android.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Each binding's own inflate() finds its layout, every view it binds of the declared type, and the root it casts to. */
    @Test
    fun everyBindingInflatesWithAllItsViewsBound() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Material Components widgets refuse to inflate without a Material theme, so the theme is
        // set before the inflater is taken from this activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(activity)
        // The chat-list binding serves only as an anchor for locating the package directory on
        // disk.
        val dir = File(javaClass.classLoader!!.getResource("com/galvavik/android/databinding/ActivityChatListBinding.class")!!.toURI()).parentFile
        // Nested and synthetic classes carry a '$' in their file name and are skipped. Sorting
        // makes the failure list stable from run to run.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && '$' !in it }.sorted()
        val failures = mutableListOf<String>()
        for (name in names) {
            val type = Class.forName("com.galvavik.android.databinding." + name.removeSuffix(".class"))
            try {
                // The three-argument inflate takes inflater, parent and attach flag. A binding for
                // a merge layout has only the two-argument form, which is handled in the else
                // branch.
                val withParent = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                val binding = if (withParent != null) {
                    withParent.invoke(null, inflater, FrameLayout(activity), false)
                } else {
                    // A <merge> layout: the binding needs the parent it merges into.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
                }
                // A view id missing from the layout, or a view of the wrong type, surfaces as an
                // exception or a null field. Either way it is recorded rather than thrown.
                val unbound = type.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }.map { it.name }
                if (unbound.isNotEmpty()) failures += "${type.simpleName}: unbound $unbound"
            } catch (e: InvocationTargetException) {
                // Walks the cause chain to its last element, so the report names the innermost
                // inflation error rather than the reflection wrapper.
                failures += "${type.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Runs the main-looper tasks that the inflations queued, so a posted task that throws also
        // fails this test.
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing against an empty string makes a failure print every collected problem, and the
        // message states how many bindings were checked.
        assertEquals(names.size.toString() + " bindings", "", failures.joinToString("\n"))
    }
}
