// Stand-in for MVPArms' AppManager (com.jess.arms, not served): the app-wide manager that the AppComponent hands to presenters;
// the code only passes it along.
package com.jess.arms.integration;

public final class AppManager {
}
