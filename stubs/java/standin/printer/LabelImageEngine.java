// Stand-in for the printer's native image library (libjcImageSdk, behind
// com.jingchen.jcimagesdk.JcImageSdkApi): a plain label renderer on android.graphics.
package standin.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jingchen.jcimagesdk.ImageParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Draw* calls collect the elements of one label (millimetres); GenerateLableJson hands the
 * label out as JSON; generatePrintData renders such a label at the printer's dots per millimetre,
 * applies the margins and crop of the print info and returns one gray byte per dot (0 black,
 * 255 white). The image helpers take and return base64 images.
 */
public class LabelImageEngine {

    private static final int BLACK_THRESHOLD = 128;

    private static float labelWidth;
    private static float labelHeight;
    private static int labelRotation;
    private static JSONArray elements = new JSONArray();

    public static synchronized int initImageProcessing(String fontPath, String fontDirectory) {
        return 0;
    }

    public static synchronized void initDrawingBoard(float width, float height, int rotation, String fontDirectory) {
        labelWidth = width;
        labelHeight = height;
        labelRotation = rotation;
        elements = new JSONArray();
    }

    public static synchronized void drawText(float left, float top, float right, float bottom, String content, String fontFamily,
                                             float fontSize, int hAlign, int vAlign, int lineMode, int rotation,
                                             float letterSpacing, float lineSpacing, boolean[] styles) {
        JSONObject element = box("text", left, top, right, bottom);
        put(element, "content", content);
        put(element, "fontSize", fontSize);
        put(element, "hAlign", hAlign);
        put(element, "vAlign", vAlign);
        put(element, "lineSpacing", lineSpacing);
        put(element, "bold", styles != null && styles.length > 0 && styles[0]);
        elements.put(element);
    }

    public static synchronized void drawImage(String imageBase64, float left, float top, float right, float bottom,
                                              int processingType, int rotation, float processingValue) {
        JSONObject element = box("image", left, top, right, bottom);
        put(element, "image", imageBase64);
        put(element, "threshold", processingValue);
        elements.put(element);
    }

    public static synchronized void drawQrCode(float left, float top, float right, float bottom, String content, int codeType, int rotation) {
        JSONObject element = box("qrcode", left, top, right, bottom);
        put(element, "content", content);
        elements.put(element);
    }

