package app.session

/** What a session hands to the screen that shows it (passed to a [app.garnomex.model.PosAction]'s callback). */
interface InfoHolder
