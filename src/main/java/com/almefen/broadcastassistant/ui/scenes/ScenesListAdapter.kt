/*
 * Shows each scene as a card that summarizes its playback and service settings, and offers a popup
 * menu to copy or delete it. The base adapter asks for views through createBinding, for the click
 * wiring through bindListeners, and for the content through bindItem. bindItem turns each numeric
 * or string setting into a text label and hides the row when the value is -1. diffItemCallBack
 * lets list updates tell moved or changed scenes apart by id and by the fields the card displays.
 * Menu choices and data-set changes go to the SceneListener passed in as callBack.
 */
package com.almefen.broadcastassistant.ui.scenes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.databinding.ItemSceneListBinding
import app.util.CallerLog
import app.util.DensityUtils
import app.util.SystemUtils.INSTANCE as SystemUtils

/**
 * callBack receives the copy, delete and data-set-change events raised by this adapter.
 */
class ScenesListAdapter(context: Context,var callBack:SceneListener) :
    RecyclerAdapter<Scenes, ItemSceneListBinding>(context) {

    val selectedScenes: LinkedHashSet<Scenes> = linkedSetOf()

    /**
     * Two scenes count as the same row when their ids match, even if every other field differs.
     */
    val diffItemCallBack: DiffUtil.ItemCallback<Scenes> = object : DiffUtil.ItemCallback<Scenes>() {
        override fun areItemsTheSame(oldItem: Scenes, newItem: Scenes): Boolean {
            return oldItem.id == newItem.id
        }

        // Compares each field that bindItem displays and returns false at the first difference, so
        // a change to any shown setting leads to a rebind of that row.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Scenes, newItem: Scenes): Boolean {
            if(oldItem.appPkgs != newItem.appPkgs) return false

            if(oldItem.name != newItem.name) return false
            if(oldItem.volume != newItem.volume) return false

            if(oldItem.streamType != newItem.streamType) return false

            if(oldItem.callPlay != newItem.callPlay) return false
            if(oldItem.powerBatterPlay != newItem.powerBatterPlay) return false
            if(oldItem.isAllowLocalDevice != newItem.isAllowLocalDevice) return false
            if(oldItem.serviceSwitch != newItem.serviceSwitch) return false
            if(oldItem.ttsEngine != newItem.ttsEngine) return false


            return true
        }

        override fun getChangePayload(oldItem: Scenes, newItem: Scenes): Any? {

            val bundle = Bundle()

            return if (bundle.isEmpty) {
                null
            } else {
                bundle
            }
        }
    }

    /**
     * The full rebind runs only when the first payload is not a Bundle. On a plain bind the
     * payload list is empty, so getOrNull(0) gives null and every view is set.
     */
    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemSceneListBinding,
        item: Scenes,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            val bundle = payloads.getOrNull(0) as? Bundle
            if (bundle == null) {

                tvName.text = item.name


                // serviceSwitch uses 0 for closed and 1 for open, and any other value shows "keep
                // same as before". The row is hidden only for -1, so a value of 2 shows "keep
                // same" with the row visible.
                tvServiceStatue.text = when (item.serviceSwitch) {
                    0 -> {
                        context.getString(R.string.keep_close)
                    }

                    1 -> {
                        context.getString(R.string.keep_open)
                    }

                    else -> {
                        context.getString(R.string.keep_same_as_before)
                    }
                }

                llServiceStatue.visibility = if (item.serviceSwitch == -1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Uses the same three-way scheme, but here 0 maps to the open label and 1 maps to
                // the closed label.
                tvEnableLocalDevice.text = when(item.isAllowLocalDevice){

                    0->{
                        context.getString(R.string.keep_open)
                    }

                    1->{
                        context.getString(R.string.keep_close)
                    }

                    else->{
                        context.getString(R.string.keep_same_as_before)
                    }
                }
                llEnableLocalDevice.visibility = if(item.isAllowLocalDevice == -1){
                    View.GONE
                }else{
                    View.VISIBLE
                }

                // callPlay follows serviceSwitch: 0 closed, 1 open, -1 hides the row.
                tvCallPlay.text = when(item.callPlay){

                    0->{
                        context.getString(R.string.keep_close)
                    }

                    1->{
                        context.getString(R.string.keep_open)
                    }

                    else->{
                        context.getString(R.string.keep_same_as_before)
                    }
                }
                llCallPlay.visibility = if(item.callPlay == -1){
                    View.GONE
                }else{
                    View.VISIBLE
                }

                tvPlayPowerBattery.text = when(item.powerBatterPlay){

                    0->{
                        context.getString(R.string.keep_close)
                    }

                    1->{
                        context.getString(R.string.keep_open)
                    }

                    else->{
                        context.getString(R.string.keep_same_as_before)
                    }
                }
                llPlayPowerBattery.visibility = if(item.powerBatterPlay == -1){
                    View.GONE
                }else{
                    View.VISIBLE
                }


                // stream_type_v holds numeric values that line up with the labels in stream_type.
                // The loop finds the index whose value equals streamType and shows the label at
                // that same index. For example, a match at index 2 shows stream_type[2]. If
                // nothing matches, tvStreamType keeps the text it already had.
                if(item.streamType == -1){
                    tvStreamType.text = context.getString(R.string.keep_same_as_before)
                    llStreamType.visibility = View.GONE
                }else{
                    llStreamType.visibility = View.VISIBLE

                    val streams = context.resources.getStringArray(R.array.stream_type_v)
                    for ((index, stream) in streams.withIndex()) {
                        if(stream.toInt() == item.streamType){
                            tvStreamType.text = context.resources.getStringArray(R.array.stream_type)[index]
                            break
                        }
                    }
                }


                // -1 hides the row, and 0 means follow the system volume. Any other value is shown
                // as a percentage, so 60 becomes "60%".
                if(item.volume == -1){
                    tvPlayVolume.text = context.getString(R.string.keep_same_as_before)
                }else if(item.volume ==0){
                    tvPlayVolume.text = context.getString(R.string.keep_flow_system)

                }else{
                    tvPlayVolume.text =  "${item.volume}%"

                }

                llPlayVolume.visibility = if(item.volume == -1){
                    View.GONE
                }else{
                    View.VISIBLE
                }

                // "-1" hides the row and "0" means follow the system engine. Any other value is
                // matched against the names of the listed TTS engines, and the label of the last
                // match is shown. When nothing matches, or the list is null, the text stays
                // "unkown".
                if(item.ttsEngine == "-1"){
                    tvTtsEngine.text = context.getString(R.string.keep_same_as_before)
                    llTtsEngine.visibility = View.GONE
                }else if(item.ttsEngine =="0"){
                    tvTtsEngine.text = context.getString(R.string.keep_flow_system)
                    llTtsEngine.visibility = View.VISIBLE
                } else{
                    llTtsEngine.visibility = View.VISIBLE
                    tvTtsEngine.text = "unkown"
                    SystemUtils.listTtsEngines(context)?.forEach {
                        if(item.ttsEngine == it.name){
                            tvTtsEngine.text = it.label
                        }
                    }

                }

                //显示前20个已安装应用的图标
                try{

                    if(item.appPkgs.isEmpty()){
                        llApps.visibility = View.GONE
                        tvPlayApps.visibility = View.VISIBLE
                        tvPlayApps.text = context.getString(R.string.none)
                    }else{
                        llApps.visibility = View.VISIBLE
                        tvPlayApps.visibility = View.GONE
                        // The holder is reused for other scenes, so the old icons must be cleared
                        // first, or they would pile up across binds.
                        llApps.removeAllViews()

                        // The cap of 20 applies to positions in appPkgs, not to icons added.
                        // Packages that are not installed still use up a slot, so fewer than 20
                        // icons can appear.
                        for (index in 0 until item.appPkgs.size){
                            if(index >= 20){
                                continue
                            }

                            if(!SystemUtils.isPackageInstalled(context, item.appPkgs[index])){
                                continue
                            }

                            // The view is inflated with a null parent, so it gets no layout params
                            // from XML. A 20dp square with 5dp of right padding is set by hand.
                            val imageView = LayoutInflater.from(context).inflate(R.layout.item_rule_apps, null) as ImageView
                            val drawable = context.packageManager.getApplicationIcon(item.appPkgs[index])
                            imageView.setImageDrawable(drawable)
                            val params = ViewGroup.LayoutParams(
                                DensityUtils.dpToPx(20),
                                DensityUtils.dpToPx(20)
                            )
                            imageView.setPadding(0,0,DensityUtils.dpToPx(5),0)
                            imageView.layoutParams = params
                            llApps.addView(imageView)

                        }
                    }

                }catch (e:Exception){
                    // Any failure while adding icons stops the loop. The icons added so far stay
                    // visible.
                    CallerLog.debug("TestTest", " error=$e")
                }

            } else {

                bundle.keySet().forEach {
                }
            }

        }
    }

    override fun createBinding(parent: ViewGroup): ItemSceneListBinding {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ItemSceneListBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners(
        holder: ItemViewHolder,
        binding: ItemSceneListBinding
    ) {

        binding.run {
            ivMenuMore.setOnClickListener {
                // layoutPosition is read when the click happens, so the menu refers to the row's
                // current position rather than the one it had at bind time.
                showPopupMenu(ivMenuMore, holder.layoutPosition)
            }
        }

    }

    fun showPopupMenu(view: View,position: Int) {
        // If getItem returns null for that position, no menu is shown.
        val scenes = getItem(position)?:return

        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.scenes_edit_item)

        // The scene is captured when the menu opens, so the action applies to that scene even if
        // the list changes before a choice is made.
        popup.setOnMenuItemClickListener { menuItem ->
            onMenuItemSelected(this@ScenesListAdapter,scenes, menuItem)
        }

        popup.show()
    }

    /**
     * Menu ids other than copy and delete are ignored. The method still returns true, which marks
     * every click as handled.
     */
    private fun onMenuItemSelected(adapter: ScenesListAdapter,item: Scenes, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_copy -> {
                adapter.callBack.onCopy(item)
            }
            R.id.menu_del -> {
                adapter.callBack.onDelete(item)
            }
        }
        return true
    }

    /**
     * Every data-set change is forwarded to onEmpty without checking the item count, so the
     * listener must decide whether the list is really empty.
     */
    override fun onDataSetChanged() {
        callBack.onEmpty()
    }

    /**
     * Implemented by the host screen, which performs the copy and delete actions and reacts to
     * list changes.
     */
    interface SceneListener{
        fun onEmpty()
        fun onDelete(scenes: Scenes)
        fun onCopy(scenes: Scenes)

    }
}
