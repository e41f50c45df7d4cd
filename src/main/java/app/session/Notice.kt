/*
 * Item has two constants, so a code goes out by SMS or by mail.
 */
package app.session

/** Notices of the personalisation session; [Item] is the way a one-time code is delivered. */
class Notice {
    enum class Item { SMS, MAIL }
}
