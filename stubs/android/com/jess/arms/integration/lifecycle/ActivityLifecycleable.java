// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;

/** An activity that publishes its ActivityEvents (BaseActivity). */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
