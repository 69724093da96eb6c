// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the result of an SDK task.
package com.moengage.core.j.m;

public class f_2 {
    private boolean success;

    /** Sets whether the task succeeded. */
    public void a(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
