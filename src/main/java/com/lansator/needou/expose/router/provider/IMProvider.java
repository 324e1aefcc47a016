package com.lansator.needou.expose.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's services, found through the router.
 */
public interface IMProvider extends IProvider {
}
