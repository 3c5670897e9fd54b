/*
 * Lists devices in a RecyclerView, appending them one at a time and reporting a tapped device to
 * onDeviceClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding
import com.melbeto.remote.tv.R
import com.melbeto.remote.tv.model.DeviceModel

class DeviceListAdapter(val onDeviceClick: (DeviceModel) -> Unit) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    private val devices = ArrayList<DeviceModel>()

    fun addDevice(device : DeviceModel) {
        devices.add(device)
        // The new device is the last element, so its index is size - 1.
        notifyItemInserted(devices.size - 1)
    }

    fun clearDevices() {
        devices.clear()
        // Every row is gone, so the whole list is refreshed rather than ranges.
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(val binding: DeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
           binding.root.setOnClickListener {
                // layoutPosition is read at click time, so the listener set once in init stays
                // correct as rows are rebound.
                onDeviceClick(devices[layoutPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Shows the brand and the name joined by one space, e.g. "A" and "B" give "A B".
        holder.binding.name.text = devices[position].brand + " " + devices[position].name
        holder.binding.ipAddress.text = devices[position].ipAddress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = DataBindingUtil.inflate<DeviceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_device,
            parent,
            false
        )
        return DeviceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }
}
