/*
 * Supplies the welcome pages to a ViewPager. Each page is inflated from PAGE_LAYOUTS when the
 * pager asks for it, added to the container and reported to the listener. The inflated view also
 * serves as the page key, which destroyItem and isViewFromObject rely on.
 */
package com.valrolin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrolin.lingotube.R

class WelcomePagerAdapter(context: Context, @JvmField val listener: PageListener) : androidx.viewpager.widget.PagerAdapter() {

	interface PageListener {
		fun onPageShown(position: Int)
	}

	@JvmField val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View?)
	}

	override fun getCount() = PAGE_LAYOUTS.size

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val page = inflater.inflate(PAGE_LAYOUTS[position], null)
		container.addView(page)
		// The pager also builds neighbouring pages before they are shown, so this call reports
		// creation, not visibility.
		listener.onPageShown(position)
		return page
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}

	companion object {
		@JvmField val PAGE_LAYOUTS = arrayOf(R.layout.page_welcome_lang, R.layout.page_welcome_preset)
	}
}
