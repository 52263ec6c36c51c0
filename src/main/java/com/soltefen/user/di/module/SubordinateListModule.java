/*
 * Dagger module for the subordinate list. It gives a UserModel over the repository manager, an
 * empty SubordinateInfo list and an adapter built around that list.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SubordinateListModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public List<SubordinateInfo> provideSubordinateList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public SubordinateListAdapter provideSubordinateListAdapter(List<SubordinateInfo> list) {
        return new SubordinateListAdapter(list);
    }


}
