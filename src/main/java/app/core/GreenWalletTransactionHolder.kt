/*
 * Shows one account row with a paged tutorial, the formatted balance and a button. bind builds a
 * new pager adapter on each call, sets a negative-margin page transformer and side padding so
 * nearby pages show, then restores the given page without animation and attaches the click
 * listener. getCurrentPage lets the caller read the page back for a later bind, and
 * clearClickListener detaches the listener.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.garvolio.mobiljegy.network.model.account.AccountItem
import hu.garvolio.mobiljegyapp.R

class GreenWalletTransactionHolder(
    parent: ViewGroup,
    val binding: GreenWalletTransactionBinding = GreenWalletTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(
    binding.root
) {
    fun getCurrentPage ( ) : Int {
        return binding.greenWalletTutorial.currentItem
    }

    fun clearClickListener ( ) {
        binding.greenWalletButton.setOnClickListener(null)
    }

    fun bind (
        account: AccountItem,
        fragment: Fragment,
        onClickListener: View.OnClickListener,
        modelPagerPosition: Int
    ) {
        val tutorialPagerAdapter = TutorialPagerAdapter(fragment)

        // The margin is minus 4 dp and the padding is zero; transformPage turns these into a shift
        // per page.
        binding.greenWalletTutorial.setPageTransformer(
            OffsetPageTransformer(
                -DimensionUtils.dpToPx(
                    4,
                    itemView.resources.displayMetrics
                ),
                    0
            )
        )
        with(binding.greenWalletTutorial) {
            // With 16 dp side padding and no clipping, the neighbouring pages stay visible beside
            // the current one.
            setPadding(
                DimensionUtils.dpToPx(16, resources.displayMetrics),
                0,
                DimensionUtils.dpToPx(
                    16,
                    resources.displayMetrics
                ), 0
            )
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 5
            adapter = tutorialPagerAdapter
        }

        // This runs after the adapter is set, so the position applies to the new pages; false
        // jumps there with no scroll animation.
        binding.greenWalletTutorial.setCurrentItem(modelPagerPosition, false)

        binding.balanceValueTextView.text = BalanceFormatter.format(account.balance.currentBalance) + " " + itemView.context.getString(R.string.lbl_currency)

        binding.greenWalletButton.setOnClickListener(onClickListener)
    }

    class OffsetPageTransformer(
        private val margin: Int,
        private val padding: Int
    ) : ViewPager2.PageTransformer {
        override fun transformPage (
            page: View,
            position: Float
        ) {
            val viewPager = page.parent.parent as ViewPager2
            // If dpToPx returns 8, then margin is -8 and offset is position * 16, so page 1 moves
            // 16 px and page 0 stays put.
            val offset = position * -(2 * margin + padding)

            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // In a right-to-left layout the sign is flipped so the shift mirrors.
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
    }
}
