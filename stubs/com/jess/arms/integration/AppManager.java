// Stand-in for MVPArms' AppManager (com.jess.arms, not served): the type of the app-wide activity manager that the
// AppComponent hands to presenters; the app's framework.ui.stack.manager.ActivityStackManager is that manager.
package com.jess.arms.integration;

public class AppManager {
}
