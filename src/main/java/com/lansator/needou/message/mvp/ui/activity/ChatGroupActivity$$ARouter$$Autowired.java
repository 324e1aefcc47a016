/*
 * Fills ChatGroupActivity fields from its intent extras when inject is called; the three boolean
 * flags keep their current value when their key is missing.
 */
package com.lansator.needou.message.mvp.ui.activity;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

public class ChatGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().getService(SerializationService.class);
    ChatGroupActivity substitute = (ChatGroupActivity)target;
    // Unlike the flags, list is overwritten with null when the extra is absent, and the cast
    // throws ClassCastException if the extra is some other Serializable type.
    substitute.list = (ArrayList)substitute.getIntent().getSerializableExtra("list");
    substitute.keyFlag = substitute.getIntent().getBooleanExtra("key", substitute.keyFlag);
    substitute.taskComplete = substitute.getIntent().getBooleanExtra("task_complete", substitute.taskComplete);
    substitute.showGiftInputWithStart = substitute.getIntent().getBooleanExtra("showGiftInputWithStart", substitute.showGiftInputWithStart);
  }
}
