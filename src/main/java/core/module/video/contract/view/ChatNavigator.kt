package core.module.video.contract.view

/**
 * View of the video-show screens: the presenter hands each answer to handleEvent under the request
 * code it was asked with.
 */
interface ChatNavigator {
    fun handleEvent(what: Int, `object`: Any?) {}

    fun onDataLoaded(data: Any?) {}

    fun onNetworkError() {}

    fun onRequestStart() {}

    fun onRequestEnd() {}

    fun finishPage() {}

    fun showEmptyState() {}

    fun showRetryState() {}

    fun initData() {}

    fun injectMembers() {}

    fun initListeners() {}
}
