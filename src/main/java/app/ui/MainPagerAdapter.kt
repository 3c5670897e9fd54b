package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melbeto.remote.tv.fragment.AppFragment
import com.melbeto.remote.tv.fragment.RemoteFragment
import com.melbeto.remote.tv.fragment.SettingFragment

class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the number of fragments below, or createFragment indexes out of range.
     */
    val pageCount = 3

    /**
     * Each createFragment call builds a fresh instance, as the pager asks for one whenever it
     * recreates a page.
     */
    private val fragments = arrayListOf<() -> Fragment>().apply {
        add(::RemoteFragment)
        add(::AppFragment)
        add(::SettingFragment)
    }

    override fun createFragment(position: Int) = fragments[position]()
    override fun getItemCount(): Int = pageCount
}
