/*
 * Declares a Dagger module with no bindings, so installing it adds nothing.
 */
package com.project.bmp_business.di.module;

import dagger.Module;

@Module
public abstract class EmptyModuleTwo {

}
