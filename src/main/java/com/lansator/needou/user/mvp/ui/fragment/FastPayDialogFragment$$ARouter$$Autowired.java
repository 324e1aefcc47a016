/*
 * Fills FastPayDialogFragment's three @Autowired fields from its arguments Bundle when ARouter
 * calls inject, reading each value under the key its field declares.
 */
package com.lansator.needou.user.mvp.ui.fragment;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class FastPayDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().getService(SerializationService.class);
    FastPayDialogFragment substitute = (FastPayDialogFragment)target;
    // Needs the arguments to be set; a missing key reads as false for the booleans and as null for
    // the string.
    substitute.isVideoMatching = substitute.getArguments().getBoolean("param_video_matching");
    substitute.isNoShowInfo = substitute.getArguments().getBoolean("KEY_IS_NO_SHOW_INFO");
    substitute.payEntrance = substitute.getArguments().getString("KEY_PAY_ENTRANCE");
  }
}
