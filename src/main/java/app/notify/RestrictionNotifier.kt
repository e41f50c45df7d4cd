package app.notify

/** Tells the user about background restrictions; driven by native code. */
class RestrictionNotifier
