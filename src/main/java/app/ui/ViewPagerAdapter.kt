/*
 * Serves a list of prebuilt views as pager pages. Each view is its own page key, so
 * instantiateItem adds it to the container and returns it, and isViewFromObject compares by
 * equality.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

open class ViewPagerAdapter : PagerAdapter() {
    private val views: ArrayList<View> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getItemPosition(obj: Any): Int {
        val index = views.indexOf(obj)
        // Views no longer in the list report POSITION_NONE, so the pager drops them on refresh.
        return if (index == -1) POSITION_NONE else index
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun addView(v: View): Int {
        return addViewAt(v, views.size)
    }

    fun addViewAt(v: View, i: Int): Int {
        // Inserts without notifying the pager and shifts later views up by one index.
        views.add(i, v)
        return i
    }
}
