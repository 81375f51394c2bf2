/*
 * Declares a static bridge to the native jcImageSdk library for drawing labels, QR codes and
 * images and for image processing. Every method is a static native method with no Java body, so
 * its behaviour lives entirely in the native code. The library is loaded once, when the class is
 * first initialized, so it is in place before any of these methods can run.
 */
package com.jingchen.jcimagesdk;

// 定义JcImageSdkApi类
public class JcImageSdkApi {
    // 加载本地库jcImageSdk
    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and class
        // initialization fails, so no method here can be called.
        System.loadLibrary("jcImageSdk");
    }
     /**
      * styleFlags is passed as a raw boolean array, and the Java side does not check its length.
      */
     public static native void DrawLableText(float leftTopX, float leftTopY,
                                        float rightBottomX, float rightBottomY,
                                        String content, String fontFile,
                                        float fontSize, int hAlign, int vAlign,
                                        int lineCount, int ellipsisCount,
                                        float leftMargin, float rightMargin,
                                        boolean[] styleFlags);
    // 定义DrawLableImage方法，用于绘制标签图像
    public static native void DrawLableImage(String imagePath, float leftTopX, float leftTopY, float rightBottomX,
		       								float rightBottomY, int alignType, int flipType, float rotationAngle) ;

	// 定义DrawLableQrCode方法，用于绘制标签二维码
	public static native void DrawLableQrCode(float topLeftX, float topLeftY,float bottomRightX,float bottomRightY,
								  String qrContent, int errorLevel, int version) ;
	
	// 定义DrawLableLine方法，用于绘制标签线条
	public static native void DrawLableLine(float startX, float startY, float endX, float endY,
								int lineType, int lineWidth,float [] linePattern) ;
	
	// 定义InitDrawingBoard方法，用于初始化画图板
    // 画板宽度、高度、DPI和路径
	public static native void InitDrawingBoard(float width, float height, int dpi, String execPath);
	
	// 定义GenerateLableJson方法，用于生成标签JSON
    // 返回JSON字符串的字节数组
	public static native byte[] GenerateLableJson();
	
	// 定义generatePrintData方法，用于生成打印数据
    // 返回ImageParam对象
	public static native ImageParam generatePrintData(String dstPath, String jsonPath);

	// 定义thresholdImageProcess方法，对图片做阈值处理
	// 图片路径、是否黑底、阈值、块大小、是否进行形态学操作
	public static native byte[] thresholdImageProcess(String photoPath, boolean imageInvert,
													  double threshold, int blockSize,
													  boolean morph);

	/**
	 * The int result comes straight from the native side and is not interpreted in Java.
	 */
	public static native int initImageProcessingDefault(String modelPath, String s);
	public static native byte[] imageCrop(String photoPath, int width, int height, int marginLeft, int marginTop);
	public static native byte[] imageMarginPro(String photoPath, int top, int marginRight, int marginLeft, int marginTop);
}
