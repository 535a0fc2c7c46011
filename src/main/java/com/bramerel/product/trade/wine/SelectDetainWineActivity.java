/*
 * Lists the assets from the stored query response so the user can pick one to detain. Each item's
 * starting count comes either from the item itself or from the store's current count, depending on
 * the rule. Picking an item posts it with its count to DetainWineStore, which updates every
 * registered listener, and then closes the screen. Count edits change only the item until it is
 * picked.
 */
package com.bramerel.product.trade.wine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.DetainWineQueryInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.product.R;
import com.rae.swift.Rx;

import java.util.List;

@Route(path = "/trade/wine/select")
public class SelectDetainWineActivity extends BasicActivity implements SelectDetainWineAdapter.OnDetainWineListener {
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    SelectDetainWineAdapter mAdapter;

    private String mChallengeType;
    private String mProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_detain_wine);
        ButterKnife.bind(this);

        // Both extras are stored here, but initView builds the list only from the store.
        mChallengeType = getIntent().getStringExtra("challengeType");
        mProductId = getIntent().getStringExtra("productId");
        initView();
    }

    private void initView() {

        // The adapter is created before the early returns, but it is attached to the recycler only
        // when a response with a non-empty asset list exists; otherwise the screen shows no list
        // and no rule text.
        mAdapter = new SelectDetainWineAdapter();
        DetainWineQueryInfo response = DetainWineStore.getInstance().getDetainWineRule();
        if (response == null) {
            return;
        }

        List<WineCabinetDetailInfo> list = DetainWineStore.getInstance().getDetainWineRule().getAssets();
        if (Rx.isEmpty(list)) {
            return;
        }

        // A rule without a limit lets each item's count be changed. Any other value fixes every
        // count to the store's current count.
        boolean canChangeCount = DetainWineStore.getInstance().getDetainWineRule().getHasRuleLimit() == DetainWineQueryInfo.WITHOUT_LITMIT;
        mAdapter.setCanChangeCount(canChangeCount);
        //更新界面
        for (WineCabinetDetailInfo info : list) {
            // For example, with a store count of 3 and a fixed rule, every item starts at 3; with
            // a changeable rule, an item holding 5 starts at 5.
            if (canChangeCount) {
                info.setTempCount(info.getAssetNum());
            } else {
                info.setTempCount(DetainWineStore.getInstance().getSelectCount());
            }
        }

        mAdapter.setInfos(list);
        mAdapter.setOnDetainWineListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mTvRule.setText(response.getDetainWineRuleDescript());
    }

    @Override
    public IPresenter getBasicPresenter() {
        // There is no presenter, because this screen reads everything from the store.
        return null;
    }

    @Override
    public void onSelectWineListener(View view, WineCabinetDetailInfo info, int selectCount) {
        // post notifies the fragment, which repaints its status line before this screen closes.
        DetainWineStore.getInstance().post(info, selectCount);
        finish();
    }

    @Override
    public void onDetainWineNumChangeListener(WineCabinetDetailInfo info, int num) {
        // Only the item's temporary count changes; the store is updated once the item is selected.
        info.setTempCount(num);
    }
}
