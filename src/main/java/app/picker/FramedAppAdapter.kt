/*
 * Wraps a sectioned app adapter so a RecyclerView shows header rows before its items and footer
 * rows after them. Each position method splits the index into three ranges: headers first, then
 * delegate items shifted by the header count, then footers counted back from the end. Ids, view
 * types, sections, filtering and item binding pass to the delegate with that offset, while header
 * and footer rows use one frame layout filled by their InfoHolder. The observer listens to the
 * delegate only while attached to a RecyclerView.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AdapterObserver
import app.dispatch.BaseRecyclerAdapter
import app.dispatch.ViewHolderBase
import app.holder.AppHolder
import app.holder.FrameHolder
import de.lemke.oneurl.R

class FramedAppAdapter(val delegate: AppSectionAdapter) :
	BaseRecyclerAdapter(), Filterable, SectionIndexer {
	val observer = AdapterObserver(1, this)
	val headers = mutableListOf<InfoHolder>()
	val footers = mutableListOf<InfoHolder>()

	override val itemCount: Int
		get() = headers.size + delegate.items.size + footers.size

	init {
		setHasStableIds(delegate.hasStableIds)
	}

	override fun getItemId(position: Int): Long = if (position < itemCount) {
		when (getItemViewType(position)) {
			1000 -> headers[position].getItemId()
			// Footers are counted back from the end: with 2 headers, 5 items and 3 footers
			// (itemCount 10), position 8 maps to 8 - 10 + 3 = 1.
			1001 -> footers[position - itemCount + footers.size].getItemId()
			else -> delegate.getItemId(position - headers.size)
		}
	} else -1

	// 1000 marks header rows, 1001 footer rows; everything in between belongs to the delegate
	override fun getItemViewType(position: Int): Int {
		if (position < headers.size) return 1000
		if (position >= itemCount - footers.size) return 1001
		return delegate.getItemViewType(position - headers.size)
	}

	override fun getFilter(): Filter = delegate.getFilter()

	/**
	 * Section starts are moved past the headers so they match adapter positions.
	 */
	override fun getPositionForSection(section: Int): Int = headers.size + delegate.getPositionForSection(section)

	override fun getSectionForPosition(position: Int): Int {
		val genuine = position - headers.size
		// Header rows give section 0 instead of passing a negative index to the delegate.
		return if (genuine < 0) 0 else delegate.getSectionForPosition(genuine)
	}

	override fun getSections(): Array<Any> = delegate.sectionsArray

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = delegate.observable.registerObserver(observer)

	override fun onBindViewHolder(holder: ViewHolderBase<*>, position: Int) {
		val holder = holder as AppHolder
		val view = holder.itemView

		when (getItemViewType(position)) {
			1000 -> {
				(view as ViewGroup).removeAllViews()
				headers[position].bind(view)
			}

			1001 -> {
				(view as ViewGroup).removeAllViews()
				footers[position - itemCount + footers.size].bind(view)
			}

			else -> {
				delegate.bindAppHolder(holder, position - headers.size)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<*> = when (viewType) {
		1000, 1001 -> FrameHolder(
			LayoutInflater.from(parent.context)
				.inflate(R.layout.picker_app_frame, parent, false)
		)

		else -> delegate.onCreateViewHolder(parent, viewType) as AppHolder
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = delegate.observable.unregisterObserver(observer)
}
