/*
 * Shows app entries, each with a Glide-loaded icon and a title, through a RecyclerView adapter
 * backed by a SortedList. The SortedList callback turns every insert, remove, change and move into
 * the matching notify call, so setApps only edits the sorted list and the view updates follow from
 * it. A row click hands that app's uri to the AppSelectListener given at construction.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SortedList
import app.databinding.ItemAppBinding
import app.display.screenDisplay
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.model.response.SonyAppResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

class AppListAdapter(private val context: Context, private val listener : AppSelectListener) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Order comes from the model's compare. Two entries count as the same item when their titles
     * match, and as unchanged when they are equal.
     */
    private val sortedApps: SortedList<SonyAppResponse.SonyAppModel> =
        SortedList<SonyAppResponse.SonyAppModel>(
            SonyAppResponse.SonyAppModel::class.java,
            object : SortedList.Callback<SonyAppResponse.SonyAppModel>() {
                override fun onInserted(position: Int, count: Int) {
                    notifyItemRangeInserted(position, count)
                }

                override fun onRemoved(position: Int, count: Int) {
                    notifyItemRangeRemoved(position, count)
                }

                override fun onChanged(position: Int, count: Int) {
                    notifyItemRangeChanged(position, count)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    notifyItemMoved(fromPosition, toPosition)
                }

                override fun compare(
                    o1: SonyAppResponse.SonyAppModel,
                    o2: SonyAppResponse.SonyAppModel
                ): Int {
                    return o1.compare(o1, o2)
                }

                override fun areContentsTheSame(
                    oldItem: SonyAppResponse.SonyAppModel,
                    newItem: SonyAppResponse.SonyAppModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    item1: SonyAppResponse.SonyAppModel,
                    item2: SonyAppResponse.SonyAppModel
                ): Boolean {
                    return item1.title == item2.title
                }
            })

    internal inner class AppViewHolder(val binding: ItemAppBinding) : ViewHolder(
        binding.getRoot()
    ) {
        init {
            val screenWidth = screenDisplay().widthPixels
            // The icon height is a third of the screen width after one _14sdp margin, less another
            // margin; e.g. a width of 1080 px and a 42 px margin give (1080 - 42) / 3 = 346, then
            // 304 px.
            var iconHeight = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen._14sdp)) / 3
            iconHeight = iconHeight - context.getResources().getDimensionPixelSize(R.dimen._14sdp)
            val layoutParams = binding.icon.getLayoutParams()
            layoutParams.height = iconHeight
            binding.icon.setLayoutParams(layoutParams)
        }
    }

    fun setApps(response: List<SonyAppResponse.SonyAppModel>) {
        // Batching holds back callbacks until endBatchedUpdates, so the removals and additions
        // below reach the RecyclerView as merged notifications.
        sortedApps.beginBatchedUpdates()
        // Walks from the end so that removing an entry never shifts an index not yet visited.
        var i = sortedApps.size() - 1
        while (i >= 0) {
            val app: SonyAppResponse.SonyAppModel = sortedApps.get(i)
            // contains uses equals, so an entry whose fields changed is removed here and added
            // again below.
            if (!response.contains(app)) {
                sortedApps.remove(app)
            }
            i--
        }
        // Adds every entry of response in sorted order; existing entries that SortedList judges to
        // be the same item are replaced rather than duplicated.
        sortedApps.addAll(response)
        sortedApps.endBatchedUpdates()
    }

    override fun getItemCount(): Int {
        return sortedApps.size()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only AppViewHolder rows are bound; any other holder is left as is.
        if (holder is AppViewHolder) {
            holder.binding.icon
                .apply {
                    Glide.with(context)
                        .load(sortedApps.get(position).icon)
                        .transition(withCrossFade())
                        .into(holder.binding.icon)
                }

            holder.binding.title.text = sortedApps.get(position).title
            // A new listener is set on each bind, replacing the one from the row's earlier
            // binding.
            holder.binding.root
                .setOnClickListener {
                    // Reads the holder's position at click time, so a row moved by a filter (not
                    // rebound) still opens its own app.
                    listener.onAppSelected(sortedApps.get(holder.bindingAdapterPosition).uri)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemAppBinding>(LayoutInflater.from(parent.getContext()), R.layout.item_app, parent, false)!!
        return AppViewHolder(binding)
    }

    /**
     * Receives the selected app's uri.
     */
    interface AppSelectListener{
        fun onAppSelected(url : String)
    }
}
