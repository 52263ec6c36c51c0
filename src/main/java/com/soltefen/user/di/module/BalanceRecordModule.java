/*
 * Dagger module for balance records. It supplies a UserModel over the repository manager, an empty
 * record list and an adapter built on that list.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class BalanceRecordModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public List<BalanceRecord> provideBalanceRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public BalanceRecordAdapter provideBalanceRecordAdapter(List<BalanceRecord> list) {
        return new BalanceRecordAdapter(list);
    }


}
