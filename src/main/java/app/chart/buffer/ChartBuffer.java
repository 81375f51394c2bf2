/*
 * Base for chart buffers that hold a fixed-size float array written sequentially through index. It
 * also holds the phase factors that subclasses use to scale their output, and reset rewinds the
 * write position.
 */
package app.chart.buffer;

public abstract class ChartBuffer<T> {
    protected int index = 0;
    protected float phaseX = 1.0F;
    protected float phaseY = 1.0F;
    protected int dataSetCount = 0;
    protected int dataSetIndex = 0;
    public final float[] values;

    public ChartBuffer(int size) {
        this.index = 0;
        this.values = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void reset() {
        this.index = 0;
    }

    public int size() {
        return this.values.length;
    }
}
