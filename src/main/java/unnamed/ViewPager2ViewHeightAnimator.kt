package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a ViewPager2 as tall as its current page; while the user scrolls, the height moves
 * smoothly between the heights of the two pages in view.
 */
class ViewPager2ViewHeightAnimator {

    private var viewPager2: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val current = measurePage(position)
            val next = measurePage(position + 1)
            if (current <= 0) return
            val height = if (next > 0) current + ((next - current) * positionOffset).toInt() else current
            setPagerHeight(height)
        }
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Height the page at position wants at the pager's width, or 0 when it is not laid out.
     */
    private fun measurePage(position: Int): Int {
        val pager = viewPager2 ?: return 0
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return 0
        val page = recyclerView.layoutManager?.findViewByPosition(position) ?: return 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        page.measure(widthSpec, heightSpec)
        return page.measuredHeight
    }

    private fun setPagerHeight(height: Int) {
        val pager = viewPager2 ?: return
        val layoutParams: ViewGroup.LayoutParams = pager.layoutParams ?: return
        if (layoutParams.height != height) {
            layoutParams.height = height
            pager.layoutParams = layoutParams
        }
    }
}
