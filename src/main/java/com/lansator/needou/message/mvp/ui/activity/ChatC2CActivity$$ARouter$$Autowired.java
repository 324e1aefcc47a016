/*
 * Copies the route's intent extras into ChatC2CActivity fields when inject is called with that
 * activity. String fields keep their current value both when the extras bundle is null and when
 * the key is absent, since getString with a default returns the default. action and limitedTime
 * are read through getIntExtra and getLongExtra, which fall back to the current value as well. A
 * target of any other type makes the cast throw ClassCastException.
 */
package com.lansator.needou.message.mvp.ui.activity;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ChatC2CActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().getService(SerializationService.class);
    ChatC2CActivity substitute = (ChatC2CActivity)target;
    // userId later goes through Integer.parseInt in CallChargeListener.onChargeClick, so the
    // user_id extra must hold a decimal number string.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("name", substitute.userName);
    substitute.faceUrl = substitute.getIntent().getExtras() == null ? substitute.faceUrl : substitute.getIntent().getExtras().getString("face_url", substitute.faceUrl);
    substitute.action = substitute.getIntent().getIntExtra("action", substitute.action);
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("pageFrom", substitute.pageFrom);
    substitute.limitedTime = substitute.getIntent().getLongExtra("limited_time", substitute.limitedTime);
    substitute.videoShowId = substitute.getIntent().getExtras() == null ? substitute.videoShowId : substitute.getIntent().getExtras().getString("videoShowId", substitute.videoShowId);
    substitute.videoCover = substitute.getIntent().getExtras() == null ? substitute.videoCover : substitute.getIntent().getExtras().getString("video_cover", substitute.videoCover);
  }
}
