/*
 * Dagger module with no bindings, for components that need none.
 */
package com.project.bmp_z_comm.di.pagepojo;

import dagger.Module;

@Module
public abstract class EmptyPageModule {
}
