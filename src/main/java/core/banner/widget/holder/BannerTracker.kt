package core.banner.widget.holder

/**
 * A page of a pager that is handed the record it shows before it is attached.
 */
interface BannerTracker<T> {
    fun setSourceBean(bean: T)
}
