package app.listeners

import de.lemke.oneurl.ui.AddURLActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Work run in a coroutine of [AddURLActivity]: shows the string with id [label], or runs the activity's add step.
 */
class AddUrlCoroutine private constructor(
    val kind: Int,
    val activity: AddURLActivity,
    val label: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 shows the message; the one-argument constructor selects the add step, and label stays
     * unused.
     */
    constructor(activity: AddURLActivity, label: Int) : this(0, activity, label)

    constructor(activity: AddURLActivity) : this(1, activity, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> activity.showMessage(activity.getString(label))
            else -> activity.addUrl()
        }
    }
}
