// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): the base of an SDK task, with the context it runs in and the result it returns.
package com.moengage.core.j.m;

import android.content.Context;

public abstract class d_2 {
    /** The context the task runs in. */
    protected final Context a_4;
    /** The task's result, unsuccessful until the task says otherwise. */
    protected final f_2 b_3;

    protected d_2(Context context) {
        this.a_4 = context;
        this.b_3 = new f_2();
    }

    /** Runs the task. */
    public abstract f_2 b();

    /** Whether the task must run alone. */
    public abstract boolean a();

    /** The task's tag. */
    public abstract String c();
}
