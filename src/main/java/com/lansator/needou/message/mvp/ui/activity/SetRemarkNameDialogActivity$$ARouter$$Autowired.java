/*
 * Copies the "user_id" extra of the launching intent into userId. The field keeps its current
 * value when the intent has no extras or that key is absent.
 */
package com.lansator.needou.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SetRemarkNameDialogActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SetRemarkNameDialogActivity substitute = (SetRemarkNameDialogActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
  }
}
