/*
 * Declares a serializable type that holds no fields and no methods.
 */
package com.project.bmp_business.pojo;

import java.io.Serializable;

public class QrcodePagePojo implements Serializable
{
}
