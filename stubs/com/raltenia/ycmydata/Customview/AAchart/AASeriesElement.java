// Stand-in for the vendored chart library (AAChartKit, whose renderer is a WebView), which no registry serves:
// one series: its name and its values, one per category.
package com.raltenia.ycmydata.Customview.AAchart;

public class AASeriesElement {
    public String name;
    public Object[] data = new Object[0];

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }
}
