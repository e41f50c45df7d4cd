package binding

/** The view binding of the payment screen; created by native code. */
class PaymentBinding
