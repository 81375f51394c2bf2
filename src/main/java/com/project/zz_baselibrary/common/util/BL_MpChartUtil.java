/*
 * Applies a fixed look and behaviour to MPAndroidChart line and pie charts and loads entry lists
 * into them. Each chart's init method sets the background, empty-data text, description, touch
 * behaviour and zoom limits. The line-chart init also hands its axes, legend and marker to the
 * shared helpers, while the pie init only sets the legend. The data methods either update an
 * existing data set or create one, then tell the chart data and the chart to recompute.
 */
package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.widget.ChartMarkerView;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表初始化工具类
 */

public class BL_MpChartUtil {

    /**
     * 初始化图解(饼状图)
     */
    public static  void initLegend(Context context, Legend legend, boolean isHaveDescription) {
        // Without a context the resource colors can't be read, so nothing is changed.
        if (context == null || legend == null) {
            return;
        }
        // The flag only toggles visibility and the styling below is applied either way, so a
        // legend enabled later shows vertically at the right centre with line-shaped forms.
        legend.setEnabled(isHaveDescription);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextSize(14f);
        legend.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(12f);
        legend.setFormToTextSpace(6f);
        legend.setDrawInside(false);
        legend.setXEntrySpace(10f);
    }

    /**
     * 初始化折线图
     */

    public static void initLineChart(LineChart lineChart) {
        // Zooming is limited to the X axis between 1x and 5x; the Y limits are set too, but Y
        // scaling is off. The right axis is hidden, the legend stays off, and a marker with a blue
        // background and white text is attached without custom formatters.
        if (lineChart == null || lineChart.getContext() == null) {
            return;
        }
        //设置背景色
        lineChart.setBackgroundResource(R.color.bl_bg_white);
        //设置图表其内容的值的显示案例
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(BL_ColorUtil.getResColor(lineChart.getContext(), R.color.bl_tc_gray));
        // 设置图表边缘
        lineChart.setDrawBorders(false);
        // 设置边框颜色
        lineChart.setBorderColor(BL_ColorUtil.getResColor(lineChart.getContext(), R.color.bl_split_gray));
        // 设置边框 图表的基线
        lineChart.setBorderWidth(2f);
        //设置描述文字
        Description description = lineChart.getDescription();
        // The description is switched off, so its empty text, color and size only matter if it is
        // enabled later.
        description.setEnabled(false);
        description.setText("");
        description.setTextColor(BL_ColorUtil.getResColor(lineChart.getContext(), R.color.bl_tc_blue));
        description.setTextSize(12f);
        // 设置触摸
        lineChart.setTouchEnabled(true);
        // 设置拖拽
        lineChart.setDragEnabled(true);
        // 设置缩放
        lineChart.setScaleEnabled(true);
        // 设置是否可以X轴缩放
        lineChart.setScaleXEnabled(true);
        // 设置是否可以Y轴缩放
        lineChart.setScaleYEnabled(false);
        //设置在x轴和y轴 设置同时缩放，false可以单独设置缩放轴
        lineChart.setPinchZoom(false);
        //设置是否可以双击放大x轴Y轴
        lineChart.setDoubleTapToZoomEnabled(false);
        //设置时候可以点击移动的时候具有高亮显示
        lineChart.setHighlightPerDragEnabled(true);
        //设置时候点击高亮轴显示
        lineChart.setHighlightPerTapEnabled(true);
        //设置当X轴Y轴同时缩放时候的放大比例 再最小缩放和最大缩放之间
        lineChart.getViewPortHandler().setMinimumScaleX(1);
        //设置当X轴Y轴同时缩放时候的放大比例  在最小缩放和最大缩放之间
        lineChart.getViewPortHandler().setMaximumScaleX(5);
        //再x轴上最小缩放
        lineChart.getViewPortHandler().setMinimumScaleY(1);
        //在X轴上最大放大比例
        lineChart.getViewPortHandler().setMaximumScaleY(5);
        //初始化x
        initXAxis(lineChart.getContext(), lineChart.getXAxis(), null);
        //初始化左Y轴
        initYAxis(lineChart.getContext(), lineChart.getAxisLeft(), null);
        //初始化右Y轴
        lineChart.getAxisRight().setEnabled(false);
        //初始化图例
        initLegend(lineChart.getContext(), lineChart.getLegend(), false);
        //创建并且设置markerview
        initLineMarkerView(lineChart,
                BL_ColorUtil.getResColor(lineChart.getContext(), R.color.bl_bg_blue),
                BL_ColorUtil.getResColor(lineChart.getContext(), R.color.bl_bg_white),
                null,
                null);
    }

