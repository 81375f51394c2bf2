/*
 * Converts a bar data set into a flat float array of rectangles, four values per bar in the order
 * left, top, right, bottom. Callers set width, inversion and the inherited phases before
 * buildBuffer. Each build writes from the current index, then rewinds it so the next build
 * overwrites from the start. A plain entry becomes one rectangle, while in stacked mode an entry
 * with a y array becomes one rectangle per value, stacked outward from zero.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer extends ChartBuffer<IBarDataSet> {
    protected int barIndex = 0;
    protected int groupCount = 1;
    protected boolean stacked = false;
    protected boolean inverted = false;
    /**
     * Full bar thickness in x units, split evenly on each side of the entry's x, so 1.0 on x = 3
     * spans 2.5 to 3.5.
     */
    protected float barWidth = 1.0F;

    public BarBuffer(int size, int groupCount, boolean stacked) {
        super(size);
        this.groupCount = groupCount;
        this.stacked = stacked;
    }

    /**
     * Appends one rectangle at the shared write index and advances it by 4; values must have room,
     * or an ArrayIndexOutOfBoundsException is thrown partway through a build.
     */
    protected void addBar(float left, float top, float right, float bottom) {
        this.values[this.index++] = left;
        this.values[this.index++] = top;
        this.values[this.index++] = right;
        this.values[this.index++] = bottom;
    }

    public void buildBuffer(IBarDataSet dataSet) {
        float containerWidth = dataSet.getEntryCount() * this.phaseX;
        float barOffset = this.barWidth / 2.0F;
        // Visits indexes while they stay below getEntryCount() × phaseX, so a count of 10 with
        // phaseX 0.5 visits 0–4. Null entries write nothing.
        for (int index = 0; index < containerWidth; ++index) {
            BarEntry entry = dataSet.getEntryForIndex(index);
            if (entry != null) {
                float x = entry.getX();
                float y = entry.getY();
                float[] values = entry.getYVals();
                float left;
                float right;
                float top;
                float bottom;
                // Entries without a y array get a single rectangle even when stacked is set.
                if (!this.stacked || values == null) {
                    left = x - barOffset;
                    right = x + barOffset;
                    // Inversion swaps which edge holds the value, so a positive y lands in bottom
                    // and a negative y in top.
                    if (this.inverted) {
                        bottom = y >= 0.0F ? y : 0.0F;
                        top = y <= 0.0F ? y : 0.0F;
                    } else {
                        top = y >= 0.0F ? y : 0.0F;
                        bottom = y <= 0.0F ? y : 0.0F;
                    }

                    // Only the edge away from zero is scaled by phaseY: y = 4 with phaseY 0.5
                    // gives top 2 and bottom 0. When y is 0 both edges are 0, and scaling leaves
                    // them unchanged.
                    if (top != 0.0F) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }

                    this.addBar(left, top, right, bottom);
                } else {
                    // Positive segments stack upward from 0 through posY. Negative ones start at
                    // -getNegativeSum() and advance by their magnitude through negY. For example,
                    // values {2, 3} give segments 0–2 and 2–5.
                    float negY = -entry.getNegativeSum();
                    float posY = 0.0F;
                    for (int count = 0; count < values.length; ++count) {
                        float value = values[count];
                        float stackY;
                        float yStart;
                        float nextNegY;
                        // A zero value while either running total is still zero becomes a
                        // zero-height rectangle at 0 and leaves both totals untouched.
                        if (value == 0.0F && (posY == 0.0F || negY == 0.0F)) {
                            stackY = value;
                            nextNegY = negY;
                            yStart = value;
                        } else if (value >= 0.0F) {
                            stackY = value + posY;
                            nextNegY = negY;
                            yStart = posY;
                            posY = stackY;
                        } else {
                            stackY = Math.abs(value) + negY;
                            nextNegY = Math.abs(value) + negY;
                            yStart = negY;
                        }

                        left = x - barOffset;
                        right = x + barOffset;
                        if (this.inverted) {
                            bottom = yStart >= stackY ? yStart : stackY;
                            top = yStart <= stackY ? yStart : stackY;
                        } else {
                            top = yStart >= stackY ? yStart : stackY;
                            bottom = yStart <= stackY ? yStart : stackY;
                        }

                        // Both edges are scaled here, unlike the plain branch, so every segment of
                        // the column shrinks toward 0 by the same factor.
                        top *= this.phaseY;
                        bottom *= this.phaseY;
                        this.addBar(left, top, right, bottom);
                        // negY only moves after a negative segment, because in the other branches
                        // nextNegY just copies it.
                        negY = nextNegY;
                    }
                }
            }
        }

        // Rewinds the write index; the array keeps what was written for the caller to read.
        this.reset();
    }

    /**
     * Takes effect on the next buildBuffer call.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setBarIndex(int barIndex) {
        this.barIndex = barIndex;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
