// Stand-in for a part of the analytics/push SDK that is not served anywhere (small working replacement,
// called members only): a tracked event.
package com.moengage.core.internal.model;

public class Event {
    public final String name;
    public final String actionType;
    public final boolean isInteractive;

    public Event(String name, String actionType, boolean isInteractive) {
        this.name = name;
        this.actionType = actionType;
        this.isInteractive = isInteractive;
    }
}
