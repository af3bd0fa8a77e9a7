// Stand-in for the vendored chart library (AAChartKit, whose renderer is a WebView), which no registry serves:
// keeps the model it is given and shows each series' categories and values as lines of text.
package com.raltenia.ycmydata.Customview.AAchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AAChartView extends TextView {
    public AAChartModel aaChartModel;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aaChartModel = model;
        StringBuilder text = new StringBuilder();
        for (AASeriesElement element : model.series) {
            text.append(element.name).append('\n');
            for (int i = 0; i < model.categories.length && i < element.data.length; i++) {
                text.append(model.categories[i]).append("：").append(element.data[i]).append('\n');
            }
        }
        setText(text);
    }
}
