/*
 * A router service contract that declares no methods beyond those of IProvider.
 */
package com.lansator.needou.expose.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PayProvider extends IProvider {
}
