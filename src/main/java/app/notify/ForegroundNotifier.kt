package app.notify

/** Keeps the helper service in the foreground; driven by native code. */
class ForegroundNotifier
