/*
 * Supplies QrcodePagePojo objects by delegating to QrcodePageModule's static provider through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.QrcodePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrcodePageFactory implements Factory<QrcodePagePojo> {
    private static final QrcodePageFactory INSTANCE = new QrcodePageFactory();

    public static QrcodePageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public QrcodePagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(QrcodePageModule.provideQrcodePagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