    public static synchronized void drawLine(float left, float top, float right, float bottom, int lineType, int rotation, float[] dash) {
        JSONObject element = box("line", left, top, right, bottom);
        put(element, "dashed", lineType == 2);
        JSONArray pattern = new JSONArray();
        if (dash != null) {
            for (float value : dash) {
                try {
                    pattern.put(value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        put(element, "dash", pattern);
        elements.put(element);
    }

    /**
     * 当前标签的 JSON：{"width","height","rotation","elements":[...]}
     */
    public static synchronized byte[] generateLabelJson() {
        JSONObject label = new JSONObject();
        put(label, "width", labelWidth);
        put(label, "height", labelHeight);
        put(label, "rotation", labelRotation);
        put(label, "elements", elements);
        return label.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 渲染标签为打印数据
     *
     * @param labelJson 标签 JSON（GenerateLableJson 的结果）
     * @param infoJson  打印信息：printerImageProcessingInfo 的 printMultiple（点/毫米）、
     *                  orientation、margin（点，上右下左）与 imageCrop（点，上右下左）
     * @return 每点一个灰度字节；标签无法解析时为 null
     */
    public static ImageParam generatePrintData(String labelJson, String infoJson) {
        try {
            JSONObject label = new JSONObject(labelJson);
            JSONObject info = new JSONObject(infoJson).getJSONObject("printerImageProcessingInfo");
            float scale = (float) info.optDouble("printMultiple", 8);
            Bitmap bitmap = renderLabel(label, scale);
            int orientation = info.optInt("orientation", 0);
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            int[] margin = insets(info.optJSONArray("margin"));
            int[] crop = insets(info.optJSONArray("imageCrop"));
            whiten(bitmap, margin);
            bitmap = cropped(bitmap, crop);
            ImageParam param = new ImageParam();
            param.width = bitmap.getWidth();
            param.height = bitmap.getHeight();
            param.bytesPerPixel = 1;
            param.data = grayBytes(bitmap);
            return param;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 去边距：四周留白（点，上右下左），返回 base64 图片
     */
    public static byte[] imageMarginPro(String imageBase64, int top, int right, int bottom, int left) {
        Bitmap bitmap = decode(imageBase64);
        if (bitmap == null) {
            return null;
        }
        whiten(bitmap, new int[]{top, right, bottom, left});
        return encode(bitmap);
    }

    /**
     * 裁剪四周（点，上右下左），返回 base64 图片
     */
    public static byte[] imageCrop(String imageBase64, int top, int right, int bottom, int left) {
        Bitmap bitmap = decode(imageBase64);
        if (bitmap == null) {
            return null;
        }
        return encode(cropped(bitmap, new int[]{top, right, bottom, left}));
    }

    /**
     * 二值化：灰度低于阈值为黑，其余为白（invert 时相反），返回 base64 图片
     */
    public static byte[] thresholdImageProcess(String imageBase64, boolean invert, double threshold, int blockSize, boolean morph) {
        Bitmap bitmap = decode(imageBase64);
        if (bitmap == null) {
            return null;
        }
        int limit = blockSize > 0 ? blockSize : BLACK_THRESHOLD;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                boolean black = gray(bitmap.getPixel(x, y)) < limit;
                bitmap.setPixel(x, y, black != invert ? Color.BLACK : Color.WHITE);
            }
        }
        return encode(bitmap);
    }

    private static Bitmap renderLabel(JSONObject label, float scale) throws JSONException {
        int width = Math.max(1, Math.round((float) label.getDouble("width") * scale));
        int height = Math.max(1, Math.round((float) label.getDouble("height") * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        JSONArray items = label.optJSONArray("elements");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject element = items.getJSONObject(i);
            RectF area = new RectF((float) element.getDouble("left") * scale, (float) element.getDouble("top") * scale,
                    (float) element.getDouble("right") * scale, (float) element.getDouble("bottom") * scale);
            switch (element.getString("type")) {
                case "text":
                    renderText(canvas, area, element, scale);
                    break;
                case "image":
                    Bitmap image = decode(element.getString("image"));
                    if (image != null) {
                        canvas.drawBitmap(image, null, area, null);
                    }
                    break;
                case "qrcode":
                    renderQrCode(canvas, area, element.getString("content"));
                    break;
                case "line":
                    renderLine(canvas, area, element, scale);
                    break;
                default:
                    break;
            }
        }
        return bitmap;
    }

    private static void renderText(Canvas canvas, RectF area, JSONObject element, float scale) throws JSONException {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize((float) element.getDouble("fontSize") * scale);
        paint.setTypeface(element.optBoolean("bold") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        float lineHeight = paint.getFontSpacing() + (float) element.optDouble("lineSpacing", 0);
        List<String> lines = wrap(element.getString("content"), paint, area.width());
        float textHeight = lines.size() * lineHeight;
        int vAlign = element.optInt("vAlign", 0);
        float y = area.top;
        if (vAlign == 1) {
            y += (area.height() - textHeight) / 2;
        } else if (vAlign == 2) {
            y += area.height() - textHeight;
        }
        int hAlign = element.optInt("hAlign", 0);
        canvas.save();
        canvas.clipRect(area);
        for (String line : lines) {
            float lineWidth = paint.measureText(line);
            float x = area.left;
            if (hAlign == 1) {
                x += (area.width() - lineWidth) / 2;
            } else if (hAlign == 2) {
                x += area.width() - lineWidth;
            }
            canvas.drawText(line, x, y - paint.ascent(), paint);
            y += lineHeight;
        }
        canvas.restore();
    }

    private static List<String> wrap(String content, Paint paint, float width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c == '\n') {
                lines.add(line.toString());
                line.setLength(0);
                continue;
            }
            if (line.length() > 0 && paint.measureText(line.toString() + c) > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(c);
        }
        lines.add(line.toString());
        return lines;
    }

    private static void renderQrCode(Canvas canvas, RectF area, String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            // Size 0 gives one matrix cell per module; it is scaled into the area below.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            return;
        }
        int modules = matrix.getWidth();
        int[] colors = new int[modules * modules];
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                colors[y * modules + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap code = Bitmap.createBitmap(colors, modules, modules, Bitmap.Config.ARGB_8888);
        float side = Math.min(area.width(), area.height());
        canvas.drawBitmap(code, null, new RectF(area.left, area.top, area.left + side, area.top + side), new Paint());
    }

    private static void renderLine(Canvas canvas, RectF area, JSONObject element, float scale) throws JSONException {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        RectF line = new RectF(area.left, area.top, area.right, Math.max(area.bottom, area.top + 1));
        JSONArray dash = element.optJSONArray("dash");
        if (!element.optBoolean("dashed") || dash == null || dash.length() < 2) {
            canvas.drawRect(line, paint);
            return;
        }
        float on = Math.max(1, (float) dash.getDouble(0) * scale);
        float off = Math.max(1, (float) dash.getDouble(1) * scale);
        for (float x = line.left; x < line.right; x += on + off) {
            canvas.drawRect(x, line.top, Math.min(x + on, line.right), line.bottom, paint);
        }
    }

    private static int[] insets(JSONArray values) throws JSONException {
        int[] result = new int[4];
        for (int i = 0; values != null && i < 4 && i < values.length(); i++) {
            result[i] = (int) values.getDouble(i);
        }
        return result;
    }

    /**
     * Paints the insets (top, right, bottom, left) white
     */
    private static void whiten(Bitmap bitmap, int[] insets) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y < insets[0] || x >= w - insets[1] || y >= h - insets[2] || x < insets[3]) {
                    bitmap.setPixel(x, y, Color.WHITE);
                }
            }
        }
    }

    /**
     * Cuts the insets (top, right, bottom, left) off; nothing is cut when they leave no dot
     */
    private static Bitmap cropped(Bitmap bitmap, int[] insets) {
        int w = bitmap.getWidth() - insets[1] - insets[3];
        int h = bitmap.getHeight() - insets[0] - insets[2];
        if (w <= 0 || h <= 0 || (insets[0] == 0 && insets[1] == 0 && insets[2] == 0 && insets[3] == 0)) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, new Rect(insets[3], insets[0], insets[3] + w, insets[0] + h), new Rect(0, 0, w, h), null);
        return result;
    }

    private static byte[] grayBytes(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            data[i] = (byte) (gray(pixels[i]) < BLACK_THRESHOLD ? 0 : 255);
        }
        return data;
    }

    private static int gray(int color) {
        if (Color.alpha(color) < BLACK_THRESHOLD) {
            return 255;
        }
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    private static Bitmap decode(String imageBase64) {
        if (imageBase64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    private static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject box(String type, float left, float top, float right, float bottom) {
        JSONObject element = new JSONObject();
        put(element, "type", type);
        put(element, "left", left);
        put(element, "top", top);
        put(element, "right", right);
        put(element, "bottom", bottom);
        return element;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
