package settings

/** A session setting passed to native code. */
class OrientationSetting
