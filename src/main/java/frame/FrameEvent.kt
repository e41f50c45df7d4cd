package frame

/** An event of a UI frame exchanged with the kernel. */
class FrameEvent
