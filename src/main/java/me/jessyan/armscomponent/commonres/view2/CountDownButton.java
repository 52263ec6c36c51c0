/*
 * Runs a countdown on a weakly held view. start() copies the total into the remaining time and
 * posts a message. On each message the handler disables the view, shows the whole seconds left,
 * subtracts one interval and posts again after that interval, for as long as the view is still
 * reachable. When the remaining time reaches zero, the next message re-enables the view and
 * restores its color and idle text. stop() zeroes the remaining time and posts a message so that
 * the finish branch runs.
 */
package me.jessyan.armscomponent.commonres.view2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import me.jessyan.armscomponent.commonres.R;

public class CountDownButton {
    /**
     * Tags the countdown messages; the handler ignores messages with any other id.
     */
    private final int messageWhat = 10010;//message_what

    /**
     * Held weakly so the countdown does not keep the view alive, and every use checks for null
     * first.
     */
    private WeakReference<View> viewRef;

    private long totalMillis = 60 * 1000;

    /**
     * Time left; start() sets it to totalMillis, and each tick lowers it by intervalMillis.
     */
    private long remainingMillis;

    private String idleText = "重新获取";

    private long intervalMillis = 1000; //消息发送频率

    private int enabledTextColor = R.color.public_text_theme;

    private int disabledTextColor = R.color.public_common_text_light;


    //会创建一个Handler对象与该对象所在线程关联
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == messageWhat) {
                // With 60000 ms total and a 1000 ms interval, ticks show 60 down to 1, and the
                // 61st message re-enables the view about 60 s after start.
                if (remainingMillis > 0) {

                    updateView(false);

                    // The decrement comes after the display, so the first tick shows the full
                    // total.
                    remainingMillis -= intervalMillis;

                    // Once the view has been collected, no further message is posted and the loop
                    // ends without a finish step.
                    if (viewRef.get() != null) {
                        handler.sendEmptyMessageDelayed(messageWhat, intervalMillis);
                    }
                } else {
                    updateView(true);
                }
            }
        }
    };

    public CountDownButton(View view) {
        viewRef=new WeakReference<>(view);
    }

    /**
     * Enabled state and color change only on a transition, while the seconds text is rewritten on
     * every disabled tick.
     */
    private void updateView(boolean enabled) {
        View view = viewRef.get();

        if (view == null) return;

        if (enabled) {
            // A view that is already enabled is left alone, so repeated finish messages do not
            // rewrite its text.
            if (view.isEnabled()==false) {
                view.setEnabled(enabled);
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(view.getResources().getColor(enabledTextColor));
                    tv.setText(idleText);
                } else if (view instanceof Button) {
                    Button tv = (Button) view;
                    tv.setTextColor(view.getResources().getColor(enabledTextColor));
                    tv.setText(idleText);
                }
            }
        } else {
            if (view.isEnabled()) {
                view.setEnabled(enabled);
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(view.getResources().getColor(disabledTextColor));
                } else if (view instanceof Button) {
                    Button tv = (Button) view;
                    tv.setTextColor(view.getResources().getColor(disabledTextColor));

                }
            }

            // Integer division truncates, so 59500 ms displays as 59.
            String secondsLeft = remainingMillis / 1000 + "秒后重发";
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setText(secondsLeft);
            } else if (view instanceof Button) {
                Button tv = (Button) view;
                tv.setText(secondsLeft);
            }
        }
    }

    public CountDownButton start() {

        remainingMillis = totalMillis;

        handler.sendEmptyMessage(messageWhat);

        return this;
    }

    /**
     * A null listener registers a click handler that does nothing, and if the view is already
     * gone, nothing is registered.
     */
    public CountDownButton setOnClickListener(@Nullable final View.OnClickListener listener) {
        View view = viewRef.get();
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
        return this;

    }

    public CountDownButton stop() {
        // The posted message sees zero and goes straight to the finish branch.
        remainingMillis = 0;
        handler.sendEmptyMessage(messageWhat);
        return this;
    }


}
