package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.lemke.oneurl.ui.MainActivity
import selection.SelectionState

/**
 * Rows of MainActivity's link list: each row shows the short URL over the long URL. Selection,
 * swipe and row clicks come with the full list screen.
 */
class UrlAdapter(private val activity: MainActivity) : RecyclerView.Adapter<UrlAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val shortURL = view.findViewById<TextView>(android.R.id.text1)!!
        val longURL = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun getItemCount(): Int = activity.urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = activity.urls[position]
        holder.shortURL.text = url.shortURL
        holder.longURL.text = url.longURL
    }

    /** The rows' multi-selection. */
    @JvmField var selection = SelectionState()
}
