/*
 * Shows a bottom sheet describing the provider named by the "key_provider" argument. An unknown
 * key falls back to a placeholder provider. onCreateView inflates the binding that onViewCreated
 * then fills with a title, an optional subtitle, up to four icon rows and up to three link
 * buttons. onCreateDialog makes the sheet open fully expanded.
 */
package app.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import de.lemke.oneurl.R
import de.lemke.oneurl.databinding.ViewProviderInfoBottomsheetBinding
import provider.ProviderInfoAction
import provider.ProviderInfoCatalog
import provider.UnknownProviderInfo
import app.utils.ProviderUtils

@AndroidEntryPoint
class ProviderInfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewProviderInfoBottomsheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewProviderInfoBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is required: a missing Bundle makes requireArguments throw, and a missing
        // string makes !! throw.
        val key = requireArguments().getString("key_provider")!!
        val provider = ProviderInfoCatalog.findProvider(key) ?: UnknownProviderInfo()
        binding.providerBottomSheetTitle.text = provider.name
        // The subtitle group is only made visible when it differs from the title; otherwise it
        // keeps its layout visibility.
        if (provider.name != provider.subtitle) {
            binding.providerBottomSheetInfoGroup.visibility = View.VISIBLE
            binding.providerBottomSheetInfoGroupText.visibility = View.VISIBLE
            binding.providerBottomSheetInfoGroupText.text = provider.subtitle
        }
        // Each row pairs a button with its URL text, and index i of the icon list fills row i.
        val buttons = listOf(
            Pair(binding.providerBottomSheetInfo1, binding.providerBottomSheetInfoText1),
            Pair(binding.providerBottomSheetInfo2, binding.providerBottomSheetInfoText2),
            Pair(binding.providerBottomSheetInfo3, binding.providerBottomSheetInfoText3),
            Pair(binding.providerBottomSheetInfo4, binding.providerBottomSheetInfoText4)
        )
        // getOrNull drops icons past the fourth: with six icons, indexes 4 and 5 find no row and
        // are skipped. Rows without an icon keep their layout visibility.
        provider.getIcons(requireContext()).forEachIndexed { i, action ->
            buttons.getOrNull(i)?.let { (button, text) ->
                button.text = action.label
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ProviderUtils.loadDrawable(requireContext(), action.iconRes),
                    null,
                    null,
                    null
                )
                button.setOnClickListener(ClickDispatcher(0, this, action))
                button.visibility = View.VISIBLE
                text.text = action.url
                text.visibility = View.VISIBLE
            }
        }
        // listOfNotNull drops absent privacy or terms entries, so the more-information action
        // moves up to the first free slot. For example, with only a terms URL, terms goes to
        // button 1 and more information to button 2.
        val actions = listOfNotNull(
            provider.privacyUrl?.let {
                ProviderInfoAction(
                    R.drawable.ic_oui_privacy,
                    getString(R.string.commonutils_privacy_policy),
                    it
                )
            },
            provider.termsUrl?.let {
                ProviderInfoAction(
                    R.drawable.ic_oui_memo_outline,
                    getString(R.string.commonutils_tos),
                    it
                )
            },
            ProviderInfoAction(
                R.drawable.ic_oui_info_outline,
                getString(R.string.commonutils_more_information),
                provider.moreInfoUrl
            )
        )

        // There are three slots for at most three actions, so no action is dropped here.
        val actionButtons = listOf(
            binding.providerBottomSheetInfoButton1,
            binding.providerBottomSheetInfoButton2,
            binding.providerBottomSheetInfoButton3
        )
        actions.forEachIndexed { i, action ->
            actionButtons.getOrNull(i)?.let { button ->
                button.text = action.label
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ProviderUtils.loadDrawable(requireContext(), action.iconRes),
                    null,
                    null,
                    null
                )
                // The lambda captures this iteration's action, so each button opens its own URL.
                button.setOnClickListener { _ ->
                    ProviderUtils.openGenericWebsite(requireContext(), action.url)
                }
                button.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed set, dragging the sheet down dismisses it instead of stopping at the
        // collapsed height.
        dialog.behavior.skipCollapsed = true
        // The state is set in the show listener, so the expansion applies once the dialog is
        // actually shown.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
