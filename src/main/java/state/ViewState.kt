package state

/** The state the SDK activity shows. */
class ViewState
