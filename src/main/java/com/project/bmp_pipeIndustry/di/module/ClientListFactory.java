/*
 * Hands out the list from ClientListModule.provideClientList on each get(). If that method returns
 * null, get() throws NullPointerException instead of passing null on.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientListFactory implements Factory<List<AL_ClientGyegdPojo>> {
    private static final ClientListFactory INSTANCE = new ClientListFactory();

    public static ClientListFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The module method is called anew each time, so every get() returns a new empty ArrayList
     * unless the caller wraps this factory to cache it.
     */
    @Override
    public List<AL_ClientGyegdPojo> get() {
        return Preconditions.checkNotNull(
                ClientListModule.provideClientList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
