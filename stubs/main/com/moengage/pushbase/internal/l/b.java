// Stand-in for a part of the analytics/push SDK that is not served anywhere (called members only): the
// push payload a rich-notification module takes.
package com.moengage.pushbase.internal.l;

public class b {
}
