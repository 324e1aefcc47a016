/*
 * Copies the launching intent's extras into PayResultActivity's autowired fields, keyed by the
 * names given in their @Autowired annotations. Each field keeps its current value when its key is
 * missing. String extras are read only when the extras bundle is non-null.
 */
package com.lansator.needou.user.mvp.ui.activity;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    substitute.payResultStatus = substitute.getIntent().getExtras() == null ? substitute.payResultStatus : substitute.getIntent().getExtras().getString("pay_result_status", substitute.payResultStatus);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("pay_orderId", substitute.orderId);
    // The int and boolean fields use the intent's own getters, which return the supplied default
    // when the key is absent, so no null check on the bundle is needed here.
    substitute.sourceType = substitute.getIntent().getIntExtra("type", substitute.sourceType);
    substitute.otherAvatar = substitute.getIntent().getExtras() == null ? substitute.otherAvatar : substitute.getIntent().getExtras().getString("other_avatar", substitute.otherAvatar);
    substitute.otherName = substitute.getIntent().getExtras() == null ? substitute.otherName : substitute.getIntent().getExtras().getString("param_other_name", substitute.otherName);
    substitute.flag = substitute.getIntent().getBooleanExtra("flag", substitute.flag);
  }
}
