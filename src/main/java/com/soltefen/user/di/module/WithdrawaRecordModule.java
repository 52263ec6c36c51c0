/*
 * Dagger module for withdrawal records. It supplies a UserModel over the repository manager, an
 * empty WithdrawalRecord list and an adapter constructed on that list.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawaRecordModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public List<WithdrawalRecord> provideWithdrawaRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public WithdrawaRecordAdapter provideWithdrawaRecordAdapter(List<WithdrawalRecord> list) {
        return new WithdrawaRecordAdapter(list);
    }


}