    /**
     * 初始化折线图数据
     */

    public static LineDataSet initLineChartData(
            LineChart lineChart, int dataIndex,
            String labelStr, int colorRgb,
            List<Entry> entryList,
            IValueFormatter valueFormatter) {
        // A null chart, or a null or empty entry list, returns null and leaves the chart
        // untouched.
        if (lineChart == null || entryList == null || entryList.size() <= 0) {
            return null;
        }
        LineDataSet dataSet = null;
        //如果存在对应的线L
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > dataIndex) {
            // An existing set at dataIndex is reused and given the new entries, color and
            // formatter. The set there must be a LineDataSet for the cast to hold, and its label
            // stays as it was, because labelStr is used only when a set is created.
            dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(dataIndex);
            dataSet.setValues(entryList);
            // The formatter is applied to this set alone, so other sets in the same chart keep
            // theirs.
            initLineDataSet(dataSet, colorRgb, valueFormatter);
            // Data bounds are recomputed first, then the chart's. Neither branch calls
            // invalidate(), so redrawing is up to the caller.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // A new set is appended at the end, not at dataIndex, so with one set present and
            // dataIndex 3 it lands at index 1.
            dataSet = new LineDataSet(entryList, BL_StringUtil.toValidString(labelStr));
            initLineDataSet(dataSet, colorRgb, valueFormatter);
            if (lineChart.getData() == null) {
                // On first use the chart has no LineData yet, so an empty one is created to hold
                // the set.
                lineChart.setData(new LineData(new ArrayList<>()));
            }
            lineChart.getData().addDataSet(dataSet);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        return dataSet;
    }

    /**
     * 初始化线条数据
     *
     * @param dataSet
     */
    private static void initLineDataSet(LineDataSet dataSet, int color, IValueFormatter valueFormatter) {
        // The line, value text, circle hole and area fill all take the one color passed in.
        // Circles are drawn white without holes, and the line is dashed in 8-long segments with
        // 8-long gaps, offset by 2.
        if (dataSet == null) {
            return;
        }

        // 设置曲线颜色
        dataSet.setColor(color);
        // 设置线宽
        dataSet.setLineWidth(2f);
        // 设置小红点显示
        dataSet.setDrawIcons(false);
        //设置点的颜色
        dataSet.setValueTextColor(color);
        //设置点的尺寸
        dataSet.setValueTextSize(9f);
        // Without a formatter, the set keeps whatever formatter it already has.
        if (valueFormatter != null) {
            //设置格式
            dataSet.setValueFormatter(valueFormatter);
        }

        //设置内圆半径
        dataSet.setCircleRadius(2.1f);
        //设置内核心颜色
        dataSet.setCircleHoleColor(color);
        //设置内核心可用
        dataSet.setDrawCircleHole(false);
        //设置显示线点的时候设置线点的宽度
        dataSet.setCircleHoleRadius(1f);
        //设置小点选择颜色
        dataSet.setCircleColor(Color.WHITE);

        // 显示曲线的值
        dataSet.setDrawValues(true);
        // 填充阴影
        dataSet.setFillColor(color);
        // 设置曲线张力，0 代表直线
        dataSet.setCubicIntensity(1.0f);
        //设置虚拟线
        dataSet.enableDashedLine(8f, 8f, 2f);


        // 设置平滑曲线
        dataSet.setDrawCircles(true);
        // 允许填充
        dataSet.setDrawFilled(true);
        //是否允许画高亮线
        dataSet.setDrawHighlightIndicators(true);
    }

