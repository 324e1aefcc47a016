/*
 * Copies the "phone" and "pwd" extras from the launching Intent into a CompleteInfoActivity's
 * fields. Each field keeps its current value when the Intent has no extras bundle or the key is
 * absent. It also looks up the router's SerializationService, which these two String fields do not
 * use.
 */
package com.lansator.needou.login.mvp.ui.activity;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CompleteInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().navigation(SerializationService.class);
    CompleteInfoActivity substitute = (CompleteInfoActivity)target;
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.pwd = substitute.getIntent().getExtras() == null ? substitute.pwd : substitute.getIntent().getExtras().getString("pwd", substitute.pwd);
  }
}
