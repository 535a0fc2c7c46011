/*
 * Hosts one K-line chart fragment in a child container and passes it this fragment's own
 * arguments. The child is added only when the container is empty, so a recreated screen keeps the
 * restored child instead of stacking a second one. The child starts with its user-visible hint
 * false, and the hint is switched to true on every resume.
 */
package com.bramerel.module.stock.simple;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bramerel.module.stock.R;
import com.bramerel.module.stock.basic.BasicKLineFragment;
import com.bramerel.module.stock.basic.BasicStockFragment;

/**
 * The product's day K-line chart alone, with no minute chart.
 */
public class SimpleStockFragment extends BasicStockFragment {

    public static SimpleStockFragment newInstance(String productId) {
        Bundle args = new Bundle();
        // The product id is stored under productInfo; this same bundle is handed to the chart
        // child in onViewCreated.
        args.putString("productInfo", productId);
        SimpleStockFragment fragment = new SimpleStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fm_stock_simple;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when the child manager has already restored a chart after recreation, which
        // avoids two charts in one container.
        if (getChildFragmentManager().findFragmentById(R.id.layout_stock_content) == null) {
            BasicKLineFragment fragment = new BasicKLineFragment();
            fragment.setArguments(getArguments());
            // Shown the way a pager shows a chart page: made visible once its view is there.
            fragment.setUserVisibleHint(false);
            getChildFragmentManager().beginTransaction().add(R.id.layout_stock_content, fragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment chart = getChildFragmentManager().findFragmentById(R.id.layout_stock_content);
        if (chart != null) {
            // Runs on each resume, not only the first, so the chart is marked visible again when
            // the user returns to this screen.
            chart.setUserVisibleHint(true);
        }
    }

    @Override
    public MinuteChart getMinuteFragment() {
        // This screen has no minute chart, so callers of getMinuteFragment must handle null.
        return null;
    }
}
