/*
 * Draws bar charts into one AAChartView kept in a static field. init must run first, because both
 * update methods draw into aaChartView1 and would fail on null otherwise. Both build the same
 * white bar chart with data labels off, no y-axis grid lines and a single series named "数值".
 */
package com.raltenia.ycmydata.Handle;

import com.raltenia.ycmydata.Customview.AAchart.AAChartModel;
import com.raltenia.ycmydata.Customview.AAchart.AAChartView;
import com.raltenia.ycmydata.Customview.AAchart.AASeriesElement;

import java.util.List;

public class Handle02 {
    /**
     * Shared by every caller, so the last init call decides which view all later updates redraw.
     */
    private static AAChartView aaChartView1;


    public static void init(AAChartView aaChartView) {
        aaChartView1 = aaChartView;

    }

    /**
     * Each string in re must parse as a float, or a NumberFormatException ends the call before
     * drawing; values pair with categories by index.
     */
    public static void update(List<String> re, String[] categories) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("bar")
                .backgroundColor("#FFFFFF")
                .categories(categories)
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(0f)
                .yAxisTitle("")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .data(re.stream().map(s -> Float.parseFloat(s)).toArray())
                                .name("数值")
                });
        aaChartView1.aa_drawChartWithChartModel(aaChartModel);

    }

    /**
     * Same chart as update but takes numbers already parsed, and leaves the y-axis title at the
     * model's default.
     */
    public static void update_(List<Float> re, String[] categories) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("bar")
                .backgroundColor("#FFFFFF")
                .categories(categories)
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(0f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .data(re.stream().toArray())
                                .name("数值")
                });
        aaChartView1.aa_drawChartWithChartModel(aaChartModel);

    }
}
