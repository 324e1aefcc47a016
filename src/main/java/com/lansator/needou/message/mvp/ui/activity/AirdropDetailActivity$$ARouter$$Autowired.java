/*
 * Copies the intent extras "group_id" and "id" into the activity's groupId and airdropId fields.
 * If the intent has no extras, or a key is absent, the field keeps its current value, because the
 * current value is passed as the getString default.
 */
package com.lansator.needou.message.mvp.ui.activity;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AirdropDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is an AirdropDetailActivity.
    AirdropDetailActivity substitute = (AirdropDetailActivity)target;
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("group_id", substitute.groupId);
    substitute.airdropId = substitute.getIntent().getExtras() == null ? substitute.airdropId : substitute.getIntent().getExtras().getString("id", substitute.airdropId);
  }
}
