package app.state

/** Gate of the POS session; driven by native code. */
class PosGate
