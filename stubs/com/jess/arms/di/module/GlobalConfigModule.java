// Stand-in for MVPArms' GlobalConfigModule (com.jess.arms, not served): the global options that ConfigModule.applyOptions fills.
package com.jess.arms.di.module;

public class GlobalConfigModule {
    public static final class Builder {
    }
}
