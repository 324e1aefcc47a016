package com.lansator.module_video_show.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The video-show pages of a tab, one page fragment per video, kept by the video's id while attached
 * and looked up by position.
 */
class VideoPageAdapter<T : Any, F : Fragment>(host: Fragment, private val items: List<T>, private val page: (T) -> F) :
    FragmentStateAdapter(host) {
    private val pagesById = mutableMapOf<Long, F>()
    val pages: Map<Int, F>
        get() = items.indices.mapNotNull { position -> pagesById[getItemId(position)]?.let { position to it } }.toMap()

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = page(items[position]).also { pagesById[getItemId(position)] = it }

    /**
     * Shows the tab's videos anew.
     */
    fun reset() {
        pagesById.keys.retainAll { containsItem(it) }
        notifyDataSetChanged()
    }
}
