/*
 * Declares an empty view type that only inherits IView's members.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

public interface BaseContract {
    interface BaseView extends IView {}
}
