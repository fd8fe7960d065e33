/*
 * Shows a dialog for choosing portrait or landscape browsing for a WebScreenView's activity.
 * setupContent reads a stored boolean into landscape, highlights it with updateSelection, and
 * wires the two options so they change only the pending choice. Confirm sets confirmed, passes the
 * choice to ScreenHelper.applyOrientation and dismisses, while cancel only dismisses. The
 * overridden dismiss logs only when confirm was not pressed, and show calls applyOrientation with
 * AppUtils.isLandscape(context).
 */
package app.ui.popup

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.window.layout.d_2
import app.binding.BrowseModeBinding
import app.dialog.BindingDialog
import app.screen.ScreenHelper
import app.web.WebScreenView
import h2.a_2
import androidx.core.content.res.ResourcesCompat
import ij.r
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.AppUtils
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.web.whatscan.whatsweb.qrscan.R

class BrowseModeDialog(
    @JvmField var owner: WebScreenView,
) : BindingDialog<BrowseModeBinding>(owner.getActivity()) {
    /**
     * The pending choice. It reaches ScreenHelper.applyOrientation only when confirm is tapped.
     */
    @JvmField
    var landscape = false
    /**
     * Set to true only by the confirm handler. Any other way of dismissing leaves it false, which
     * makes dismiss log.
     */
    @JvmField
    var confirmed = false

    override fun createBinding(inflater: LayoutInflater): BrowseModeBinding {
        val inflate =
            inflater.inflate(R.layout.dialog_whats_web_browse_mode, null, false)
        // Tracks the id of the current lookup, so the exception names the first view that is
        // absent. For example, a missing tv_confirm leaves id at R.id.tv_confirm.
        var id = R.id.layout_bottom
        val findViewById = r.d(inflate, R.id.layout_bottom) as LinearLayout?
        if (findViewById != null) {
            id = R.id.tv_cancel
            val findViewById2 = r.d(inflate, R.id.tv_cancel) as TextView?
            if (findViewById2 != null) {
                id = R.id.tv_confirm
                val findViewById3 = r.d(inflate, R.id.tv_confirm) as CheckedTextView?
                if (findViewById3 != null) {
                    id = R.id.tv_landscape_mode
                    val findViewById4 = r.d(inflate, R.id.tv_landscape_mode) as TextView?
                    if (findViewById4 != null) {
                        id = R.id.tv_portrait_mode
                        val findViewById5 = r.d(inflate, R.id.tv_portrait_mode) as TextView?
                        if (findViewById5 != null) {
                            id = R.id.tv_title
                            val findViewById6 = r.d(inflate, R.id.tv_title) as TextView?
                            if (findViewById6 != null) {
                                val browseModeBinding =
                                    BrowseModeBinding(
                                        inflate as LinearLayout,
                                        findViewById,
                                        findViewById2,
                                        findViewById3,
                                        findViewById4,
                                        findViewById5,
                                        findViewById6
                                    )
                                d_2.q(
                                    "",
                                    ""
                                )
                                return browseModeBinding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        // Reached only when some lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        throw NullPointerException(
            d_2.q("", "") + resourceName
        )
    }

    override fun setupContent()
    {
        AnalyticsUtils.logEvent(
            owner.getActivity(),
            d_2.q("", ""),
            d_2.q("", "")
        )
        owner.getActivity()
        // Defaults to portrait when nothing is stored.
        landscape = MmkvStore.InstanceHolder.INSTANCE.getBoolean2(
            d_2.q("", ""),
            false
        )
        updateSelection(landscape)
        val binding = binding
        // The portrait and landscape taps update only the field and the highlight. Nothing is
        // applied until confirm.
        binding.tvPortraitMode.setOnClickListener {
            landscape = false
            updateSelection(false)
        }
        binding.tvLandscapeMode.setOnClickListener {
            landscape = true
            updateSelection(true)
        }
        binding.tvConfirm.setOnClickListener {
            // Set before dismiss() so that the overridden dismiss skips its log call.
            confirmed = true
            ScreenHelper.applyOrientation(
                this,
                landscape,
                0,
                4
            )
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * The selected option gets the _select background, the ic_select end drawable and the bold
     * font. The other option gets the plain background, ic_unselect and the medium font. For
     * example, with landscape = true the landscape row is selected and the portrait row is plain.
     */
    fun updateSelection(landscape: Boolean) {
        val binding = binding
        binding.tvPortraitMode.setBackgroundResource(if (landscape) R.drawable.shape_item_whatsweb_feedback_bg else R.drawable.shape_item_whatsweb_feedback_bg_select)
        binding.tvLandscapeMode.setBackgroundResource(
            if (landscape) R.drawable.shape_item_whatsweb_feedback_bg_select else R.drawable.shape_item_whatsweb_feedback_bg
        )
        binding.tvPortraitMode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (landscape) R.drawable.ic_unselect else R.drawable.ic_select,
            0
        )
        binding.tvLandscapeMode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (landscape) R.drawable.ic_select else R.drawable.ic_unselect,
            0
        )

        // Both fonts are loaded on every call, then assigned according to which option is
        // selected.
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.rhd_medium)
        val typeface2: Typeface? = ResourcesCompat.getFont(context, R.font.rhd_bold)
        binding.tvPortraitMode.typeface = if (landscape) typeface else typeface2
        binding.tvLandscapeMode.typeface = if (landscape) typeface2 else typeface
    }


    /**
     * super.dismiss() runs first. The log then fires on every dismissal that did not come through
     * confirm, including cancel.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            AnalyticsUtils.logEvent(
                owner.getActivity(),
                d_2.q("", ""),
                d_2.q("", "")
            )
        }
    }

    /**
     * Runs after super.show(). It passes AppUtils.isLandscape(context) rather than the stored
     * choice, with the same 0 and 4 arguments that confirm uses.
     */
    override fun show() {
        super.show()
        ScreenHelper.applyOrientation(
            this,
            AppUtils.isLandscape(context),
            0,
            4
        )
    }


    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
