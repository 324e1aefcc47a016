/*
 * Builds the ARouter injector for BuyVideoChatCardFragment. When ARouter calls inject, it copies
 * the "pageFrom" string from the fragment's arguments into the fragment's field.
 */
package com.lansator.needou.user.mvp.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BuyVideoChatCardFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuyVideoChatCardFragment
        // The fragment must have an arguments bundle, or the !! throws. A missing key only leaves
        // pageFrom null.
        substitute.pageFrom = substitute.arguments!!.getString("pageFrom")
    }
}
