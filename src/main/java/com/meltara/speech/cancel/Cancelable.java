/*
 * Declares a single cancel operation for stopping pending work.
 */
package com.meltara.speech.cancel;

/**
 * <p/>
 * 描述：可取消的接口
 *
 */
public interface Cancelable {
    void cancel();
}
