// Stand-in for a part of the analytics/push SDK that is not served anywhere (called members only): the
// notification metadata a rich-notification module takes.
package com.moengage.pushbase.b;

public class a {
}
