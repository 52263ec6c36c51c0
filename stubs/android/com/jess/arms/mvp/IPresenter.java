// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.mvp;

/** The presenter side of a screen. */
public interface IPresenter {
    /** Called from the presenter's constructors. */
    void onStart();

    /** Called by BaseActivity / BaseFragment in their onDestroy. */
    void onDestroy();
}
