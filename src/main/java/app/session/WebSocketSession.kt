package app.session

/** The web-socket session that PosSession hands out; native code makes and runs it. */
class WebSocketSession
