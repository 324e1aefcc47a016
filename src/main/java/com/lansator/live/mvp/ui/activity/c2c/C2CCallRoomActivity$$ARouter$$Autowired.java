/*
 * Fills C2CCallRoomActivity's three routed fields from its launch Intent when inject is called.
 * action and pageFrom come from the extras and keep their current values when there are no extras
 * or no such key. roomInfo is read as the Serializable extra named object, with no fallback.
 */
package com.lansator.live.mvp.ui.activity.c2c;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lansator.needou.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

public class C2CCallRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().getService(SerializationService.class);
    C2CCallRoomActivity substitute = (C2CCallRoomActivity)target;
    substitute.action = substitute.getIntent().getExtras() == null ? substitute.action : substitute.getIntent().getExtras().getString("action", substitute.action);
    substitute.roomInfo = (CallRoomInfo) substitute.getIntent().getSerializableExtra("object");
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("pageFrom", substitute.pageFrom);
  }
}
