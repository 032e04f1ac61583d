package app.holder

import activity.OwnerHandle
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.datastore.preferences.protobuf.e1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.f0_2
import androidx.lifecycle.n_2
import appcompat.RecreatorProvider
import builtins.BuiltInNames
import builtins.BuiltIns
import callbacks.CallbackAdapter
import collection.SparseArrayGc
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior
import compat.BundleReader
import config.Bundles
import config.DatabaseConfig
import config.JournalMode
import connection.ConnectionConfigurer
import constants.AnnotationConstant
import constants.ArrayConstant
import constants.ByteConstant
import constants.CharConstant
import constants.ClassLiteralConstant
import constants.ConstantValue
import constants.EnumConstant
import constants.ErrorConstant
import constants.IntConstant
import constants.LongConstant
import constants.PrimitiveConstant
import constants.ShortConstant
import constants.StringConstant
import constants.TypedArrayConstant
import constants.UnsignedConstant
import de.lemke.oneurl.ui.MainActivity
import debug.ClassTags
import descriptorimpl.DeclarationImpl
import descriptorimpl.FunctionImpl
import descriptorimpl.ValueParameterImpl
import descriptors.ClassDescriptorRef
import descriptors.ClassLookup
import descriptors.DeclarationKind
import descriptors.DescriptorLambda
import descriptors.ModuleRef
import descriptors.SharedStore
import descriptors.SourceElements
import descriptors.TypeParameterRef
import deserialization.AnnotationAndConstantLoader
import deserialization.AnnotationLoader
import deserialization.ClassContainer
import deserialization.ProtoContainer
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import enums.UnboxedEnums
import errortypes.ErrorChecks
import errortypes.ErrorTypeRef
import eventstore.SqlEventStore
import eventstore.StoreOperation
import flow.DataCollector
import flow.DataFlow
import flow.ForwardingCollector
import flow.TaggedCollector
import flowinternal.AbortFlowException
import flowinternal.SafeCollector
import flowops.FlowStep
import fragment.ScreenFragment
import fragment.ScreenFragmentManager
import graphics.InsetValues
import insets.OnApplyInsetsListener
import insets.WindowInsetsWrapper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javaannotations.AnnotationStateProvider
import jvmtypes.InternalNameEscaper
import kotlin.coroutines.coroutineContext
import lambdas.ClassProvider
import lambdas.CollectAction
import lambdas.CollectorBlock
import lambdas.ViewLambda
import licensefutures.DirectExecutor
import licensefutures.TaskFuture
import licenses.LicensesClient
import loader.LoaderEntry
import loader.LoaderStore
import locks.ProcessLock
import logging.PlayLogger
import metadata.Flags
import metadata.NameTable
import proto.AnnotationArgValue
import proto.AnnotationProto
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import proto.ValueType
import protobuf.MessageProto
import protobuf.UnmatchedBranchException
import protoutil.ProtoNames
import providers.ContextHolder
import providers.InstanceProvider
import refs.CapturedRef
import registry.SignatureCollector
import registry.StoreSupplier
import resolve.DescriptorChecks
import resolve.ResolveLambda
import review.ReviewFailure
import reviewerrors.ReviewErrors
import reviewservice.ServiceConnector
import reviewservice.ServiceTaskRunnable
import runnables.PackageNameCall
import runnables.TaggedTask
import savedstate.StateProvider
import savedstateimpl.SavedStateRegistryState
import scheduling.UploadTask
import settings.ApiSettings
import sheet.InsetsUpdate
import signatures.FunctionBuilder
import signatures.PredefinedFunction
import signatures.TypeQualifiers
import sqlite.SQLiteConnection
import sqlite.SQLiteDriver
import storage.LockedStorage
import storage.MemoizedFunction
import sync.CriticalSection
import taskapi.CompletionListener
import app.tasks.OnCompleteListener
import taskapi.Task
import taskapi.TaskSource
import tasks.CallbackExecutor
import tasks.OpenCallbackDispatcher
import tasks.TaggedRunnable
import transport.TransportContextRef
import typeattrs.ErasureOptions
import typeattrs.ErasureTypeAttributes
import typeface.TypefaceResult
import types.ErasureKey
import types.FlexibleTypeRef
import types.SimpleTypeRef
import types.StarProjectionRef
import types.TypeAttributes
import types.TypeOps
import types.TypeProjectionRef
import types.TypeRef
import types.TypeSubstitutorRef
import types.UnwrappedTypeRef
import types.Variance
import uploader.UploadScheduler
import viewmodel.DefaultExtras
import viewutils.RelativePadding
import viewutils.ViewUtils

/**
 * Implements many interfaces at once, but which of these methods can work depends on what the
 * chosen constructor put into first and second.
 */
