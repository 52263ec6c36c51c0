/*
 * Dagger module for withdrawal accounts. It provides a UserModel over the repository manager, an
 * empty BankAccount list and an adapter constructed around that list.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BankAccount;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawalAccountModule {


    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public List<BankAccount> provideWithdrawalAccountList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public WithdrawalAccountAdapter provideWithdrawalAccountAdapter(List<BankAccount> list) {
        return new WithdrawalAccountAdapter(list);
    }


}
