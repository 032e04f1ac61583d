/*
 * Shows a QR code in a bottom sheet dialog, with Quick Share, share and save buttons, and sets up
 * Hilt component creation and context wrapping by hand. The steps run in this order: onAttach
 * wraps the context and requests the component once, then onCreateView inflates the binding. After
 * that, onViewCreated reads the title, save location and QR bytes from the arguments, decodes the
 * bytes into a bitmap and attaches the button listeners. Results from the save launcher go to a
 * CallbackAdapter of kind 1, and getLauncherId reports this fragment as launcher 1.
 */
package app.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.SaveLocation
import app.utils.ProviderUtils
import de.lemke.oneurl.databinding.ViewQrBottomsheetBinding
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

class QrBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any>, ResultFragment {
    /**
     * The wrapper is built once, on the first call to initContextWrapper, and getContext returns
     * it from then on.
     */
    var wrappedContext: ContextWrapper? = null

    /**
     * Volatile, together with componentLock, lets generatedComponent create the manager only once,
     * even when several threads call it.
     */
    @Volatile
    var componentManager: hilt.FragmentComponentManager? = null

    lateinit var binding: ViewQrBottomsheetBinding

    /**
     * Stays null when the arguments hold no byte array under key_qr.
     */
    var qrBitmap: Bitmap? = null

    /**
     * Holds the result of isFragmentGetContextFixDisabled. getContext uses it to decide whether to
     * return null before the fragment has a base context.
     */
    var contextInitialized = false

    val componentLock = Any()

    /**
     * Makes sure injection is requested only once, even though both onAttach overloads can run.
     */
    var injected = false

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts.
     */
    val saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(1, this) as ActivityResultCallback<ActivityResult>)

    /**
     * cloneInContext keeps the settings of the base inflater but inflates views through a wrapper
     * bound to this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)

        // Inflate views with the component context wrapper
        return baseInflater.cloneInContext(hilt.FragmentContextWrapper(baseInflater, this))
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Quick Share button is made visible only when ProviderUtils reports Quick Share as
        // available; otherwise it keeps the visibility set in the layout.
        if (ProviderUtils.isQuickShareAvailable(requireContext())) {
            binding.quickShareButton.visibility = View.VISIBLE
        }

        // Each read copies the arguments into a new Intent's extras so the Intent getters can be
        // used. A missing title becomes an empty string, and a missing save location hands an
        // empty string to SaveLocation.fromString.
        val title = Intent().apply { replaceExtras(arguments) }.getStringExtra("key_title") ?: ""
        val saveLocation = SaveLocation.fromString(
            Intent().apply { replaceExtras(arguments) }.getStringExtra("key_save_location") ?: ""
        )
        // as? gives null both when the value is missing and when it is not a ByteArray.
        val qrBytes = Intent().apply { replaceExtras(arguments) }.getSerializableExtra("key_qr") as? ByteArray

        // Convert ByteArray to Bitmap
        qrBitmap = if (qrBytes != null) {
            val decoded: Bitmap = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.size)
            decoded
        } else {
            null
        }

        // Set title
        binding.title.text = title
        // Set QR code image
        qrBitmap?.let { bitmap ->
            binding.qrCode.setImageBitmap(bitmap)
            // Listeners are attached only when there is a bitmap; without one, all three buttons
            // stay without click listeners.
            binding.quickShareButton.setOnClickListener(QrShareClickListener(this, bitmap, 0))
            binding.shareButton.setOnClickListener(QrShareClickListener(this, bitmap, 1))
            binding.saveButton.setOnClickListener(QrSaveClickListener(this, saveLocation, bitmap, title))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, a dragged-down sheet goes straight to hidden instead of
            // stopping at the collapsed state.
            behavior.skipCollapsed = true
            setOnShowListener(ExpandOnShowListener(this, 1))
        }

    fun initContextWrapper() {
        // Later calls do nothing, so the wrapper and the flag are set only once.
        if (wrappedContext == null) {
            val context = super.getContext()
            wrappedContext = hilt.FragmentContextWrapper(context, this)
            contextInitialized = hilt.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The outer check skips the lock once the manager exists; the inner check keeps two
            // threads from each creating their own manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = hilt.FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Prevent accessing Context too early in lifecycle:
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        initContextWrapper()
        return wrappedContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // The cast result is thrown away. The call creates the component, and the cast throws
            // if the component is not a QrBottomSheetFragmentInjector.
            generatedComponent() as QrBottomSheetFragmentInjector
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        var contextWrapper: Context? = wrappedContext
        val sameContext = if (contextWrapper != null) {
            // Unwraps wrapper layers until it reaches an Activity or a plain context, then
            // compares identity. For example, a wrapper around activity A passes when A attaches,
            // but checkState throws if a different activity B attaches.
            while (contextWrapper is ContextWrapper && contextWrapper !is Activity) {
                contextWrapper = contextWrapper.baseContext
            }
            contextWrapper === activity
        } else {
            // Without a wrapper there is no earlier context to compare against, so the check
            // passes.
            true
        }
        dagger.hilt.internal.Preconditions.checkState(
            sameContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as QrBottomSheetFragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is set here, before onViewCreated reads it; reading it any earlier throws
        // because it is lateinit.
        binding = ViewQrBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The launcher id IntentHelper.handleResult gets with the saved QR code's location. */
    override fun getLauncherId(): Int = LAUNCHER_ID

    companion object {
        const val LAUNCHER_ID = 1
    }
}
