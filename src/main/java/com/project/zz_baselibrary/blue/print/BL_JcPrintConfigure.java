package com.project.zz_baselibrary.blue.print;

/**
 * Plain holder of print settings as public mutable fields with defaults. Nothing here checks
 * ranges, so callers must keep the values valid.
 */
public class BL_JcPrintConfigure {

    /**
     * These numbers are the n of ESC a, which the ESC manager sends as is; the CPCL manager only
     * treats CENTER specially.
     */
    public static final int TXT_ALIGN_HOR_LEFT = 0;  //左对齐
    public static final int TXT_ALIGN_HOR_CENTER = 1; //居中对齐
    public static final int TXT_ALIGN_HOR_RIGHT = 2;  //右对齐

//第一页打印份数
    public int mPageCount = 1;
//最后一页打印份数
    public int mLastQuantity = 1;

//打印浓度
    public int mDensity = 3;
//纸张类型
    public int mPaperType = 1;
//打印模式
    public int mPrintMode = 1;

//画布宽
    public float mCanvasWidth = 70;
//画布高
    public float mCanvasHeight = 80;

//横向放大倍数
    public float mMagX = 2;
//纵向放大倍数
    public float mMagY = 2;

//字体名称
    public String mFontFamily = "";
//字体大小
    public float mFontSize = 3;
//字体横向对齐 0：左对齐 1：居中对齐 2：右对齐
    public int mTextAlignHorizontal = 1;
//字体纵向对齐
    public int mTextAlignVertical = 1;
//行模式
    public int mLineModel = 2;
//字体间距
    public float mLetterSpace = 0;

//行间距
    public float mLineSpace = 1;

//文字风格
    public boolean[] mFontStyles = new boolean[]{false, false, false, false};

//图像处理类型
    public int mImageProcessingType = 1;
//图像调节值
    public float mImageProcessingValue = 127f;

//二维码类型
    public int mQrcodeType = 31;

//绘制线样式：线粗
    public float mLineSize = .5f;
//绘制线样式：线类型
    public int mLineType = 1;
//绘制线样式：虚线长度
    public float[] mDashWidth = new float[]{.75f, .75f};

}