class TaggedHolder : DataFlow, OnCompleteListener, AnnotationStateProvider, AnnotationLoader,
    AnnotationAndConstantLoader, SQLiteDriver, InstanceProvider, OnApplyInsetsListener, CriticalSection {

    // Selects which of the roles below this instance plays.
    @JvmField
    val tag: Int
    /**
     * First slot, typed Any? because every role stores something different here. Methods cast it
     * without checking, so its contents must match the constructor that built the instance.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second slot. getFactory, lockFile, open and runOnNextRecreation reassign it after
     * construction, so it can change over the lifetime of one instance.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds a holder with an explicit tag and only the first slot filled; second stays null until
     * a method assigns it.
     */
    constructor(tag: Int, first: Any?) {
        this.tag = tag
        this.first = first
        this.second = null
    }

    companion object {
        /**
         * Shared instance created by getInstance. Only that synchronized method writes it.
         */
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Builds the tag 24 loader-store holder. The owner must also implement
         * ViewModelStoreOwner; otherwise the cast throws ClassCastException before the holder is
         * built.
         */
        @JvmStatic
        fun ofOwner(owner: LifecycleOwner): TaggedHolder =
            TaggedHolder(owner, (owner as ViewModelStoreOwner).viewModelStore)

        /**
         * The Context constructor yields tag 21 with the application context in second. First is
         * then filled with a LicensesClient, which fetchPackageName casts first to. Because the
         * companion method is synchronized, two threads racing on the first call cannot create two
         * instances.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedHolder {
            // The first call creates the shared instance from the application context, and every
            // later call returns that same instance.
            if (instance == null) {
                val holder = TaggedHolder(context)
                instance = holder
                val appContext = holder.second as Context
                val settings = ApiSettings.DEFAULT
                val api = LicensesClient.API
                holder.first = LicensesClient(appContext, api, null, settings)
            }
            return instance!!
        }

        /**
         * Builds a tag 20 holder with a Resources object in first and a package name in second. If
         * the named package cannot be found, it logs a warning and falls back to the caller's own
         * resources and package name, so it never throws NameNotFoundException to the caller.
         */
        @JvmStatic
        fun forPackage(context: Context, packageName: String): TaggedHolder {
            return try {
                val resourcesForApplication: Resources =
                    context.packageManager.getResourcesForApplication(packageName)
                TaggedHolder(20, resourcesForApplication, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // The capacity length + 52 is only an initial size hint for the builder; the
                // message grows as needed if it is longer.
                val length = packageName.length
                Log.w(
                    "OssLicenses",
                    StringBuilder(length + 52).append("Unable to get resources for ").append(packageName)
                        .append(", using local resources.").toString()
                )
                TaggedHolder(20, context.resources, context.packageName)
            }
        }

        /**
         * An empty list returns the shared TypeAttributes.EMPTY instead of allocating a new
         * wrapper. Any non-empty list is wrapped as given.
         */
        @JvmStatic
        fun fromList(list: List<*>): TypeAttributes {
            if (list.isEmpty()) {
                return TypeAttributes.EMPTY
            }
            return TypeAttributes(list)
        }
    }

    /**
     * First holds the InsetsUpdate with the sheet behavior and view, and second holds the padding
     * captured from the view before any insets were applied. Paddings are recomputed from that
     * initial padding plus the current insets, so repeated inset passes do not add the insets more
     * than once.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val update = first as InsetsUpdate
        val initialPadding = second as RelativePadding
        // Start and end are layout-relative. The left and right sides pick one of them by
        // direction, so in RTL the left padding is built from end and the right padding from
        // start.
        val start = initialPadding.start
        val end = initialPadding.end
        val bottom = initialPadding.bottom
        val impl = insets.impl
        // Two inset sets are read up front. The first supplies the top, left and right values used
        // for padding and margins. The bottom of the second is used only when gesture insets are
        // enabled.
        val systemBars = impl.getInsets(519)
        val mandatoryGestures = impl.getInsets(32)
        val behavior = update.behavior as BottomSheetBehavior<*>
        val insetTop = systemBars.top
        val insetRight = systemBars.right
        val insetLeft = systemBars.left
        // The top system-bar inset is written to behavior.w on every call, whatever the flags
        // below say.
        behavior.w = insetTop
        val isRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        // When behavior.o is true, the bottom padding is the system-window bottom inset plus the
        // initial bottom padding, and that inset is also kept in behavior.v. Example: inset 48 and
        // initial bottom 12 give a padding of 60. When o is false, the view's current bottom
        // padding is kept.
        val paddingBottomInsets = behavior.o
        if (paddingBottomInsets) {
            behavior.v = insets.systemWindowInsetBottom()
            paddingBottom = behavior.v + bottom
        }
        // Left padding adds the left inset to the initial side. Example in RTL with start 8, end
        // 16 and left inset 24: end 16 plus 24 gives 40. In LTR it would be 8 plus 24, which is
        // 32.
        if (behavior.p) {
            paddingLeft = (if (isRtl) end else start) + insetLeft
        }
        // Mirrors the left case: LTR uses end, RTL uses start, each plus the right inset. When
        // behavior.q is false, the current right padding is kept.
        val newPaddingRight = if (behavior.q) (if (!isRtl) end else start) + insetRight else paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Tracks whether any margin really changed, so layoutParams is reassigned and a layout
        // triggered only when the insets moved. Repeated identical inset passes leave the params
        // alone.
        var marginsChanged = false
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.u && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            marginsChanged = true
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        // The top padding is always passed through from the view; only the left, right and bottom
        // paddings come from the computation above.
        view.setPadding(paddingLeft, view.paddingTop, newPaddingRight, paddingBottom)
        val gestureInsets = update.gestureInsetsEnabled
        if (gestureInsets) {
            behavior.m = mandatoryGestures.bottom
        }
        // behavior.T() runs at most once per pass, and only when the bottom padding inset or the
        // gesture inset was taken into account.
        if (paddingBottomInsets || gestureInsets) {
            behavior.T()
        }
        // When behavior.e0 is set, the bottom of a third inset set is compared with behavior.f0.
        // The sheet view is asked for a new layout only when that value changed, so a steady value
        // causes no extra layout.
        if (behavior.e0) {
            val tappableInsets = impl.getInsets(2)
            if (behavior.f0 != tappableInsets.bottom) {
                behavior.f0 = tappableInsets.bottom
                (update.view as View).requestLayout()
            }
        }
        // Returns the incoming insets unchanged, so this listener does not consume them for the
        // rest of the view tree.
        return insets
    }

    /**
     * Forwards the event to the parent manager's dispatcher first, with onlyRecursive set to true.
     * This repeats up the chain of managers until one has no parent, so ancestors see the event
     * before this manager's own list is walked.
     */
    fun dispatchOnFragmentStarted(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentStarted(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as the started event, here for pre-attach. It also reads the
     * host activity from the manager.
     */
    fun dispatchOnFragmentPreAttached(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val manager = first as ScreenFragmentManager
        val hostActivity = manager.host.activity
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentPreAttached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the resumed event; ancestors are always called with
     * onlyRecursive true, whatever this call received.
     */
    fun dispatchOnFragmentResumed(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentResumed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the paused event, in the same order as the other dispatch
     * methods.
     */
    fun dispatchOnFragmentPaused(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentPaused(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the created event. The same savedInstanceState bundle is passed
     * up unchanged, so every ancestor sees the identical object.
     */
    fun dispatchOnFragmentCreated(fragment: ScreenFragment, savedInstanceState: Bundle?, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentCreated(fragment, savedInstanceState, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the stopped event.
     */
    fun dispatchOnFragmentStopped(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentStopped(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the view-destroyed event.
     */
    fun dispatchOnFragmentViewDestroyed(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentViewDestroyed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the view-created event, passing the same view instance to every
     * ancestor.
     */
    fun dispatchOnFragmentViewCreated(fragment: ScreenFragment, view: View, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentViewCreated(fragment, view, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the destroyed event.
     */
    fun dispatchOnFragmentDestroyed(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentDestroyed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Checks a resolved constant against the declared parameter type. Class-literal arguments pass
     * when the expected type's declaration is not a class descriptor, or when that class is the
     * class-literal built-in. Array arguments are checked element by element against the array's
     * element type. Every other kind compares the constant's type in the module with the expected
     * type by equality.
     */
    fun isValueOfExpectedType(value: ConstantValue, expectedType: TypeRef, proto: AnnotationArgValue): Boolean {
        val module = first as ModuleRef
        return when (proto.type) {
            ValueType.CLASS -> {
                val descriptor = expectedType.typeConstructor().declarationDescriptor() as? ClassDescriptorRef
                    ?: return true
                BuiltIns.isClassNamed(descriptor, BuiltInNames.CLASS_LITERAL_TYPE)
            }
            ValueType.ARRAY -> {
                // Both the constant and the proto must hold the same number of elements. all stops
                // at the first mismatching element, and two empty arrays pass. A constant that is
                // not an ArrayConstant, or a count mismatch such as 2 elements against 3 proto
                // entries, reaches the throw below.
                if (value is ArrayConstant && (value.elements as List<*>).size == proto.arrayElements.size) {
                    val elementType = module.builtIns().arrayElementType(expectedType)
                    val elements = value.elements as List<*>
                    (elements as Collection<*>).indices.all { index ->
                        isValueOfExpectedType(
                            elements[index] as ConstantValue,
                            elementType,
                            proto.arrayElements[index] as AnnotationArgValue
                        )
                    }
                } else {
                    throw IllegalStateException(
                        "Deserialized ArrayValue should have the same number of elements as the original array value: $value"
                    )
                }
            }
            else -> value.getType(module) == expectedType
        }
    }

    /**
     * Writes a text dump of every loader entry in the LoaderStore held in second, each block
     * indented under prefix. Nothing at all is printed when the store holds no loaders.
     */
    fun dump(prefix: String, writer: PrintWriter) {
        val store = second as LoaderStore
        if (store.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = "$prefix    "
            var index = 0
            // The size is read again on each pass instead of being cached, and index advances by
            // one at the end of the body.
            while (index < store.loaders.size()) {
                val info = store.loaders.valueAt(index) as LoaderEntry
                writer.print(prefix)
                writer.print("  #")
                val loaders = store.loaders
                // When the garbage flag is set, the sparse array is compacted before keys[index]
                // is read, so the key is taken from the compacted array.
                if (loaders.garbage) {
                    SparseArrayGc.gc(loaders)
                }
                writer.print(loaders.keys[index])
                writer.print(": ")
                writer.println(info.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(info.id)
                writer.print(" mArgs=")
                // mArgs is always printed as null; this dump has no argument value to show.
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(info.loader)
                val loader = info.loader
                val loaderPrefix = "$innerPrefix  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(loader.id)
                writer.print(" mListener=")
                writer.println(loader.listener)
                // The started/content-changed line and the abandoned/reset line below are printed
                // only when at least one of their flags is true. The processing-change and waiting
                // values are always printed as false.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                val observer = info.observer
                if (observer != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(observer)
                    val observerPrefix = "$innerPrefix  "
                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(observer.deliveredData)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                // info.e is shown unless it is the same object as f0_2.k; in that case null is
                // formatted instead.
                var data: Any? = null
                val rawData = info.e
                if (rawData !== f0_2.k) {
                    data = rawData
                }
                val builder = StringBuilder(64)
                ClassTags.appendShortClassTag(data, builder)
                writer.println(builder.append("}").toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                // mStarted prints true exactly when info.c is greater than zero.
                writer.println(info.c > 0)
                index++
            }
        }
    }

    /**
     * Runs the caller's block against a fresh FunctionBuilder, then stores the collected
     * qualifiers under a key of the form className.name(params)return. Parameter types pass
     * through InternalNameEscaper. A return type longer than one character is wrapped as L...;, so
     * Z stays Z while java/lang/String becomes Ljava/lang/String;. A second call with the same key
     * overwrites the earlier entry.
     */
    fun addMethodSignature(name: String, qualifier: String, block: (FunctionBuilder) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val signatures = (second as SignatureCollector).signatures as MutableMap<String, PredefinedFunction>
        val builder = FunctionBuilder(this, name, qualifier)
        block(builder)
        val className = first as String
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first as String }
        val returnType = builder.returnType.first as String
        val jvmDescriptor = StringBuilder().append(name).append('(')
            .append(parameterTypes.joinToString("", transform = InternalNameEscaper.INSTANCE))
            .append(')').append(if (returnType.length > 1) "L$returnType;" else returnType).toString()
        val signature = "$className.$jvmDescriptor"
        val returnQualifiers = builder.returnType.second as TypeQualifiers
        val parameterQualifiers = parameters.map { it.second as TypeQualifiers }
        signatures[signature] = PredefinedFunction(returnQualifiers, parameterQualifiers, builder.extraInfo)
    }

    /**
     * On the first call, it builds a name-to-class map from the metadata of the
     * TransportBackendDiscovery service and caches it in second. Later calls reuse that map. The
     * named class is then created by reflection through its no-argument constructor, and null is
     * returned when the name is unknown or creation fails.
     */
    fun getFactory(name: String): CctBackendFactory? {
        if (second as Map<*, *>? == null) {
            val context = first as Context
            var metadata: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                // A missing package manager, missing service info, or NameNotFoundException all
                // lead to null metadata. Null metadata then produces an empty map below instead of
                // an error.
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<*, *>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached in second just like a filled one, so metadata is not
                // read again and every later lookup returns null.
                backends = Collections.EMPTY_MAP
            } else {
                val map = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // Only String values under keys starting with backend: count. Example: key
                    // backend:pkg.MyFactory with value "cct, cct2" maps both cct and cct2 to
                    // pkg.MyFactory. Blank parts between commas are dropped after trimming.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                // substring(8) removes exactly the 8-character backend: prefix. If
                                // two keys list the same name, the key seen last in keySet order
                                // wins.
                                map[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = map
            }
            second = backends
        }
        // An unknown name returns null before any reflection is tried.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        // Each listed reflection failure is logged and falls through to return null. The class
        // must be a CctBackendFactory subclass with a declared no-argument constructor. A
        // ClassCastException from asSubclass is not caught here and reaches the caller.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Uses the attribute's default type with its type arguments erased. If there is no default
     * type, or erasing it yields null, it falls back to the error type in the lazy held in first,
     * which is built once on its first use.
     */
    fun getDefaultType(typeAttr: ErasureTypeAttributes): UnwrappedTypeRef {
        val defaultType = typeAttr.defaultType
        if (defaultType != null) {
            val erased = ClassTags.eraseArguments(defaultType)
            if (erased != null) {
                return erased
            }
        }
        return (first as Lazy<*>).value as ErrorTypeRef
    }

    /**
     * Results are memoized per pair of type parameter and attributes in the function created by
     * the ErasureOptions constructor, so repeated requests with equal keys reuse one computed
     * bound.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterRef, typeAttr: ErasureTypeAttributes): TypeRef {
        return (second as MemoizedFunction).invoke(ErasureKey(typeParameter, typeAttr)) as TypeRef
    }

    fun initialDelay(): Long = 0L

    fun repeatDelay(): Long = 0L

    /**
     * Returns a stable id per key. Ids come from the AtomicInteger in second, start at 0 and rise
     * by one for each new key. Example: a gets 0, b gets 1, and a asks again and gets 0.
     */
    fun getOrCreateId(key: String): Int {
        @Suppress("UNCHECKED_CAST")
        val map = first as ConcurrentHashMap<String, Int>
        val existing = map[key]
        // The lock-free read serves keys that already exist without taking the map's monitor.
        if (existing != null) {
            return existing
        }
        // The second lookup inside the lock stops two threads racing on the same new key from
        // using up two ids. This only holds while every insertion goes through this lock.
        synchronized(map) {
            val current = map[key]
            if (current != null) {
                return current
            }
            val id = (second as AtomicInteger).getAndIncrement()
            map.putIfAbsent(key, id)
            return id
        }
    }

    /**
     * Scans the registry's providers under its lock for the SavedStateHandlesProvider key. Returns
     * null when that key is absent or its value is null.
     */
    fun findSavedStateHandlesProvider(): StateProvider? {
        val registry = first as SavedStateRegistryState
        synchronized(registry.lock) {
            for ((key, value) in registry.providers.entries) {
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && value != null) {
                    return value
                }
            }
            return null
        }
    }

    /**
     * Reading the lazy in second creates the container view on the first call; later calls return
     * that same view.
     */
    fun getContainerView(): ViewGroup = (second as Lazy<*>).value as ViewGroup

    /**
     * Delegates to the nested tag 10 holder that the tag 9 constructor stores in second, which
     * owns the module and class provider needed to resolve annotation classes.
     */
    fun loadAnnotation(proto: AnnotationProto, nameResolver: NameTable): annotations.DeserializedAnnotation {
        return (second as TaggedHolder).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Removes the finished task's source from the connector's pending set. It uses the same lock
     * that guards that set elsewhere, so the removal cannot interleave with other changes under
     * that lock.
     */
    override fun onComplete(task: Task) {
        val connector = first as ServiceConnector
        val source = second as TaskSource
        synchronized(connector.lock) {
            connector.pendingTasks.remove(source)
        }
    }

    /**
     * Creates parent directories, opens the lock file named in first, and takes an exclusive lock
     * on its channel. FileChannel.lock blocks until the lock is granted. The channel stays in
     * second while the lock is held, and a call made while second is non-null does nothing.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = first as String
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                val channel: FileChannel? = FileOutputStream(file).channel
                second = channel
                // Second is assigned before locking, so the catch block below can close the
                // channel when lock() itself fails.
                channel?.lock()
            } catch (e: Throwable) {
                (second as FileChannel?)?.close()
                // Clearing second after a failure lets a later call try the whole sequence again
                // instead of treating the failed attempt as a held lock.
                second = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    /**
     * Result code 0 posts the success runnable carrying the typeface. Any other code posts a task
     * carrying that code, so the callback always runs through the executor rather than on the
     * calling thread.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val executor = second as CallbackExecutor
        val callback = first as CallbackAdapter
        val resultCode = result.resultCode
        if (resultCode == 0) {
            executor.execute(TaggedRunnable(callback, result.typeface, 12, false))
            return
        }
        executor.execute(TaggedTask(resultCode, 5, callback))
    }

    /**
     * Reads the type-parameter annotation extension and treats a missing extension as an empty
     * list. Each entry is resolved through loadAnnotation into a mutable ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadTypeParameterAnnotations(
        proto: TypeParameterProto,
        nameResolver: NameTable,
    ): ArrayList<annotations.DeserializedAnnotation> {
        val annotationProtos = proto.getExtension((first as ExtensionProtocolRef).typeParameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotationProtos.mapTo(ArrayList()) { loadAnnotation(it, nameResolver) }
    }

    /**
     * Attaches the registry if it is not yet attached, then reads the nested bundle saved by
     * saveState. It must run before the owner reaches STARTED, so CREATED passes while STARTED or
     * RESUMED throws. It may run only once per registry.
     */
    fun performRestore(savedState: Bundle?) {
        val registry = first as SavedStateRegistryState
        val owner = registry.owner
        if (!registry.attached) {
            registry.performAttach()
        }
        if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.lifecycle.currentState)
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A missing key or a null bundle leaves restoredState null. restored is still set to true,
        // so consumeRestoredState becomes legal either way.
        registry.restoredState =
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                BundleReader.readBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
            else null
        registry.restored = true
    }

    /**
     * Resolves the enum entry's annotation extension with the container's name table; a missing
     * extension yields an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadEnumEntryAnnotations(
        container: ProtoContainer,
        proto: EnumEntryProto,
    ): List<annotations.DeserializedAnnotation> {
        val annotationProtos = proto.getExtension((first as ExtensionProtocolRef).enumEntryAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotationProtos.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Builds one bundle from restored state that was never consumed, then adds each provider's
     * output. A provider key that matches a leftover restored key replaces it.
     */
    fun saveState(outBundle: Bundle) {
        val registry = first as SavedStateRegistryState
        val components = Bundles.bundleOf()
        val restored = registry.restoredState
        if (restored != null) {
            components.putAll(restored)
        }
        // Providers are read under the same lock that registerSavedStateProvider and
        // findSavedStateHandlesProvider use, so registration cannot change the map during the
        // loop.
        synchronized(registry.lock) {
            for ((key, provider) in registry.providers) {
                components.putBundle(key, provider.saveState())
            }
        }
        // When there is nothing to save, the key is left out of outBundle entirely, and the next
        // performRestore then sets restoredState to null.
        if (!components.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components)
        }
    }

    /**
     * Maps an empty list, so the result is always empty whatever the container or proto.
     */
    override fun loadPropertyBackingFieldAnnotations(
        container: ProtoContainer,
        proto: PropertyProto,
    ): List<annotations.DeserializedAnnotation> {
        return emptyList<AnnotationProto>().map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Adds a provider under its key while holding the registry lock. A key that is already present
     * throws instead of replacing the earlier provider.
     */
    fun registerSavedStateProvider(key: String, provider: StateProvider) {
        val registry = first as SavedStateRegistryState
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers[key] = provider
        }
    }

    /**
     * Opens a connection through the driver held in first. It holds a thread lock for the whole
     * call, and also a file lock around the open when ProcessLock supplies one. The first
     * successful open initializes the database; later opens only configure the connection and
     * notify the open callbacks.
     */
    override fun open(fileName: String): SQLiteConnection {
        val configurer = second as ConnectionConfigurer
        // The literal :memory: is passed through unchanged. Any other name is resolved to an
        // absolute path in the app's database directory.
        val path = if (fileName != ":memory:") {
            (configurer.configuration as DatabaseConfig).context.getDatabasePath(fileName).absolutePath
        } else {
            fileName
        }
        // The flag passed to ProcessLock is true only for an on-disk path while the configurer is
        // neither initialized nor initializing. fileLock is null-checked below, and the lock and
        // release steps are skipped when it is absent.
        val processLock = ProcessLock(path, !configurer.initialized && !configurer.initializing && path != ":memory:")
        val threadLock = processLock.threadLock
        threadLock.lock()
        try {
            val fileLock = processLock.fileLock
            try {
                // Any failure while taking the file lock is rethrown as IllegalStateException
                // naming the path. The thread lock is still released by the outer finally.
                fileLock?.lockFile()
            } catch (e: Throwable) {
                throw IllegalStateException(
                    "Unable to open database '$path'. Was a proper path / name used in Room's database builder?", e
                )
            }
            try {
                // An open that arrives while initialize is still running sees initializing set and
                // fails, instead of starting a second initialization on the same configurer.
                if (configurer.initializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (first as SQLiteDriver).open(path)
                if (!configurer.initialized) {
                    try {
                        // The finally block clears initializing even when initialize throws, so
                        // later opens are not rejected as recursive.
                        configurer.initializing = true
                        ConnectionConfigurer.initialize(configurer, connection)
                    } finally {
                        configurer.initializing = false
                    }
                } else {
                    ConnectionConfigurer.configureDatabase(connection)
                    // Write-ahead logging gets synchronous NORMAL; every other journal mode gets
                    // FULL.
                    if ((configurer.configuration as DatabaseConfig).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        e1_2.r(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        e1_2.r(connection, "PRAGMA synchronous = FULL")
                    }
                    (configurer.openCallbacks as OpenCallbackDispatcher).dispatchOpen(connection)
                }
                return connection
            } finally {
                // Releases the file lock taken above, on success and on failure alike.
                if (fileLock != null) {
                    // Closing the channel releases the file lock. Clearing second afterwards lets
                    // a later lockFile open and lock the file again.
                    val channel = fileLock.second as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.second = null
                        }
                    }
                }
            }
        } finally {
            // The thread lock is released last, after the file lock, which is the reverse of the
            // order in which they were taken.
            threadLock.unlock()
        }
    }

    /**
     * Removes the container view from its parent when that parent is a ViewGroup and does nothing
     * otherwise. Calling it forces the lazy view to be created.
     */
    fun detachContainerView() {
        (getContainerView().parent as? ViewGroup)?.removeView(getContainerView())
    }

    /**
     * The behavior depends on tag. Tag 1 runs the block through a SafeCollector and then collects
     * the flow in second into the original collector, so the block's values come first. Tag 2
     * forwards every value through the action in second. Any other tag collects upstream through
     * an owned TaggedCollector that may end collection early.
     */
    override suspend fun collect(collector: DataCollector) {
        when (tag) {
            1 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (first as CollectorBlock).run(safeCollector)
                } finally {
                    // The safe collector is released even when the block throws. In that case the
                    // exception propagates and the flow in second is never collected.
                    safeCollector.release()
                }
                (second as DataFlow).collect(collector)
            }
            2 -> {
                val upstream = first as TaggedHolder
                val action = second as CollectAction
                upstream.collect(ForwardingCollector(CapturedRef(), collector, action))
            }
            else -> {
                val upstream = first as TaggedHolder
                val step = second as FlowStep
                // A fresh collector is made for each collect call, so the identity check below can
                // tell this call's abort apart from an abort raised by another operator.
                val ownedCollector = TaggedCollector(1, step, collector)
                try {
                    upstream.collect(ownedCollector)
                } catch (e: AbortFlowException) {
                    // An AbortFlowException whose owner is this call's collector ends collection
                    // quietly. An abort owned by an outer operator is rethrown, so that operator
                    // stops as well.
                    if (e.owner !== ownedCollector) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * With no service connector, it returns a task that has already failed with a status carrying
     * code -1. Otherwise it posts a ServiceTaskRunnable to the connector's handler and returns the
     * source's task, which completes once the callback sets a result.
     */
    fun requestReviewFlow(): Task {
        val client = first as ReviewClient
        val logger = ReviewClient.LOGGER
        logger.info("requestInAppReview (%s)", arrayOf<Any?>(client.packageName))
        val connector = client.connector
        if (connector == null) {
            // The error line is written only when Log.isLoggable allows this tag at that level;
            // the failed task is returned either way.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(
                        logger.tag,
                        "Play Store app is either not installed or not the official version",
                        arrayOfNulls<Any>(0)
                    )
                )
            }
            val messages = ReviewErrors.MESSAGES
            // The text reads Review Error(-1): followed by the message for -1 and a reference
            // built from its name when the message table has an entry for -1. Without that entry,
            // the text after the colon is empty.
            val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", -1,
                if (!messages.containsKey(-1)) ""
                else messages[-1] as String? +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    ReviewErrors.NAMES[-1] as String? + ")"
            )
            val status = Status(-1, message, null, null)
            val failure = ReviewFailure(status)
            val task = Task()
            task.setException(failure)
            return task
        }
        val source = TaskSource()
        val callback = ReviewRequestCallback(client, source, source)
        val runnable = ServiceTaskRunnable(connector, source, source, callback)
        connector.getHandler().post(runnable)
        return source.task
    }

    /**
     * Chooses the annotation extension by the proto's type. For property protos, the ordinal of
     * kind picks among three extensions, and any other ordinal throws. A missing extension gives
     * an empty list, and any other proto type throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadCallableAnnotations(
        container: ProtoContainer,
        proto: MessageProto,
        kind: Int,
    ): List<annotations.DeserializedAnnotation> {
        val protocol = first as ExtensionProtocolRef
        val annotationProtos: List<AnnotationProto>? = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?
            is PropertyProto -> when (UnboxedEnums.ordinal(kind)) {
                1 -> proto.getExtension(protocol.propertyAnnotation) as List<AnnotationProto>?
                2 -> proto.getExtension(protocol.propertyGetterAnnotation) as List<AnnotationProto>?
                3 -> proto.getExtension(protocol.propertySetterAnnotation) as List<AnnotationProto>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        return (annotationProtos ?: emptyList()).map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Converts one proto argument into a constant. intValue is a Long and is narrowed for small
     * types. Example: 200 becomes byte -56, stored in UnsignedConstant when the unsigned flag is
     * set and in ByteConstant otherwise. A boolean is true for any nonzero intValue.
     */
    fun resolveValue(expectedType: TypeRef, value: AnnotationArgValue, nameResolver: NameTable): ConstantValue {
        val isUnsigned: Boolean = Flags.IS_UNSIGNED.get(value.flags)
        return when (value.type) {
            ValueType.BYTE -> {
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedConstant(byteValue) else ByteConstant(byteValue)
            }
            ValueType.CHAR -> CharConstant(value.intValue.toInt().toChar())
            ValueType.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedConstant(shortValue) else ShortConstant(shortValue)
            }
            ValueType.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedConstant(intValue) else IntConstant(intValue)
            }
            ValueType.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedConstant(longValue) else LongConstant(longValue)
            }
            ValueType.FLOAT -> PrimitiveConstant(value.floatValue)
            ValueType.DOUBLE -> PrimitiveConstant(value.doubleValue)
            // Any nonzero value, such as 1 or 2, gives true; only 0 gives false.
            ValueType.BOOLEAN -> PrimitiveConstant(value.intValue != 0L)
            ValueType.STRING -> StringConstant(nameResolver.getString(value.stringValue))
            ValueType.CLASS -> ClassLiteralConstant(
                ProtoNames.classId(nameResolver, value.classId),
                value.arrayDimensionCount
            )
            ValueType.ENUM -> EnumConstant(
                ProtoNames.classId(nameResolver, value.classId),
                ProtoNames.name(nameResolver, value.enumValueId)
            )
            ValueType.ANNOTATION -> AnnotationConstant(deserializeAnnotation(value.annotation, nameResolver) as Any)
            // Array elements are resolved against the built-in Any type instead of an element
            // type, while the array itself keeps expectedType. Element checks against the real
            // element type happen later in isValueOfExpectedType.
            ValueType.ARRAY -> {
                val elements = value.arrayElements
                val list = elements.map { element ->
                    resolveValue((first as ModuleRef).builtIns().anyType(), element, nameResolver)
                }
                TypedArrayConstant(list, expectedType)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")"
            )
        }
    }

    /**
     * No default value is loaded; every call returns null.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        return null
    }

    /**
     * Requires a registry that still allows saving state. It creates the RecreatorProvider in
     * second on the first call, verifies that n_2 has a declared no-argument constructor, and
     * records n_2's class name in the provider's set.
     */
    fun runOnNextRecreation() {
        if (!(first as SavedStateRegistryState).allowingSavingState) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val provider = second as RecreatorProvider?
        second = provider ?: RecreatorProvider(this)
        try {
            n_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + n_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated", e
            )
        }
        val current = second as RecreatorProvider?
        if (current != null) {
            // The set is a LinkedHashSet, so repeated calls record the name once and keep
            // insertion order.
            @Suppress("UNCHECKED_CAST")
            (current.classes as LinkedHashSet<String>).add(n_2::class.java.name)
        }
    }

    /**
     * Builds a new UploadScheduler on every call from the holder's context and the store supplied
     * at that moment; nothing is cached.
     */
    override fun get(): Any {
        val context = (first as ContextHolder).context
        val store = (second as StoreSupplier).get()
        return UploadScheduler(context, store as SharedStore)
    }

    /**
     * Reads the compile-time value extension and returns null when the property has none. A
     * present value is resolved by the nested tag 10 holder against the expected type.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: TypeRef): Any? {
        val value = ProtoNames.extensionOrNull(proto, (first as ExtensionProtocolRef).compileTimeValue)
            as AnnotationArgValue? ?: return null
        return (second as TaggedHolder).resolveValue(expectedType, value, container.nameResolver)
    }

    /**
     * Collects the erased upper bounds into a set. A class bound keeps its type arguments only
     * when they are present, not yet visited, and mapped by the substitution; otherwise each
     * becomes a star projection before the bound is substituted with OUT variance. A
     * type-parameter bound is replaced by its own erased bounds.
     */
    fun collectErasedUpperBounds(
        substitutor: TypeSubstitutorRef,
        bounds: List<*>,
        typeAttr: ErasureTypeAttributes,
    ): Set<TypeRef> {
        return buildSet {
            val iterator = bounds.iterator()
            if (iterator.hasNext()) {
                val bound = iterator.next() as TypeRef
                val declaration = bound.typeConstructor().declarationDescriptor()
                if (declaration is ClassDescriptorRef) {
                    val visitedParameters = typeAttr.visitedTypeParameters
                    val unwrapped = bound.unwrap()
                    val replaced: UnwrappedTypeRef
                    // The lower and upper bounds of a flexible type are rewritten separately with
                    // the same rule and then rejoined into one flexible type.
                    if (unwrapped is FlexibleTypeRef) {
                        var lower = unwrapped.lowerBound
                        if (lower.typeConstructor().parameters().isNotEmpty() &&
                            lower.typeConstructor().declarationDescriptor() != null
                        ) {
                            val parameters = lower.typeConstructor().parameters()
                            val arguments = parameters.map { parameter ->
                                var argument = bound.arguments().getOrNull(parameter.index) as TypeProjectionRef?
                                val visited = visitedParameters != null && visitedParameters.contains(parameter)
                                // Example: for a bound List<T> whose argument T is already visited
                                // or has no substitution entry, the argument becomes a star
                                // projection, giving List<*>.
                                if (argument == null || visited ||
                                    substitutor.substitution().get(argument.type()) == null
                                ) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            lower = TypeOps.replace(lower, arguments)
                        }
                        var upper = unwrapped.upperBound
                        if (upper.typeConstructor().parameters().isNotEmpty() &&
                            upper.typeConstructor().declarationDescriptor() != null
                        ) {
                            val parameters = upper.typeConstructor().parameters()
                            val arguments = parameters.map { parameter ->
                                var argument = bound.arguments().getOrNull(parameter.index) as TypeProjectionRef?
                                val visited = visitedParameters != null && visitedParameters.contains(parameter)
                                if (argument == null || visited ||
                                    substitutor.substitution().get(argument.type()) == null
                                ) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            upper = TypeOps.replace(upper, arguments)
                        }
                        replaced = TypeOps.flexibleType(lower, upper)
                    } else {
                        // An unwrapped type that is neither flexible nor simple throws
                        // UnmatchedBranchException.
                        if (unwrapped !is SimpleTypeRef) {
                            throw UnmatchedBranchException(0)
                        }
                        if (unwrapped.typeConstructor().parameters().isNotEmpty() &&
                            unwrapped.typeConstructor().declarationDescriptor() != null
                        ) {
                            val parameters = unwrapped.typeConstructor().parameters()
                            val arguments = parameters.map { parameter ->
                                var argument = bound.arguments().getOrNull(parameter.index) as TypeProjectionRef?
                                val visited = visitedParameters != null && visitedParameters.contains(parameter)
                                if (argument == null || visited ||
                                    substitutor.substitution().get(argument.type()) == null
                                ) {
                                    argument = StarProjectionRef(parameter)
                                }
                                argument
                            }
                            replaced = TypeOps.replace(unwrapped, arguments)
                        } else {
                            replaced = unwrapped
                        }
                    }
                    add(substitutor.safeSubstitute(TypeOps.inheritEnhancement(replaced, unwrapped), Variance.OUT_VARIANCE))
                } else if (declaration is TypeParameterRef) {
                    val visitedParameters = typeAttr.visitedTypeParameters
                    // A type parameter already on the visited path yields the default type instead
                    // of its bounds, which stops endless recursion through cyclic bounds.
                    if (visitedParameters != null && visitedParameters.contains(declaration)) {
                        add(getDefaultType(typeAttr))
                    } else {
                        val upperBounds = declaration.upperBounds
                        addAll(collectErasedUpperBounds(substitutor, upperBounds, typeAttr))
                    }
                }
            }
        }
    }

    /**
     * Resolves the annotation extension attached to a type reference; a missing extension yields
     * an empty ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameTable): ArrayList<annotations.DeserializedAnnotation> {
        val annotationProtos = proto.getExtension((first as ExtensionProtocolRef).typeAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotationProtos.mapTo(ArrayList()) { loadAnnotation(it, nameResolver) }
    }

    /**
     * Decrements the counter in first under this instance's monitor, the same monitor block uses.
     * The check runs after the decrement, so an unblock with the counter at 0 leaves it at -1 and
     * then throws.
     */
    fun unblock() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Reads annotations from the container's class proto rather than from a member proto, using
     * the container's name table.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<annotations.DeserializedAnnotation> {
        val annotationProtos = container.classProto.getExtension((first as ExtensionProtocolRef).classAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotationProtos.mapTo(ArrayList()) { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Only the parameter proto's own extension is read; the callable, kind and index arguments do
     * not affect the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: MessageProto,
        kind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto,
    ): List<annotations.DeserializedAnnotation> {
        val annotationProtos = proto.getExtension((first as ExtensionProtocolRef).parameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotationProtos.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Reports whatever the wrapped driver in first reports.
     */
    override fun hasConnectionPool(): Boolean = (first as SQLiteDriver).hasConnectionPool()

    /**
     * Asks the LicensesClient in first for a package name and waits up to two seconds for the
     * answer. On interruption, execution failure or timeout, it logs a warning and returns the
     * name it was given.
     */
    fun fetchPackageName(packageName: String): String {
        try {
            val client = first as LicensesClient
            val task = client.doRead(0, PackageNameCall(client, packageName))
            val future = TaskFuture()
            future.task = task
            val executor = DirectExecutor.INSTANCE
            val listener = CallbackAdapter(24, future)
            val completionListener = CompletionListener(executor, listener)
            // The listener is queued before flushIfComplete, so it also fires when the task had
            // already finished before registration.
            task.listenerQueue.add(completionListener)
            task.flushIfComplete()
            return future.get(2L, TimeUnit.SECONDS) as String
        } catch (e: InterruptedException) {
            Log.w("OssLicenses", "Failed to get package name from OssLicensesClient", e)
            return packageName
        } catch (e: ExecutionException) {
            Log.w("OssLicenses", "Failed to get package name from OssLicensesClient", e)
            return packageName
        } catch (e: TimeoutException) {
            Log.w("OssLicenses", "Failed to get package name from OssLicensesClient", e)
            return packageName
        }
    }

    /**
     * Runs the store operation inside one transaction. setTransactionSuccessful is reached only
     * when apply returns normally, so a throwing apply makes endTransaction roll the work back.
     */
    override fun execute(): Any? {
        val uploadTask = first as UploadTask
        val transportContext = second as TransportContextRef
        val store = uploadTask.eventStore as SqlEventStore
        val operation = StoreOperation(store, transportContext)
        val database: SQLiteDatabase = store.getDb()
        database.beginTransaction()
        val result: Any?
        try {
            result = operation.apply(database)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // The result must be an Iterable; any other value, including null, fails this cast after
        // the transaction has already been committed.
        return result as Iterable<*>
    }

    /**
     * Maps an empty list, so delegate-field annotations are always empty.
     */
    override fun loadPropertyDelegateFieldAnnotations(
        container: ProtoContainer,
        proto: PropertyProto,
    ): List<annotations.DeserializedAnnotation> {
        return emptyList<AnnotationProto>().map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Accepts function protos and property protos whose kind ordinal is 1, 2 or 3, and rejects
     * everything else. For accepted input the result is always an empty list.
     */
    override fun loadExtensionReceiverParameterAnnotations(
        container: ProtoContainer,
        proto: MessageProto,
        kind: Int,
    ): List<annotations.DeserializedAnnotation> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = UnboxedEnums.ordinal(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " +
                        when (kind) {
                            1 -> "FUNCTION"
                            2 -> "PROPERTY"
                            3 -> "PROPERTY_GETTER"
                            4 -> "PROPERTY_SETTER"
                            else -> "null"
                        }
                )
            }
        }
        return emptyList<AnnotationProto>().map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Increments the counter in first and returns true only while the AtomicBoolean in second is
     * false. Example: two block calls followed by one unblock leave the counter at 1.
     */
    fun block(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Hands out the restored bundle for a key once. The key is removed afterwards, so a second
     * call returns null. Example: with a and b restored, consuming a leaves b, and consuming b
     * sets restoredState to null.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = first as SavedStateRegistryState
        // Restored state is readable only after performRestore has run on this registry.
        if (!registry.restored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val restored = registry.restoredState ?: return null
        val state = if (restored.containsKey(key)) BundleReader.readBundle(restored, key) else null
        restored.remove(key)
        if (restored.isEmpty) {
            registry.restoredState = null
        }
        return state
    }

    /**
     * Adds the lazily created container to the root of the activity's content view.
     * ViewGroup.addView throws if the view already has a parent, so detachContainerView has to run
     * before a second attach.
     */
    fun attachToActivityContent() {
        val rootView = ((first as MainActivity).findViewById<View>(android.R.id.content) as ViewGroup).rootView
        (rootView as? ViewGroup)?.addView((second as Lazy<*>).value as ViewGroup)
    }

    /**
     * Tag 24 prints LoaderManager with this object's identity hash and a short tag for its owner.
     * Tag 27 prints both inset bounds. Any other tag falls back to the default toString.
     */
    override fun toString(): String {
        return when (tag) {
            24 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                ClassTags.appendShortClassTag(first as LifecycleOwner, builder)
                builder.append("}}").toString()
            }
            27 -> "Bounds{lower=${first as InsetValues} upper=${second as InsetValues}}"
            else -> super.toString()
        }
    }

    /**
     * Resolves the annotation class through the module and the class provider. Arguments are read
     * only when the proto has some, the class is not an error, it is an annotation class, and it
     * has exactly one constructor; otherwise the annotation has no arguments.
     */
    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: NameTable): annotations.DeserializedAnnotation {
        val classId = ProtoNames.classId(nameResolver, proto.id)
        val annotationClass = ClassLookup.findNonGenericClass(first as ModuleRef, classId, second as ClassProvider)
        var arguments: Map<*, *> = emptyMap<Any, Any>()
        if (proto.arguments.size != 0 && !ErrorChecks.isError(annotationClass) &&
            DescriptorChecks.isKind(annotationClass, DeclarationKind.ANNOTATION_CLASS)
        ) {
            val constructor = annotationClass.constructors().singleOrNull()
            if (constructor != null) {
                val parameterByName = (constructor as FunctionImpl).valueParameters()
                    .associateBy { (it as DeclarationImpl).name }
                // Arguments are matched to constructor parameters by name, and names with no
                // matching parameter are dropped. A value whose type check fails is kept as an
                // ErrorConstant. If two arguments share a name, toMap keeps the later one.
                arguments = proto.arguments.mapNotNull { argument ->
                    val parameter = parameterByName[ProtoNames.name(nameResolver, argument.nameId)]
                        ?: return@mapNotNull null
                    val name = ProtoNames.name(nameResolver, argument.nameId)
                    val type = (parameter as ValueParameterImpl).type()
                    val value = argument.value
                    val constant = resolveValue(type, value, nameResolver)
                    val checked: Any? = if (isValueOfExpectedType(constant, type, value)) constant else null
                    Pair(
                        name,
                        checked ?: ErrorConstant(
                            "Unexpected argument value: actual type " + value.type + " != expected type " + type
                        )
                    )
                }.toMap()
            }
        }
        return annotations.DeserializedAnnotation(annotationClass.defaultType(), arguments, SourceElements.NO_SOURCE)
    }

    /**
     * Parent-first forwarding for the detached event.
     */
    fun dispatchOnFragmentDetached(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentDetached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the attached event; like the pre-attach method, it reads the
     * host activity first.
     */
    fun dispatchOnFragmentAttached(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val manager = first as ScreenFragmentManager
        val hostActivity = manager.host.activity
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentAttached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the save-instance-state event.
     */
    fun dispatchOnFragmentSaveInstanceState(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentSaveInstanceState(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the pre-created event.
     */
    fun dispatchOnFragmentPreCreated(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentPreCreated(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first forwarding for the activity-created event.
     */
    fun dispatchOnFragmentActivityCreated(fragment: ScreenFragment, onlyRecursive: Boolean) {
        val parent = (first as ScreenFragmentManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnFragmentActivityCreated(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * General constructor that fills both slots directly; the roles read from the tag value given.
     */
    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Tag 21 stores only the application context, so the holder keeps no reference to an activity.
     * First stays null until getInstance sets the licenses client.
     */
    constructor(context: Context) {
        tag = 21
        second = context.applicationContext
    }

    /**
     * Tag 0 puts the review client in first and a main-looper Handler in second.
     */
    constructor(client: ReviewClient) {
        tag = 0
        second = Handler(Looper.getMainLooper())
        first = client
    }

    /**
     * Tag 9 keeps the extension protocol in first and a nested tag 10 deserializer in second.
     * loadAnnotation and loadPropertyConstant delegate to that nested holder.
     */
    constructor(module: ModuleRef, notFoundClasses: ClassProvider, protocol: ExtensionProtocolRef) {
        tag = 9
        first = protocol
        second = TaggedHolder(module, notFoundClasses)
    }

    /**
     * Tag 23 keeps a lazy error-type factory in first and a memoized erasure function in second,
     * both built around this instance. getDefaultType and getErasedUpperBound read them.
     */
    constructor(options: ErasureOptions) {
        tag = 23
        val storage = LockedStorage("Type parameter upper bound erasure results")
        val errorTypeFactory = DescriptorLambda(20, this)
        first = lazy(errorTypeFactory)
        second = storage.createMemoizedFunction(ResolveLambda(23, this))
    }

    /**
     * Tag 19 stores the value together with the thread that created the holder.
     */
    constructor(value: Any?) {
        tag = 19
        first = value
        second = Thread.currentThread()
    }

    /**
     * Tag 8 pairs a fragment manager with an initially empty copy-on-write list, which the
     * dispatch methods iterate.
     */
    constructor(manager: ScreenFragmentManager) {
        tag = 8
        first = manager
        second = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Tag 29 also builds a tag 28 holder over the same registry and stores it in second. Any other
     * tag sets only first and leaves second null.
     */
    constructor(registry: SavedStateRegistryState, tag: Int) {
        this.tag = tag
        when (tag) {
            29 -> {
                first = registry
                second = TaggedHolder(registry, 28)
            }
            else -> first = registry
        }
    }

    /**
     * Tag 17 appends .lck to the given path, so app.db becomes app.db.lck. Second stays null until
     * lockFile opens the channel.
     */
    constructor(path: String) {
        tag = 17
        first = "$path.lck"
    }

    /**
     * Tag 10 holds the module and class provider that deserializeAnnotation passes to the class
     * lookup.
     */
    constructor(module: ModuleRef, notFoundClasses: ClassProvider) {
        tag = 10
        first = module
        second = notFoundClasses
    }

    /**
     * Tag 16 starts with a counter of 0 and a flag of false, which block and unblock then read and
     * change.
     */
    constructor(handle: OwnerHandle) {
        tag = 16
        first = AtomicInteger(0)
        second = AtomicBoolean(false)
    }

    /**
     * Tag 24 fetches, or creates on first use, a LoaderStore in the owner's ViewModelStore under
     * the default key followed by the class's qualified name. A class without a qualified name
     * throws.
     */
    constructor(owner: LifecycleOwner, store: ViewModelStore) {
        tag = 24
        first = owner
        val extras = DefaultExtras.EMPTY
        val provider = ClassProvider(store, LoaderStore.FACTORY, extras)
        val modelClass = LoaderStore::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        second = provider.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as LoaderStore
    }

    /**
     * Tag 11 keeps the real driver in first and the configurer in second, the layout open and
     * hasConnectionPool read.
     */
    constructor(configurer: ConnectionConfigurer, actual: SQLiteDriver) {
        tag = 11
        second = configurer
        first = actual
    }

    /**
     * Tag 22 starts with an empty id map and a counter at 0, so the first key handed to
     * getOrCreateId gets 0.
     */
    constructor() {
        tag = 22
        first = ConcurrentHashMap<String, Int>()
        second = AtomicInteger(0)
    }

    /**
     * Tag 18 keeps the activity and a lazy container view that is built only when it is first
     * requested.
     */
    constructor(activity: MainActivity) {
        tag = 18
        first = activity
        second = lazy(ViewLambda(7, this))
    }

    /**
     * Tag 6 keeps the states map and a nullable memoized function built around this instance.
     */
    constructor(states: Map<*, *>) {
        tag = 6
        first = states
        second = LockedStorage("Java nullability annotation states")
            .createNullableMemoizedFunction(ResolveLambda(10, this))
    }

    /**
     * Tag 7 wraps the animator in a new AnimatorSet set to play it; first stays null.
     */
    constructor(animator: Animator) {
        tag = 7
        first = null
        val set = AnimatorSet()
        second = set
        set.play(animator)
    }

    /**
     * Tag 27 copies the lower and upper bounds into InsetValues, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        tag = 27
        first = InsetValues.of(bounds.lowerBound)
        second = InsetValues.of(bounds.upperBound)
    }

    /**
     * Tag 5 attaches an emoji text watcher to the field and installs a shared editable factory on
     * it.
     */
    constructor(editText: EditText) {
        tag = 5
        first = editText
        val watcher = EmojiTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // The factory is created once, using a check outside and inside the lock, so concurrent
        // first calls share one instance. A failed class lookup is swallowed and leaves
        // watcherClass unset.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Tag 26 keeps the class name in first and the signature collector in second, as
     * addMethodSignature expects.
     */
    constructor(collector: SignatureCollector, className: String) {
        tag = 26
        second = collector
        first = className
    }
}
