/*
 * Shows a single-choice list of languages, each with a circle-cropped flag, a name and a selected
 * state, and keeps the models' isSelected flags in step with selectedPosition. The constructor
 * takes the first entry marked selected as the start position. Each tap on another row moves the
 * flag, rebinds both rows and passes the tapped language to onLanguageSelected.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.databinding.LanguageItemBinding
import app.utils.ResourceUtils
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.model.LanguageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

class LanguageListAdapter(
    private val context: Context,
    private val languages: ArrayList<LanguageModel>,
    val onLanguageSelected: (LanguageModel) -> Unit
) :
    RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    /**
     * Index of the selected row; it stays 0 when no entry is marked, even for an empty list.
     */
    private var selectedPosition = 0
    init {
        val count = languages.size
        var index = 0
        // Stops at the first marked entry, so when several are marked the earliest wins.
        while (index < count && !languages[index].isSelected) {
            index++
        }
        // index equals count only when none was marked, in which case the default 0 stays.
        if (index != count) {
            selectedPosition = index
        }
    }

    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        BaseViewHolder<LanguageModel>(binding) {
        override fun bind(language: LanguageModel) {
            binding.root
                .setOnClickListener {
                    // Tapping the row that is already selected does nothing.
                    if (layoutPosition != selectedPosition) {
                        val previousPosition = selectedPosition
                        selectedPosition = layoutPosition
                        languages[previousPosition].isSelected = false
                        languages[selectedPosition].isSelected = true
                        // Both rows are rebound so their selected views follow the updated flags.
                        notifyItemChanged(previousPosition)
                        notifyItemChanged(selectedPosition)
                        // language is the model this holder was last bound to, captured when the
                        // listener was set.
                        onLanguageSelected(language)
                    }
                }
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.name.text = languages[position].languageName
        Glide.with(context)
            .load(ResourceUtils.getDrawableByName(context, languages[position].flagName))
            .transform(CircleCrop())
            .transition(withCrossFade())
            .into(holder.binding.flag)
        holder.binding.select.isSelected = languages[position].isSelected
        holder.binding.root.isSelected = languages[position].isSelected
        // Sets the click listener anew for this position's model.
        holder.bind(languages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            DataBindingUtil.inflate<LanguageItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_language,
                parent,
                false
            )
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
