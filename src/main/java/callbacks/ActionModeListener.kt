package callbacks

/** The main list's listener of OneUI's action mode (multi-selection); [owner] is the activity showing the list. */
class ActionModeListener(@JvmField val owner: Any)
