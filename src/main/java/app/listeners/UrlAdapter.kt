package app.listeners

import selection.SelectionState

/** Adapter of the main list of links; its rows are a later job. Here: the rows' multi-selection. */
class UrlAdapter {
    @JvmField var selection = SelectionState()
}
