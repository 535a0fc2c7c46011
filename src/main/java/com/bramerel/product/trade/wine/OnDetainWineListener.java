/*
 * Callbacks that DetainWineStore sends to every registered listener for a posted selection, an
 * empty selection, or a select-mode change.
 */
package com.bramerel.product.trade.wine;

import android.view.View;

import com.bramerel.model.WineCabinetDetailInfo;

public interface OnDetainWineListener {
    void onWineSelectListener(WineCabinetDetailInfo info, int selectCount);

    void onEmptySelectListener();

    void onOpenSelectModeListener(View view,boolean isOpenSelectMode);

}
