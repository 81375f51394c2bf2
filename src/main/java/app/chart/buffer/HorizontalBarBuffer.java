/*
 * Builds the same four-float rectangles as its parent, but for bars drawn sideways. Here the
 * entry's x sets the bottom and top edges, and the value sets left and right. Phases, width,
 * inversion and the write index come from the inherited fields, and the index is rewound after
 * each build.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarBuffer extends BarBuffer {
    public HorizontalBarBuffer(int size, int groupCount, boolean stacked) {
        super(size, groupCount, stacked);
    }

    @Override
    public void buildBuffer(IBarDataSet dataSet) {
        // The phaseX factor trims trailing entries: only indexes below getEntryCount() × phaseX
        // are built.
        float containerWidth = dataSet.getEntryCount() * this.phaseX;
        float barOffset = this.barWidth / 2.0F;
        for (int index = 0; index < containerWidth; ++index) {
            BarEntry entry = dataSet.getEntryForIndex(index);
            if (entry != null) {
                // The entry's x runs along the vertical axis, its value along the horizontal one
                float x = entry.getX();
                float y = entry.getY();
                float[] values = entry.getYVals();
                float left;
                float right;
                float top;
                float bottom;
                if (!this.stacked || values == null) {
                    // Bottom lies below top in data units, at x minus half the width versus x plus
                    // half.
                    bottom = x - barOffset;
                    top = x + barOffset;
                    // Inversion puts a positive value in left and a negative one in right.
                    if (this.inverted) {
                        left = y >= 0.0F ? y : 0.0F;
                        right = y <= 0.0F ? y : 0.0F;
                    } else {
                        right = y >= 0.0F ? y : 0.0F;
                        left = y <= 0.0F ? y : 0.0F;
                    }
                    // Only the edge away from zero is scaled by phaseY: a value of -6 with phaseY
                    // 0.5 gives left -3 and right 0.
                    if (right != 0.0F) {
                        right *= this.phaseY;
                    } else {
                        left *= this.phaseY;
                    }
                    this.addBar(left, top, right, bottom);
                } else {
                    float negY = -entry.getNegativeSum();
                    float posY = 0.0F;
                    for (int count = 0; count < values.length; ++count) {
                        float value = values[count];
                        float stackY;
                        float yStart;
                        float nextNegY;
                        // There is no zero-value case here, so a value of 0 takes this branch and
                        // becomes a zero-width segment at the current positive total.
                        if (value >= 0.0F) {
                            stackY = value + posY;
                            nextNegY = negY;
                            yStart = posY;
                            posY = stackY;
                        } else {
                            // Negative segments climb from negY by their magnitude, starting from
                            // the negated negative sum.
                            stackY = Math.abs(value) + negY;
                            nextNegY = Math.abs(value) + negY;
                            yStart = negY;
                        }
                        bottom = x - barOffset;
                        top = x + barOffset;
                        if (this.inverted) {
                            left = yStart >= stackY ? yStart : stackY;
                            right = yStart <= stackY ? yStart : stackY;
                        } else {
                            right = yStart >= stackY ? yStart : stackY;
                            left = yStart <= stackY ? yStart : stackY;
                        }
                        // Both horizontal edges take phaseY, since they carry the values.
                        left *= this.phaseY;
                        right *= this.phaseY;
                        this.addBar(left, top, right, bottom);
                        // negY advances only after a negative value.
                        negY = nextNegY;
                    }

                }
            }
        }
        // Rewinds the write index so the next build starts at slot 0.
        this.reset();
    }
}
