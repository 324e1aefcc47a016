package app.common.sdk.login.nav

import android.app.Activity
import com.lansator.needou.commonsdk.model.LoginUserService
import framework.common.route.helper.jump.AppRouter

/**
 * Leaving registration unfinished signs the new account out and goes back to sign-in.
 */
object RegisterNavigator {
    fun quitRegister(activity: Activity) {
        LoginUserService.getInstance().clearLoginUserInfo()
        AppRouter.openLogin(activity)
        activity.finish()
    }
}
