/*
 * Shows a candlestick K-line chart for one product inside a lazily loaded fragment, with MA5, MA10
 * and MA20 legends that follow the selected or last visible candle. Arguments give the chart type
 * and product id, which the injected presenter can read through getType and getProductId. The
 * presenter answers through onLoadKLineData and onLoadFailed, and onTradeOutTime shows the
 * market-closed state. After the first lazyLoad, visibility changes register or unregister
 * market-status updates, while QuotationPendingEvent posts switch the trading state and the legend
 * and indicator rows. onAttach must capture the host's gesture listener before onViewCreated for
 * chart gestures to be forwarded.
 */
package com.bramerel.module.stock.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bramerel.model.KLineEntry;
import com.bramerel.module.LazyLoadFragment;
import com.bramerel.module.stock.OnChartGestureListener2;
import com.bramerel.module.stock.R;
import com.bramerel.module.stock.StockLayout;
import com.bramerel.module.stock.theme.KLineChartTheme;
import com.bramerel.quotation.event.QuotationPendingEvent;
import com.bramerel.widget.stock.KLineChart;
import com.bramerel.widget.stock.RaeChartContainer;
import com.bramerel.widget.stock.RaeMarkerView;
import com.bramerel.widget.stock.listener.OnChartGestureValueChangeListener;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 简单K线图
 */

public class BasicKLineFragment extends LazyLoadFragment implements StockKLineContract.View {

    /**
     * Chart type from the "type" argument; loadData shows the empty state instead of loading when
     * it is null.
     */
    protected String mType;

    private StockKLineContract.Presenter mPresenter;

    protected KLineChart mKLineChart;

    protected RaeChartContainer mRaeChartContainer;

    private TextView mLegendMA5View;
    private TextView mLegendMA10View;
    private TextView mLegendMA20View;

    /**
     * Text inside the marker view, set on each selection to the left-axis label of the selected
     * price.
     */
    private TextView mMarkerViewText;

    private int mPosition = -1;

    private StockLayout mStockLayout;

    private View mMALayout;
    private View mChatTypeLayout;

    /**
     * The host activity, captured in onAttach only when it implements OnChartGestureListener2.
     */
    private OnChartGestureListener2 mOnChartGestureListener;

    private String mProductId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing "type" falls back to "2" and a missing
        // "position" reads as 0.
        mType = getArguments().getString("type", "2");
        mPosition = getArguments().getInt("position");
        mProductId = getArguments().getString("productInfo");

