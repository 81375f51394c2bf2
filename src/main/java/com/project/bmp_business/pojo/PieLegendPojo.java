/*
 * Describes one pie-chart slice as a name, a display value string and a float percent, with
 * empty-string and zero defaults. The three-argument constructor takes the name, then the value,
 * then the percent.
 */
package com.project.bmp_business.pojo;

import java.io.Serializable;

public class PieLegendPojo implements Serializable {


    //方法(获取、设置)。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public String getLegendName() {
        return legendName;
    }

    public void setLegendName(String legendName) {
        this.legendName = legendName;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getLegendValue() {
        return legendValue;
    }

    public void setLegendValue(String legendValue) {
        this.legendValue = legendValue;
    }

    //属性。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private String legendName = "";//图例名称
    private float percent = 0;//百分比。
    private String legendValue = "";//图例值。


    public PieLegendPojo() {
    }

    /**
     * Both string arguments are String, so swapping the name and the value still compiles; the
     * order here is name first, then value.
     */
    public PieLegendPojo(String legendName, String legendValue, float percent) {
        this.legendName = legendName;
        this.percent = percent;
        this.legendValue = legendValue;
    }

}
