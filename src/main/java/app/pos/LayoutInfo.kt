package app.pos

/** Texts of a payment screen layout: message lines by group, and amounts shown in input fields. */
class LayoutInfo private constructor() {
    /** A message line: its code and its text. */
    class Code(val id: Int, val text: String)

    /** An amount field: its id, its index and the value as displayed. */
    class Price(val id: Int, val index: Int, val displayValue: String)
}
