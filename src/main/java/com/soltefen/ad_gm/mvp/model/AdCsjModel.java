/*
 * Empty model that only passes its repository manager to BaseModel and adds nothing.
 */
package com.soltefen.ad_gm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * 穿山甲 模型
 */
public class AdCsjModel extends BaseModel {

    public AdCsjModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
