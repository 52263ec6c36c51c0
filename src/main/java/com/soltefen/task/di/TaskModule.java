/*
 * Empty Dagger module that contributes no bindings.
 */
package com.soltefen.task.di;

import dagger.Module;

@Module
public class TaskModule {
}
