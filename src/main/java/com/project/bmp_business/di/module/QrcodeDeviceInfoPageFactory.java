/*
 * Supplies QrcodeDeviceInfoPagePojo objects by delegating to QrcodeDeviceInfoPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrcodeDeviceInfoPageFactory implements Factory<QrcodeDeviceInfoPagePojo> {
    private static final QrcodeDeviceInfoPageFactory INSTANCE = new QrcodeDeviceInfoPageFactory();

    public static QrcodeDeviceInfoPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public QrcodeDeviceInfoPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(QrcodeDeviceInfoPageModule.provideQrcodeDeviceInfoPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
