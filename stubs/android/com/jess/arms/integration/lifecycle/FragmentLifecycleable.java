// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;

/** A fragment that publishes its FragmentEvents (BaseFragment). */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