    /**
     * 初始化线图的marker
     */
    public static void initLineMarkerView(Chart lineChart, int bgColor, int textColor,
                                          ChartMarkerView.ValueFormatter xValueFormatter,
                                          ChartMarkerView.ValueFormatter yValueFormatter) {
        // The marker is rebuilt on every call and replaces the previous one; null formatters are
        // simply not set.
        ChartMarkerView mv = new ChartMarkerView(lineChart.getContext())
                .setMarkerBackgroundColor(bgColor)
                .setTextColor(textColor);
        if(xValueFormatter != null) {
            mv.setXValueFormatter(xValueFormatter);
        }
        if(yValueFormatter != null) {
            mv.setYValueFormatter(yValueFormatter);
        }
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 初始化饼状图
     *
     * @param pieChart
     */
    public static void initPieChart(PieChart pieChart) {
        // The pie gets a transparent 50% hole, no transparent ring, a rotation fixed at 180
        // degrees, hidden entry labels and no legend. A one-second Y animation is also started
        // during setup.
        if (pieChart == null || pieChart.getContext() == null) {
            return;
        }
        //设置图表其内容的值的显示案例
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(BL_ColorUtil.getResColor(pieChart.getContext(),
                R.color.bl_tc_gray));
        pieChart.setBackgroundResource(R.color.bl_bg_white);
        // 显示百分比
        pieChart.setUsePercentValues(false);
        // 设置仪表盘范围
        pieChart.setExtraOffsets(2, 4, 2, 4);
        pieChart.setRotationEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.9f);
        //设置旋转角度
        pieChart.setRotationAngle(180);
        //设置时候点击高亮轴显示
        pieChart.setHighlightPerTapEnabled(true);
        //设置动画
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        //描述旁边信息
        pieChart.setDrawEntryLabels(false);
        //设置文字颜色
        pieChart.setEntryLabelColor(BL_ColorUtil.getResColor(pieChart.getContext(), R.color.bl_tc_white));
        //设置文字大小
        pieChart.setEntryLabelTextSize(11f);
        //设置中间洞空心开启
        pieChart.setDrawHoleEnabled(true);
        //设置圆的半径
        pieChart.setHoleRadius(50f);
        //设置中间空洞的颜色与背景色一致
        pieChart.setHoleColor(BL_ColorUtil.getResColor(pieChart.getContext(), android.R.color.transparent));
        //设置中间字
        pieChart.setDrawCenterText(false);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(11f);
        pieChart.setCenterTextColor(BL_ColorUtil.getResColor(pieChart.getContext(), R.color.bl_tc_blue));
        // A zero radius hides the transparent ring, so its color and alpha only matter if the
        // radius is raised later.
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setTransparentCircleColor(BL_ColorUtil.getResColor(pieChart.getContext(), R.color.bl_tc_blue));
        pieChart.setTransparentCircleAlpha(100);
        //设置描述文字
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        description.setText("");
        description.setTextColor(BL_ColorUtil.getResColor(pieChart.getContext(), R.color.bl_tc_blue));
        description.setTextSize(11f);
        //设置触摸
        pieChart.setTouchEnabled(true);
        //设置点击形成时候弹出文字的样式
        pieChart.setHighlightPerTapEnabled(true);
        //设置当X轴Y轴同时缩放时候的放大比例 再最小缩放和最大缩放之间
        pieChart.getViewPortHandler().setMinimumScaleX(1);
        //设置当X轴Y轴同时缩放时候的放大比例  在最小缩放和最大缩放之间
        pieChart.getViewPortHandler().setMaximumScaleX(5);
        //再x轴上最小缩放
        pieChart.getViewPortHandler().setMinimumScaleY(1);
        //在X轴上最大放大比例
        pieChart.getViewPortHandler().setMaximumScaleY(5);
        //初始化图例
        initLegend(pieChart.getContext(), pieChart.getLegend(), false);
    }

    /**
     * 初始化饼状图
     *
     * @param pieChart
     */
    public static PieData initPieChartData(PieChart pieChart, String label,
                                           List<PieEntry> entrys, List<Integer> colors,
                                           IValueFormatter valueFormatter) {
        // Only a null chart or entry list returns null; an empty list still replaces the data with
        // an empty set.
        if (pieChart == null || entrys == null) {
            return null;
        }
        // A new set is built on every call, so slice spacing and selection shift are reapplied
        // each time.
        PieDataSet pieDataSet = new PieDataSet(entrys, BL_StringUtil.toValidString(label));
        pieDataSet.setColors(colors);
        initPieDataSet(pieDataSet);
        PieData pieData = null;
        if (pieChart.getData() != null) {
            // PieData holds a single set, so setDataSet swaps out the previous one. initPieData
            // runs after the swap so that its text and formatter settings reach the new set.
            pieData = pieChart.getData();
            pieData.setDataSet(pieDataSet);
            initPieData(pieData, valueFormatter);
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
        } else {
            // On first use, the new PieData is styled before it is handed to the chart.
            pieData = new PieData(pieDataSet);
            initPieData(pieData, valueFormatter);
            pieChart.setData(pieData);
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
        }
        return pieData;
    }

