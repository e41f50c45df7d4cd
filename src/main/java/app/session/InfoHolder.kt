package app.session

/** What a session hands to the screen that shows it (passed to a [app.garnomex.model.PosAction]'s callback). */
interface InfoHolder {
    /** A status a session reports to its caller; native code makes it. */
    class StatusInfo

    /** The detail the payment screen's view model holds; native code makes it. */
    class Detail
}
