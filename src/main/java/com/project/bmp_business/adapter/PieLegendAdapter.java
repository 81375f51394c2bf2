/*
 * Draws the legend rows for a pie chart, each pairing a colour swatch with a name, a percentage
 * and an amount. Colours come from a parallel list matched by index, with a gray resource colour
 * as fallback. The row whose index equals selectedPosition is drawn bold at 12sp in its own
 * colour; the others are normal weight, 11sp and gray. Callers move the selection through
 * setSelectedPosition and receive taps as positions through OnLegendClickListener.
 */
package com.project.bmp_business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.pojo.PieLegendPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * ****************************************************************************
 * 描    述：饼图 图例 列表适配
 * *****************************************************************************
 */
public class PieLegendAdapter extends RecyclerView.Adapter<PieLegendAdapter.LegendViewHolder> {

    private Context context;
    //图例数据
    private List<PieLegendPojo> legends;
    //颜色列表 和图例一一对应
    private List<Integer> colors;

    /**
     * Optional; when null, rows get no click handler.
     */
    private OnLegendClickListener clickListener;

    //图例 选中角标 默认无选中
    private int selectedPosition = -1;

    /**
     * Both lists are kept by reference. colors may be null or shorter than legends; missing
     * entries fall back to gray.
     */
    public PieLegendAdapter(Context context, List<PieLegendPojo> legends, List<Integer> colors) {
        this.context = context;
        this.legends = legends;
        this.colors = colors;
    }

    @NonNull
    @Override
    public LegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bmp_item_pie_legend, parent, false);
        return new LegendViewHolder(itemView);
    }

    /**
     * The lint suppression covers the click handler below, which reports the position passed to
     * this bind rather than the holder's current adapter position.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull LegendViewHolder viewHolder, int position) {
        if (legends == null) {
            return;
        }
        if (position < 0 || position > legends.size() - 1) {
            return;
        }
        if (legends.get(position) == null) {
            return;
        }

        //position图例是否选中
        boolean selected = (selectedPosition == position);
        // Selection is decided before the data is read, so a selectedPosition of -1 or out of
        // range simply styles every row as unselected.
        PieLegendPojo pojo = legends.get(position);

        //默认填充颜色
        int fillColor = BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_dark);
        // Example: with 3 colours, positions 0 to 2 take their own colour and position 3 uses the
        // gray fallback. The chosen colour paints the swatch, the amount and, when selected, the
        // name and percent.
        if (colors != null && colors.size() > position) {
            fillColor = colors.get(position);
        }


        //填充颜色
        viewHolder.indicator.setBackgroundColor(fillColor);


        //名称
        viewHolder.nameText.setText(BL_StringUtil.toValidString(pojo.getLegendName()));
        //选中状态处理
        if (selected) {
            //图例名称文字大小 颜色设置
            viewHolder.nameText.setTextSize(12);
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.nameText.setTextColor(fillColor);
        } else {
            viewHolder.nameText.setTextSize(11);
            viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.nameText.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_dark));
        }


        //百分比
        final DecimalFormat df = new DecimalFormat("#.#%");
        // The percent is a fraction of 1, clamped to "0%" and "100%" at the ends. Otherwise the
        // "#.#%" pattern multiplies by 100 and keeps at most one decimal, so 0.1234 shows "12.3%"
        // and 0.5 shows "50%".
        if (pojo.getPercent() <= 0) {
            viewHolder.percentText.setText("0%");
        } else if (pojo.getPercent() >= 1) {
            viewHolder.percentText.setText("100%");
        } else {
            viewHolder.percentText.setText(df.format(pojo.getPercent()));
        }
        //选中状态处理
        if (selected) {
            //大小 颜色设置
            viewHolder.percentText.setTextSize(12);
            viewHolder.percentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.percentText.setTextColor(fillColor);
        } else {
            viewHolder.percentText.setTextSize(11);
            viewHolder.percentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.percentText.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_dark));
        }


        //金额
        viewHolder.valueText.setTextColor(fillColor);
        // The amount is always drawn in the fill colour, whether selected or not; only its
        // currency marks are resized.
        setValueText(viewHolder.valueText, pojo);


        //单项点击监听
        if (clickListener != null) {
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing here changes selectedPosition. The listener is expected to call
                    // setSelectedPosition and refresh the list for the new highlight to appear.
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    //金额文字大小颜色设置
    private void setValueText(TextView textView, PieLegendPojo pojo) {
        // Shrinks to 60% size only the first occurrence of each of ￥, $ and 元, leaving digits full
        // size. For "￥1,200元", spans cover indices 0..1 and 6..7.
        SpannableString spannableString = new SpannableString(BL_StringUtil.toValidString(pojo.getLegendValue()));

        //人民币符号￥ 文字大小设置
        if (BL_StringUtil.toValidString(pojo.getLegendValue()).contains("￥")) {
            int start = pojo.getLegendValue().indexOf("￥");
            int end = pojo.getLegendValue().indexOf("￥") + 1;
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at either
            // edge of the symbol.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //美元$ 文字大小设置
        if (BL_StringUtil.toValidString(pojo.getLegendValue()).contains("$")) {
            int start = pojo.getLegendValue().indexOf("$");
            int end = pojo.getLegendValue().indexOf("$") + 1;
            spannableString.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //元 文字大小设置
        if (BL_StringUtil.toValidString(pojo.getLegendValue()).contains("元")) {
            int start = pojo.getLegendValue().indexOf("元");
            int end = pojo.getLegendValue().indexOf("元") + 1;
            spannableString.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    @Override
    public int getItemCount() {
        // Reads legends without a null check, so a non-null legend list is required.
        return legends.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index, with -1 meaning none. Rows restyle when next bound, so callers must
     * notify the adapter after changing it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setClickListener(OnLegendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class LegendViewHolder extends RecyclerView.ViewHolder {

        //项目
        LinearLayout itemLayout;

        //颜色标占位
        View indicator;
        //名称，百分比，金额
        TextView nameText;
        TextView percentText;
        TextView valueText;

        public LegendViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_ipl_item_layout);
            indicator = itemView.findViewById(R.id.bmp_ipl_indicator);
            nameText = itemView.findViewById(R.id.bmp_ipl_name);
            percentText = itemView.findViewById(R.id.bmp_ipl_percent);
            valueText = itemView.findViewById(R.id.bmp_ipl_value);
        }
    }


    /**
     * Receives the tapped row's bind-time position, which callers can pass back to
     * setSelectedPosition.
     */
    public interface OnLegendClickListener {
        void onItemClick(View view, int position);
    }
}
