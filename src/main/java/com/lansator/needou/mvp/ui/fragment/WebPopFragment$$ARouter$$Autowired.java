/*
 * Fills WebPopFragment's launchIntent from the Intent stored under "object" in its argument
 * bundle, after fetching the router's SerializationService.
 */
package com.lansator.needou.mvp.ui.fragment;

import framework.router.core.launcher.instance.RouterSingleton;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebPopFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().navigation(SerializationService.class);
    WebPopFragment substitute = (WebPopFragment)target;
    // Arguments must be set before injection; a missing key leaves launchIntent null.
    substitute.launchIntent = (Intent) substitute.getArguments().getParcelable("object");
  }
}
