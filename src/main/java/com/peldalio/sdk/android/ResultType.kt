package com.peldalio.sdk.android

/**
 * What a flow does once the page reports a status; passed to the flow's activity as a Serializable
 * extra.
 */
enum class ResultType {
    // Shows the SDK's result screen; the host gets the status when the user leaves it.
    RESULT_SCREEN_WITH_CALLBACK,

    // Returns the status to the host at once, with no result screen.
    CALLBACK_ONLY,
}
