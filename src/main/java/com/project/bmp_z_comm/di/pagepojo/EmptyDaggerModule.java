/*
 * A Dagger module with no bindings; listing it in a component adds nothing.
 */
package com.project.bmp_z_comm.di.pagepojo;

import dagger.Module;

@Module
public abstract class EmptyDaggerModule {
}
