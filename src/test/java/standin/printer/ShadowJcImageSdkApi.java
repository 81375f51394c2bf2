package standin.printer;

import com.jingchen.jcimagesdk.ImageParam;
import com.jingchen.jcimagesdk.JcImageSdkApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Carries the native calls of JcImageSdkApi (libjcImageSdk, which cannot load here) to the
 * LabelImageEngine stand-in. Needs com.jingchen.jcimagesdk among Robolectric's instrumented
 * packages.
 */
@Implements(JcImageSdkApi.class)
public class ShadowJcImageSdkApi {

    @Implementation
    protected static void __staticInitializer__() {
        // The library is the stand-in, so nothing is loaded.
    }

    @Implementation
    protected static void DrawLableText(float leftTopX, float leftTopY, float rightBottomX, float rightBottomY, String content,
                                        String fontFile, float fontSize, int hAlign, int vAlign, int lineMode, int rotation,
                                        float letterSpacing, float lineSpacing, boolean[] styleFlags) {
        LabelImageEngine.drawText(leftTopX, leftTopY, rightBottomX, rightBottomY, content, fontFile, fontSize, hAlign, vAlign,
                lineMode, rotation, letterSpacing, lineSpacing, styleFlags);
    }

    @Implementation
    protected static void DrawLableImage(String image, float leftTopX, float leftTopY, float rightBottomX, float rightBottomY,
                                         int processingType, int rotation, float processingValue) {
        LabelImageEngine.drawImage(image, leftTopX, leftTopY, rightBottomX, rightBottomY, processingType, rotation, processingValue);
    }

    @Implementation
    protected static void DrawLableQrCode(float topLeftX, float topLeftY, float bottomRightX, float bottomRightY, String content,
                                          int codeType, int rotation) {
        LabelImageEngine.drawQrCode(topLeftX, topLeftY, bottomRightX, bottomRightY, content, codeType, rotation);
    }

    @Implementation
    protected static void DrawLableLine(float startX, float startY, float endX, float endY, int lineType, int rotation, float[] dash) {
        LabelImageEngine.drawLine(startX, startY, endX, endY, lineType, rotation, dash);
    }

    @Implementation
    protected static void InitDrawingBoard(float width, float height, int rotation, String fontDirectory) {
        LabelImageEngine.initDrawingBoard(width, height, rotation, fontDirectory);
    }

    @Implementation
    protected static byte[] GenerateLableJson() {
        return LabelImageEngine.generateLabelJson();
    }

    @Implementation
    protected static ImageParam generatePrintData(String label, String info) {
        return LabelImageEngine.generatePrintData(label, info);
    }

    @Implementation
    protected static byte[] thresholdImageProcess(String image, boolean invert, double threshold, int blockSize, boolean morph) {
        return LabelImageEngine.thresholdImageProcess(image, invert, threshold, blockSize, morph);
    }

    @Implementation
    protected static int initImageProcessingDefault(String fontPath, String fontDirectory) {
        return LabelImageEngine.initImageProcessing(fontPath, fontDirectory);
    }

    @Implementation
    protected static byte[] imageCrop(String image, int top, int right, int bottom, int left) {
        return LabelImageEngine.imageCrop(image, top, right, bottom, left);
    }

    @Implementation
    protected static byte[] imageMarginPro(String image, int top, int right, int bottom, int left) {
        return LabelImageEngine.imageMarginPro(image, top, right, bottom, left);
    }
}
