/*
 * Supplies the client list by calling the static module method on every `get`. Each call therefore
 * yields a new empty list unless a caching provider wraps this factory. A null from the module
 * becomes a NullPointerException.
 */
package com.project.bmp_vesselpressure.module;

import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ClientListFactory implements Factory<List<AL_ClientYlrqPojo>> {
    /**
     * Holds no state, so one shared instance serves every caller of `create`.
     */
    private static final ClientListFactory INSTANCE = new ClientListFactory();

    public static ClientListFactory create() {
        return INSTANCE;
    }

    @Override
    public List<AL_ClientYlrqPojo> get() {
        return Preconditions.checkNotNull(
                ClientListModule.provideClientList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
