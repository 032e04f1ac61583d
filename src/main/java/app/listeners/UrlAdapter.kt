package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.net.CacheHelper
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.MainActivity
import model.URL
import selection.SelectionState

/**
 * Rows of MainActivity's link list (activity.urls): short URL over long URL, a star on favourites.
 * A tap opens the link (MultiFunction kind 0); a long tap starts select mode, where taps select.
 */
class UrlAdapter(private val activity: MainActivity) : RecyclerView.Adapter<UrlAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox = view.findViewById<CheckBox>(R.id.urlCheckBox)!!
        val shortURL = view.findViewById<TextView>(R.id.urlShort)!!
        val longURL = view.findViewById<TextView>(R.id.urlLong)!!
        val favorite = view.findViewById<TextView>(R.id.urlFavorite)!!
    }

    /** Whether swiping is off (SwipeCallback reads isLocked). */
    class Settings {
        @JvmField var isLocked = false
    }

    /** The rows' multi-selection: the keys (URL.getKey()) of the selected links. */
    @JvmField var selection = SelectionState().also { it.adapter = this }

    @JvmField val settings = Settings()

    init {
        // Stable ids let RecyclerView keep row state and animate moves. For that, getItemId must
        // return the same id for a link across list changes.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = activity.urls.size

    /**
     * The id is also the selection key, so it must be unique within the list.
     */
    override fun getItemId(position: Int): Long = activity.urls[position].getKey()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listview_item_url, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = activity.urls[position]
        holder.shortURL.text = url.shortURL
        holder.longURL.text = url.longURL
        holder.favorite.visibility = if (url.favorite) View.VISIBLE else View.GONE
        holder.checkBox.visibility = if (activity.selectMode) View.VISIBLE else View.GONE
        // Selection is by key, not by position, so a checked row stays checked when the list
        // reorders.
        holder.checkBox.isChecked = selection.selected.contains(url.getKey())
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the row may have moved since binding.
            // NO_POSITION means the row is being removed.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            if (activity.selectMode) toggle(at) else MultiFunction(0, activity).invoke(at, activity.urls[at])
        }
        holder.itemView.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            if (!activity.selectMode) activity.startSelectMode()
            toggle(at)
            // True consumes the long tap, so no click follows to toggle the row back.
            true
        }
    }

    /** Selects the row at [position], or unselects it if it is selected. */
    fun toggle(position: Int) {
        val key = activity.urls[position].getKey()
        if (selection.selected.contains(key)) selection.selected.remove(key)
        else selection.selected.elements[selection.selected.insertIndexOf(key)] = key
        notifyItemChanged(position, selection.payload)
        selection.dispatchChanged()
    }

    /** Tells the rows that [old] became [new] (DiffUtil into CacheHelper's ListUpdateCallback). */
    fun onUrlsReplaced(old: List<URL>, new: List<URL>) {
        // allIds is updated before the diff is dispatched, so listeners reacting to the updates
        // see the new keys.
        selection.allIds = new.map { it.getKey() }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            // Rows with the same key count as one item. A change to any field other than long URL,
            // favourite or title triggers no rebind.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].getKey() == new[newPosition].getKey()
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].let { a ->
                new[newPosition].let { b -> a.longURL == b.longURL && a.favorite == b.favorite && a.title == b.title }
            }
        }).dispatchUpdatesTo(CacheHelper(LIST_UPDATE, this))
    }

    companion object {
        /** The CacheHelper role that passes list updates on to this adapter. */
        const val LIST_UPDATE = 0
    }
}
