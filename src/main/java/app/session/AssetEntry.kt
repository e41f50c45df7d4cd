package app.session

/** The source a token session is started from; native code makes and reads it. */
class AssetEntry
