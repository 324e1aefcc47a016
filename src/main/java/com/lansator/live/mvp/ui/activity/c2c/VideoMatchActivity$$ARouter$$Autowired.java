/*
 * ARouter field injector for VideoMatchActivity: inject copies the "action", "pageFrom" and
 * "KEY_PAY_ENTRANCE" intent extras into the matching activity fields, and keeps each field's
 * current value when that extra is absent.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VideoMatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().navigation(SerializationService.class);
    VideoMatchActivity substitute = (VideoMatchActivity)target;
    substitute.matchAction = substitute.getIntent().getIntExtra("action", substitute.matchAction);
    // The intent's extras bundle is null when it carries no extras, so that case leaves both
    // string fields as they were.
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("pageFrom", substitute.pageFrom);
    substitute.payEntrance = substitute.getIntent().getExtras() == null ? substitute.payEntrance : substitute.getIntent().getExtras().getString("KEY_PAY_ENTRANCE", substitute.payEntrance);
  }
}
