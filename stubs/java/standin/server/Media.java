// Stand-in for the pictures and videos that the backend's file store holds for the file records of
// the data file (site photos and videos attached to forms): the record names the file and its type,
// and the stand-in makes its bytes: a small real JPEG picture, or a small real MP4 video made as
// the helmet stand-in makes its recordings (standin.hat.HatStandIn). Other records serve the text
// of their field "content".
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    /**
     * The bytes of a file record of the data file: a JPEG for jpg/jpeg, an MP4 for mp4 (the extension
     * of its fileName, else its fileType: a witness file's fileType is its business type), else its content text.
     */
    static byte[] of(JsonObject file) {
        String name = Store.str(file.get("fileName"));
        String type = (name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : Store.str(file.get("fileType"))).toLowerCase();
        try {
            if (type.equals("jpg") || type.equals("jpeg")) {
                return jpeg(Store.str(file.get("fileName")).hashCode());
            }
            if (type.equals("mp4")) {
                return standin.hat.HatStandIn.mp4(3000);
            }
        } catch (IOException e) {
            throw new IllegalStateException("the file " + Store.str(file.get("fileName")) + " could not be made", e);
        }
        return Store.str(file.get("content")).getBytes(StandardCharsets.UTF_8);
    }

    /** A 320x240 picture: a sky and a ground with a building, its colours taken from the seed. */
    private static byte[] jpeg(int seed) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x87CEEB));
        g.fillRect(0, 0, 320, 160);
        g.setColor(new Color(0x6B8E23));
        g.fillRect(0, 160, 320, 80);
        g.setColor(new Color(0x808080 ^ (seed & 0x3F3F3F)));
        g.fillRect(110, 60, 100, 130);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
