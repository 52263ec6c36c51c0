/*
 * Declares the profit screen's view contract, which adds nothing beyond IView.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ProfitContract {

    interface ProfitView extends IView {
    }

}
