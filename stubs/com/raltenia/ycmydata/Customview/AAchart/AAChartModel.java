// Stand-in for the vendored chart library (AAChartKit, whose renderer is a WebView), which no registry serves:
// the chart's settings, set in a chain.
package com.raltenia.ycmydata.Customview.AAchart;

/**
 * Keeps only a handful of chart settings in this stub, while AAChartKit's model has many more,
 * such as a title and a subtitle.
 */
public class AAChartModel {
    public String chartType;
    public Object backgroundColor;
    public String[] categories = new String[0];
    public Boolean dataLabelsEnabled;
    public Float yAxisGridLineWidth;
    public String yAxisTitle;
    public AASeriesElement[] series = new AASeriesElement[0];

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
