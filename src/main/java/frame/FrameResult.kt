package frame

/** The result of a [FrameRequest]. */
class FrameResult
