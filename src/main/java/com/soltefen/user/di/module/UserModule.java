/*
 * Supplies a single UserModel binding built over the repository manager, scoped so one component
 * of activity scope creates it once.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
//构建UserModel的module,使用provideUserModel方法提供一个UserModel的实例
public class UserModule {

    @ActivityScope
    @Provides
    //提供一个需要在当前页面引用一下的对象, UserModel 的生命周期维护, 交给了 dagger 来管理
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
