/*
 * Supplies QrcodeBindPagePojo objects by delegating to QrcodeBindPageModule's static provider
 * through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrcodeBindPageFactory implements Factory<QrcodeBindPagePojo> {
    private static final QrcodeBindPageFactory INSTANCE = new QrcodeBindPageFactory();

    public static QrcodeBindPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public QrcodeBindPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(QrcodeBindPageModule.provideQrcodeBindPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
