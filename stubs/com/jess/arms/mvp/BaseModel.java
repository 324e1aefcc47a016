// Stand-in for MVPArms' BaseModel (com.jess.arms, not served): a model that reaches the server through the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    public void onDestroy() {
        mRepositoryManager = null;
    }
}