    /**
     * 初始化饼状图数据
     *
     * @param pieData
     */

    private static void initPieData(PieData pieData, IValueFormatter valueFormatter) {
        // 饼图title
        pieData.setDrawValues(false);
        // 设置title
        pieData.setValueTextColor(Color.WHITE);
        // 设置字号
        pieData.setValueTextSize(11f);
        //设置格式
        pieData.setValueFormatter(valueFormatter);
    }

    /**
     * 初始化饼状图DataSet
     *
     * @param pieDataSet
     */
    private static void initPieDataSet(PieDataSet pieDataSet) {
        //设置每一个item分开
        pieDataSet.setSliceSpace(0f);
        //设置突出选择出的块的尺寸
        pieDataSet.setSelectionShift(4f);
    }

    /**
     * 初始化X轴
     */
    public static void initXAxis(Context context, XAxis xAxis, IAxisValueFormatter formatter) {
        // The X axis sits at the bottom with a black axis line of width 2 and no grid. Its minimum
        // is fixed at 1, so entries with x below 1 fall outside the visible range, and labels step
        // by whole units.
        if (context == null || xAxis == null) {
            return;
        }
        //是否显示轴轴单位
        xAxis.setEnabled(true);
        //设置x轴的值的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //文字颜色
        xAxis.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_line_black));
        //设置文字尺寸
        xAxis.setTextSize(11f);
        //设置图表坐标轴是否启用
        xAxis.setDrawAxisLine(true);
        //设置坐标轴颜色
        xAxis.setAxisLineColor(BL_ColorUtil.getResColor(context, R.color.bl_line_black));
        //设置坐标抽的yuan四线宽
        xAxis.setAxisLineWidth(2f);
        //是否绘制格网线
        xAxis.setDrawGridLines(false);
        //设置格网线颜色
        xAxis.setGridColor(BL_ColorUtil.getResColor(context, R.color.bl_split_gray));
        //设置虚拟线的大小
        xAxis.setGridLineWidth(1f);
        //设置X轴之间的跨度
        xAxis.setAxisMinimum(1f);
        //是否X轴显示真实范围
        xAxis.setGranularityEnabled(true);
        //X轴真实范围细分
        xAxis.setGranularity(1f);
        //X轴设置格式
        if (formatter != null) {
            // A null formatter keeps the axis's current one.
            xAxis.setValueFormatter(formatter);
        }
    }

    /**
     * 初始化左Y轴
     */
    public static void initYAxis(Context context, YAxis yAxis, IAxisValueFormatter formatter) {
        // The Y axis starts at 0 and draws grid lines but no zero line. Granularity is stored as 1
        // but disabled, so labels may fall on fractional values.
        if (context == null || yAxis == null) {
            return;
        }
        //是否显示轴轴单位
        yAxis.setEnabled(true);
        //设置y轴的值的显示位置
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //文字颜色
        yAxis.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_line_black));
        //设置文字尺寸
        yAxis.setTextSize(11f);
        //设置图表坐标轴是否启用
        yAxis.setDrawAxisLine(true);
        //设置坐标轴颜色
        yAxis.setAxisLineColor(BL_ColorUtil.getResColor(context, R.color.bl_line_black));
        //设置坐标抽的yuan四线宽
        yAxis.setAxisLineWidth(2f);
        //是否绘制格网线
        yAxis.setDrawZeroLine(false);
        //设置格网线颜色
        yAxis.setZeroLineColor(BL_ColorUtil.getResColor(context, R.color.bl_line_gray));
        //设置网格线的宽度
        yAxis.setZeroLineWidth(1f);
        //是否绘制Y轴上的说明
        yAxis.setDrawGridLines(true);
        //设置格网线颜色
        yAxis.setGridColor(BL_ColorUtil.getResColor(context, R.color.bl_split_gray));
        //设置虚拟线的大小
        yAxis.setGridLineWidth(1f);
        //Y轴最小值
        yAxis.setAxisMinimum(0);
        //是否Y轴显示真实范围
        yAxis.setGranularityEnabled(false);
        //Y轴真实范围细分
        yAxis.setGranularity(1f);
        //Y轴设置格式
        if (formatter != null) {
            // As with the X axis, a null formatter leaves the existing one in place.
            yAxis.setValueFormatter(formatter);
        }

    }


}
