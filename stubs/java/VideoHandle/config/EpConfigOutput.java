// Stand-in for the EpMedia video editor's output settings. The stand-in editor writes the output
// file only; size, frame rate, bit rate, aspect and format are kept, not applied.
package VideoHandle.config;

public class EpConfigOutput {
    private final String outPath;
    private int width;
    private int height;
    private int frameRate;
    private float bitRate;
    private float sar;
    private String outFormat;

    public EpConfigOutput(String outPath) {
        this.outPath = outPath;
    }

    public String getOutPath() {
        return outPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setBitRate(float bitRate) {
        this.bitRate = bitRate;
    }

    public void setSar(float sar) {
        this.sar = sar;
    }

    public void setOutFormat(String outFormat) {
        this.outFormat = outFormat;
    }
}
