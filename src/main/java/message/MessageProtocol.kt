package message

/** The message protocol of the helper service; its frames are built by native code. */
class MessageProtocol {
    /** One frame of the protocol. */
    class MessageFrame
}
