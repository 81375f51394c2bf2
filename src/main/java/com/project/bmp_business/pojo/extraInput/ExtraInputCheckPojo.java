package com.project.bmp_business.pojo.extraInput;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 *      多选
 * </pre>
 */

public class ExtraInputCheckPojo extends ExtraInputPojo
{
    
}
