/*
 * Fills a GiftV2Fragment's fields from its arguments bundle under fixed keys, three of which
 * differ from the field names: "id" fills fromId, "name" fills fromName and "face_url" fills
 * mFaceUrl. Each field's current value serves as the default, so a key missing from the bundle
 * leaves that field as it was. inject must run after the fragment's arguments are set, since
 * getArguments() is read for every field.
 */
package com.lansator.live.mvp.ui.fragment;

import framework.router.core.launcher.instance.RouterSingleton;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GiftV2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterSingleton.getInstance().getService(SerializationService.class);
    GiftV2Fragment substitute = (GiftV2Fragment)target;
    substitute.isOnlyGift = substitute.getArguments().getBoolean("isOnlyGift", substitute.isOnlyGift);
    substitute.isDarkMode = substitute.getArguments().getBoolean("isDarkMode", substitute.isDarkMode);
    substitute.hideSendGift = substitute.getArguments().getBoolean("hideSendGift", substitute.hideSendGift);
    substitute.action = substitute.getArguments().getInt("action", substitute.action);
    substitute.fromId = substitute.getArguments().getString("id", substitute.fromId);
    substitute.fromName = substitute.getArguments().getString("name", substitute.fromName);
    substitute.mFaceUrl = substitute.getArguments().getString("face_url", substitute.mFaceUrl);
    substitute.mType = substitute.getArguments().getInt("type", substitute.mType);
    substitute.isGiftComboEnable = substitute.getArguments().getBoolean("enableGiftCombo", substitute.isGiftComboEnable);
  }
}
