package com.bramerel.module.stock.theme;

import android.graphics.Color;

/**
 * Colours of the K-line chart: rising and falling candles, the MA5/MA10/MA20 lines, axis text and
 * grid.
 */
public class KLineChartTheme {
    public int increasingColor = Color.parseColor("#E53935");
    public int decreasingColor = Color.parseColor("#43A047");
    public int[] maColors = {Color.parseColor("#F5A623"), Color.parseColor("#4A90E2"), Color.parseColor("#BD10E0")};
    public int textColor = Color.parseColor("#999999");
    public int gridColor = Color.parseColor("#EEEEEE");
}
