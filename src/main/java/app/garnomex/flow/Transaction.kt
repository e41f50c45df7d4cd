package app.garnomex.flow

/** A transaction that a [GarnoMexLoader] fetches page by page; its fields are filled by native code. */
class Transaction
