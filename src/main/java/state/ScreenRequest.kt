package state

/** A request to show a screen of the SDK activity. */
class ScreenRequest
