/*
 * Splash ad MVP contract; its view adds no methods beyond IView.
 */
package com.soltefen.ad_gm.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SplashAdContract {

    interface SplashAdView extends IView {

    }

}
