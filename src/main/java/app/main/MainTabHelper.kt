/*
 * Supplies main-tab data from a singleton: display names for tab indexes 0 to 4, read from
 * application string resources, and two checks on the logged-in user's feed tag flag. Both checks
 * read that flag afresh on each call. When it is unset, isFeedRequestRequired returns true and
 * isDynamicTabVisible falls back to true. Each query logs its result.
 */
package app.main

import app.base.common.log.AppLogger
import com.lansator.needou.commonsdk.model.LoginUserService
import com.jess.arms.base.BaseApplication

object MainTabHelper {

    /**
     * Filled once, when the object is first accessed, so the names keep the resource values
     * resolved at that moment.
     */
    private val tabNames: HashMap<Int, String> = HashMap<Int, String>().apply {
        put(
            0,
            BaseApplication.application.getString(2131888300) // R.string.nv_index
        )
        put(
            1,
            BaseApplication.application.getString(2131888304) // R.string.nv_trends
        )
        put(
            2,
            BaseApplication.application.getString(2131888305) // R.string.nv_video_show
        )
        put(
            3,
            BaseApplication.application.getString(2131888301) // R.string.nv_message
        )
        put(
            4,
            BaseApplication.application.getString(2131888302) // R.string.nv_mine
        )
    }

    /**
     * feedTagShow 未下发时需要请求feed接口判断
     */
    fun isFeedRequestRequired(): Boolean {
        var flag: Boolean
        flag = LoginUserService.getInstance().getLoginUerInfo().getFeedTagShow() == null
        AppLogger.log("MainTabUtil", "是否需要请求判断显示feed接口-----flag:$flag")
        return flag
    }

    /**
     * 判断是否显示动态
     *
     */
    fun isDynamicTabVisible(): Boolean {
        var flag: Boolean
        // A non-null server value wins, while a null flag yields true, so the tab stays visible
        // while the flag is unknown.
        flag =
            if (LoginUserService.getInstance().getLoginUerInfo().getFeedTagShow() != null) LoginUserService.getInstance()
                .getLoginUerInfo().getFeedTagShow() else true
        AppLogger.log("MainTabUtil", "是否显示动态tab-----flag:$flag")
        return flag
    }

    fun getTabName(tabIndex: Int): String? {
        // Starts as an empty string, so an unknown index such as 5 returns "" and logs an error
        // instead of returning null.
        var name: String? = ""
        if (tabNames.containsKey(tabIndex)) {
            name = tabNames[tabIndex]
            AppLogger.log("MainTabUtil", "tab返回： " + tabNames[tabIndex] + "-----flag:" + tabIndex)
        } else {
            AppLogger.log("MainTabUtil", "tab返回错误-----flag:" + tabIndex)
        }
        return name
    }

}
