package frame

/** A UI frame the kernel asks the session to show. */
class FrameRequest