        mPresenter = inject(StockKLineContract.Presenter.class);
        // Paired with the unregister in onDestroy; EventBus rejects registering the same instance
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStockLayout = view.findViewById(R.id.layout_stock);
        mKLineChart = view.findViewById(R.id.chart_kline);
        mKLineChart.setMinXCount(40);
        mKLineChart.setTheme(new KLineChartTheme());
        // Left-axis labels go through Rx.formatPrice, and the marker text reuses them via
        // getAxisLeftLabel.
        mKLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Rx.formatPrice(value);
            }
        });

        mMALayout = view.findViewById(R.id.ll_stock_ma_layout);
        mChatTypeLayout = view.findViewById(R.id.ll_stock_indicator_layout);
        mLegendMA5View = view.findViewById(R.id.tv_legend_ma5);
        mLegendMA10View = view.findViewById(R.id.tv_legend_ma10);
        mLegendMA20View = view.findViewById(R.id.tv_legend_ma20);
        // INVISIBLE rather than GONE keeps the legend row's space until onLoadKLineData shows it.
        mMALayout.setVisibility(View.INVISIBLE);

        RaeMarkerView markerView = new RaeMarkerView(getContext(), R.layout.stock_timeline_marker_view, RaeMarkerView.MarkerViewPosition.HORIZONTAL);
        markerView.setIndicatorDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_stock_indicator));

        mMarkerViewText = markerView.findViewById(R.id.tv_marker_view_text);

        mKLineChart.setDrawMarkers(true);
        mKLineChart.setMarker(markerView);
        mKLineChart.addOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                mMarkerViewText.setText(mKLineChart.getAxisLeftLabel(e.getY()));
                // Candle x values are list indexes set in onLoadKLineData, so e.getX() is also the
                // index into each MA dataset; selecting the tenth candle gives x 9 and reads entry
                // 9 of each line.
                onLoadLegendMaValue((int) e.getX());
            }


            @Override
            public void onNothingSelected() {

            }
        });

        mKLineChart.setOnChartGestureValueChangeListener(new OnChartGestureValueChangeListener() {
            @Override
            public void OnChartGestureValueChange(int min, int max) {
                // After a scroll or zoom the legends show the MA values at max, the last visible
                // candle index.
                onLoadLegendMaValue(max);
            }
        });

        // Because onAttach runs before onViewCreated, a host that does not implement
        // OnChartGestureListener2 gets no chart gesture listener at all.
        if (mOnChartGestureListener != null) {
            mKLineChart.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    // Only start, end and long-press are forwarded, each with the chart as first
                    // argument; the other gestures are ignored.
                    if (mOnChartGestureListener != null) {
                        mOnChartGestureListener.onChartGestureStart(mKLineChart, me, lastPerformedGesture);
                    }
                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    if (mOnChartGestureListener != null) {
                        mOnChartGestureListener.onChartGestureEnd(mKLineChart, me, lastPerformedGesture);
                    }
                }

                @Override
                public void onChartLongPressed(MotionEvent me) {
                    if (mOnChartGestureListener != null) {
                        mOnChartGestureListener.onChartLongPressed(mKLineChart, me);
                    }
                }

                @Override
                public void onChartDoubleTapped(MotionEvent me) {

                }

                @Override
                public void onChartSingleTapped(MotionEvent me) {

                }

                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                }

                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                }

                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) {

                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnChartGestureListener2) {
            mOnChartGestureListener = (OnChartGestureListener2) context;
        }
    }

    /**
     * 加载MA值
     */
    protected void onLoadLegendMaValue(int position) {
        // Datasets 0, 1 and 2 of the line data are read as MA5, MA10 and MA20, and each is updated
        // only if it exists and has an entry at position.
        LineData lineData = mKLineChart.getLineData();
        int count = lineData.getDataSetCount();
        // With two datasets of 30 entries, position 12 updates MA5 and MA10 while MA20 keeps its
        // previous text; position 35 updates nothing.
        if (count > 0 && lineData.getDataSetByIndex(0).getEntryCount() > position) {
            float ma5 = lineData.getDataSetByIndex(0).getEntryForIndex(position).getY();
            setLegendText(mLegendMA5View, "MA5 ", ma5);
        }
        if (count > 1 && lineData.getDataSetByIndex(1).getEntryCount() > position) {
            float ma10 = lineData.getDataSetByIndex(1).getEntryForIndex(position).getY();
            setLegendText(mLegendMA10View, "MA10 ", ma10);
        }
        if (count > 2 && lineData.getDataSetByIndex(2).getEntryCount() > position) {
            float ma20 = lineData.getDataSetByIndex(2).getEntryForIndex(position).getY();
            setLegendText(mLegendMA20View, "MA20 ", ma20);
        }
    }

    private void setLegendText(TextView textView, String name, float value) {
        // getString needs the fragment attached, so updates arriving while detached are dropped.
        if (isAdded()) {
            // NaN shows the placeholder string after the name; other values use two decimals, so
            // MA5 at 12.3 reads "MA5 12.30".
            if (Float.isNaN(value)) {
                textView.setText(name + getString(R.string.default_placeholder));
            } else {
                textView.setText(String.format("%s%.2f", name, value));
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fm_stock_kline_simple;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // loadData sets isInitData, so before the first load the base class handles visibility.
        // After that, showing registers market status and hiding unregisters it and stops the
        // presenter's interval, without calling the base class.
        if (isInitData) {
            if (isVisibleToUser) {
                mPresenter.registerMarketStatus();
            } else {
                mPresenter.unRegisterMarketStatus();
                mPresenter.stopInterval();
            }
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    protected void loadData() {

        if (this.mType == null) {
            mStockLayout.setEmpty(true);
            return;
        }

        // isInitData is set only after the presenter starts, so a null type leaves later
        // visibility changes going to the base class.
        mPresenter.start();
        mStockLayout.showLoading();

        isInitData = true;
    }

    @Override
    public void onLoadKLineData(List<KLineEntry> lineEntries) {
        // The chart is cleared first so a reload never mixes old and new candles; an empty result
        // leaves a blank chart behind the empty state.
        mKLineChart.clear();

        if (Rx.isEmpty(lineEntries)) {
            mStockLayout.dismissLoading();
            mStockLayout.setEmpty(true);
            return;
        }

        mStockLayout.dismissLoading();
        mStockLayout.setEmpty(false);

        List<CandleEntry> candleEntries = new ArrayList<>();
        List<String> dayEntries = new ArrayList<>();
        List<BarEntry> barEntries = new ArrayList<>();

        // Each entry becomes one candle at x = i with its day label at the same index, keeping
        // labels and candles aligned; three entries give x 0, 1 and 2.
        for (int i = 0, count = lineEntries.size(); i < count; i++) {
            KLineEntry lineEntry = lineEntries.get(i);
            dayEntries.add(lineEntry.getDay());
            // CandleEntry takes high, low, open and close in that order.
            candleEntries.add(new CandleEntry(i, lineEntry.getHigh(), lineEntry.getLow(), lineEntry.getOpen(), lineEntry.getClose()));
            barEntries.add(new BarEntry(i, lineEntry.getVolume()));
        }

        // Only candles and day labels go to the chart; the MA legend row becomes visible once data
        // exists.
        mKLineChart.setCandleData(dayEntries, candleEntries);
        mMALayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Chart data is dropped before super.onDestroyView, while the view still exists.
        mKLineChart.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and the EventBus registration created in onCreate.
        mPresenter.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0, 0, null, null);
    }

    @Override
    public void onLoadFailed(String message) {
        mStockLayout.dismissLoading();
        mStockLayout.setEmpty(true);
        // The failure message becomes the no-data text, and clear plus invalidate redraw the chart
        // so that text shows.
        mKLineChart.setNoDataText(message);
        mKLineChart.clear();
        mKLineChart.invalidate();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    /**
     * Turns the empty state off and has the chart show a market-closed no-data message in larger
     * text, removing the MA row.
     */
    public void onTradeOutTime() {
        mStockLayout.dismissLoading();
        mStockLayout.setEmpty(false);
        mKLineChart.setNoDataTextSize(20);
        mKLineChart.setNoDataText("休市中");
        mKLineChart.clear();
        mMALayout.setVisibility(View.GONE);
    }

    /**
     * Uses EventBus's default posting-thread delivery, and since views change here, posts are
     * expected on the main thread.
     */
    @Subscribe
    public void onEvent(QuotationPendingEvent event) {
        // isOpen drives the trade state and the MA and indicator rows together; the indicator row
        // is null-checked because its lookup may find nothing.
        mStockLayout.setIsTrade(event.isOpen);
        mMALayout.setVisibility(event.isOpen ? View.VISIBLE : View.GONE);
        if (mChatTypeLayout != null) {
            mChatTypeLayout.setVisibility(event.isOpen ? View.VISIBLE : View.GONE);
        }
        if (event.isOpen) {
        }
    }
}
