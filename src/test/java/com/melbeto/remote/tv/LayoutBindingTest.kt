package com.melbeto.remote.tv

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each layout of the data binding mapper inflates through DataBindingUtil into its binding class
 * (the mapper checks the root tag, the binding casts each view to its class) with every view and
 * included binding the binding holds found.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = DataBinderMapperImpl.layoutIds
        // Pins the mapper to 28 layouts, so adding or removing a bound layout must update this
        // number.
        assertEquals(28, layouts.size())
        for (i in 0 until layouts.size()) {
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layouts.keyAt(i), null, false)
            } catch (e: RuntimeException) {
                // Wraps the failure with the layout's entry name, so it says which layout failed.
                throw AssertionError(name, e) // a missing tag or a view of another class
            }
            assertNotNull(name, binding)
            var type: Class<*> = binding.javaClass
            // Walks from the generated class up to ViewDataBinding, as view fields sit on both the
            // implementation and its abstract base.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    if (View::class.java.isAssignableFrom(field.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                        // Generated fields may be non-public, so reflection needs access first.
                        field.isAccessible = true
                        assertNotNull("$name: ${type.simpleName}.${field.name}", field.get(binding))
                    }
                }
                type = type.superclass
            }
        }
    }
}
