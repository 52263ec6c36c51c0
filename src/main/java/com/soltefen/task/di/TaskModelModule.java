/*
 * Dagger module binding TaskModel to a new instance built around the injected IRepositoryManager.
 */
package com.soltefen.task.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

@Module
//构建TaskModel时将需要的依赖从其他地方拿过来,使用provides方法引入
public class TaskModelModule {
    
    /**
     * Scoped so a fragment-scoped component reuses one TaskModel.
     */
    @FragmentScope
    @Provides
    public TaskModel provideTaskModel(IRepositoryManager repositoryManager) {
        return new TaskModel(repositoryManager);
    }
}
