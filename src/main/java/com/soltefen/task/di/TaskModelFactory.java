/*
 * Dagger provider for TaskModel: get delegates to createModel, which pulls an IRepositoryManager
 * from its provider and passes it to TaskModelModule.provideTaskModel. The factory caches nothing,
 * so each get call asks the module again, and that module builds a new TaskModel each time.
 */
package com.soltefen.task.di;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModelFactory implements Factory<TaskModel> {
    private final TaskModelModule module;
    
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    
    public TaskModelFactory(TaskModelModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }
    
    @Override
    public TaskModel get() {
        return createModel();
    }
    
    public TaskModel createModel() {
        // The repository manager is fetched from its provider at call time, not when the factory
        // is built.
        return proxyProvideTaskModel(module, repositoryManagerProvider.get());
    }
    
    public static TaskModelFactory create(TaskModelModule module,
                                          Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TaskModelFactory(module, repositoryManagerProvider);
    }
    
    public static TaskModel proxyProvideTaskModel(TaskModelModule instance, IRepositoryManager repositoryManager) {
        // A null result from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideTaskModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
