/*
 * Packs thirty unrelated suspend blocks into one coroutine class: a case number chosen by the
 * constructor decides which block runs, and two captured slots carry its inputs. Calling invoke
 * goes through create, which builds a fresh instance with the same case and slots, and for some
 * cases the invoke value as receiver, then starts it with invokeSuspend. For each case,
 * invokeSuspend is a resumable state machine: it stores the next resume point in label before each
 * suspending call, returns COROUTINE_SUSPENDED when that call suspends, and on resume jumps to the
 * stored point after rethrowing any failure. The blocks cover DataStore migration, updates and
 * preference editing, an actor draining a channel queue, flow forwarding, Room connection and DAO
 * work, and a few UI updates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.datastore

import android.content.Context
import android.text.Editable
import android.widget.TextView
import androidx.datastore.core.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.listeners.SetEditableAction
import app.listeners.SetValueAction
import model.URL
import atomics.Box
import channel.BufferedQueue
import channel.ChannelConstants
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import channel.Segment
import kotlin.jvm.internal.Ref.ObjectRef
import collectionutil.ListHelpers
import collectionutil.MapHelpers
import connection.ConnectionTask
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import coroutine.CoroutineHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import urldata.URLDb
import androidx.room.RoomDatabase
import database.Tracker
import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.AddURLActivity
import de.lemke.oneurl.ui.GenerateQRCodeActivity
import dev.oneuiproject.oneui.layout.NavDrawerLayout
import androidx.datastore.core.Data
import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView
import kotlin.NoWhenBranchMatchedException
import flow.BuilderStream
import androidx.datastore.core.ReadException
import flow.DistinctStream
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import flowimpl.ChannelStream
import flowimpl.OperatorStream
import androidx.datastore.core.Final
import androidx.datastore.core.UnInitialized
import androidx.datastore.core.InitializerApi
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import migration.Migrations
import kotlin.coroutines.intrinsics.intercepted
import preferences.MutablePrefs
import flow.Repository
import kotlinx.coroutines.internal.MainDispatcherLoader
import androidx.room.PooledConnection
import androidx.room.Transactor
import streams.WrappedStream
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import support.ResultHelpers
import kotlinx.coroutines.flow.collectLatest
import flow.UserSettings
import app.domain.DataStoreUseCase
import app.domain.AccessUseCase
import kotlinx.coroutines.flow.flowOn
import widget.DataView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several suspend blocks sharing one class: [caseId] selects the block, [label] holds the point to resume at.
 */
class SuspendLambdaTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current case: 0 at the first step, then set to the next point just
     * before each suspending call. A value the case does not handle makes invokeSuspend throw
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses which block create copies and invokeSuspend runs, and is fixed for the life of the
     * instance. create turns any value outside 0 to 28 into 29, the settings update.
     */
    @JvmField
    val caseId: Int

    /**
     * First input of the block. For several cases create overwrites it with the value passed to
     * invoke. Some cases also reuse it as scratch space across a suspension: the consumer in case
     * 4, the new prefs in case 10 and the scope in case 15.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second captured input, never reassigned after construction; create passes it unchanged to
     * the new instance.
     */
    @JvmField
    val argument: Any?

    constructor(completion: Continuation<Any?>?, block: Function1<Any?, Any?>, database: RoomDatabase) : super(2, completion) {
        // Case 20 keeps the database as receiver and the block to run on a connection as argument.
        caseId = 20
        receiver = database
        argument = block
    }

    /**
     * Generic form for cases that take the invoke value as receiver. Receiver stays null until
     * create assigns it.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
    }

    /**
     * Generic form for cases whose receiver is fixed when the task is built, so create copies both
     * slots unchanged.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Case 2 pairs a suspend block with a DataStore Data state; the block later receives only the
     * state's value.
     */
    constructor(block: Function2<Any?, Any?, Any?>, data: DataState, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 2
        receiver = block as SuspendLambda
        argument = data
    }

    /**
     * Case 9 keeps the block in argument and leaves receiver free for the prefs passed to invoke.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 9
        argument = block as SuspendLambda
    }

    /**
     * Case 19 keeps the block as receiver and the pooled connection it will run on as argument.
     */
    constructor(block: Function2<Any?, Any?, Any?>, connection: PooledConnection, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 19
        receiver = block as SuspendLambda
        argument = connection
    }

    /**
     * Each invoke runs on a new instance from create, so this instance's label and receiver never
     * advance. That lets it serve as a template and be invoked repeatedly. The run starts with a
     * success of Unit, which passes the label 0 failure check.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<Any?>) as SuspendLambdaTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the captured slots into a new instance of the same case, casting each slot to the
     * type that case expects, so a slot of the wrong type fails here with ClassCastException.
     * Cases 0, 3, 8, 9, 10, 12, 13, 14 and 15 also take value as receiver; for example, case 3
     * gets the update message here while the store stays in argument. The other cases ignore
     * value.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        when (caseId) {
            0 -> {
                val task = SuspendLambdaTask(argument as List<*>, completion, 0)
                task.receiver = value
                return task
            }
            1 -> return SuspendLambdaTask(receiver as DataStoreCore, argument as UpdateMessage, completion, 1)
            2 -> return SuspendLambdaTask(receiver as SuspendLambda as Function2<Any?, Any?, Any?>, argument as DataState, completion)
            3 -> {
                val task = SuspendLambdaTask(argument as DataStoreCore, completion, 3)
                task.receiver = value
                return task
            }
            4 -> return SuspendLambdaTask(argument as SimpleActor, completion, 4)
            5 -> return SuspendLambdaTask(receiver as AddURLActivity, argument as String, completion, 5)
            6 -> return SuspendLambdaTask(receiver as GenerateQRCodeActivity, argument as Editable, completion, 6)
            7 -> return SuspendLambdaTask(receiver as Flow<Any?>, argument as ProducerScope<Any?>, completion, 7)
            8 -> {
                val task = SuspendLambdaTask(argument as Function2<Any?, Any?, Any?>, completion, 8)
                task.receiver = value
                return task
            }
            9 -> {
                val task = SuspendLambdaTask(argument as SuspendLambda as Function2<Any?, Any?, Any?>, completion)
                task.receiver = value
                return task
            }
            10 -> {
                val task = SuspendLambdaTask(argument as Function2<Any?, Any?, Any?>, completion, 10)
                task.receiver = value
                return task
            }
            11 -> return SuspendLambdaTask(receiver as StateFlow<Any?>, argument as NavDrawerLayout, completion, 11)
            12 -> {
                val task = SuspendLambdaTask(argument as ChannelStream, completion, 12)
                task.receiver = value
                return task
            }
            13 -> {
                val task = SuspendLambdaTask(argument as OperatorStream, completion, 13)
                task.receiver = value
                return task
            }
            14 -> {
                val task = SuspendLambdaTask(argument as FlowCollector<Any?>, completion, 14)
                task.receiver = value
                return task
            }
            15 -> {
                val task = SuspendLambdaTask(argument as DrawerNavigationView, completion, 15)
                task.receiver = value
                return task
            }
            16 -> return SuspendLambdaTask(receiver as Tracker, argument as Function0<Any?>, completion, 16)
            17 -> return SuspendLambdaTask(receiver as Function2<Any?, Any?, Any?>, argument as Transactor, completion, 17)
            18 -> return SuspendLambdaTask(receiver as Function2<Any?, Any?, Any?>, argument as ObjectRef<Any?>, completion, 18)
            19 -> return SuspendLambdaTask(receiver as SuspendLambda as Function2<Any?, Any?, Any?>, argument as PooledConnection, completion)
            20 -> {
                val database = receiver as RoomDatabase
                return SuspendLambdaTask(completion, argument as Function1<Any?, Any?>, database)
            }
            21 -> return SuspendLambdaTask(receiver as TextView, argument as CommonUtilsAboutActivity, completion, 21)
            22 -> return SuspendLambdaTask(receiver as Job?, argument as DataView, completion, 22)
            23 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as URL, completion, 23)
            24 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as URL, completion, 24)
            25 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as ArrayList<*>, completion, 25)
            26 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as String, completion, 26)
            27 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as URL, completion, 27)
            28 -> return SuspendLambdaTask(receiver as AccessUseCase, argument as ArrayList<*>, completion, 28)
            else -> return SuspendLambdaTask(receiver as DataStoreUseCase, argument as Function1<Any?, Any?>, completion, 29)
        }
    }

    /**
     * Runs the block chosen by caseId from the point stored in label. result carries the value or
     * the failure of the suspending call this instance last waited on. Each case rethrows a
     * failure through throwOnFailure before it uses the value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val data = result.value
        // COROUTINE_SUSPENDED is compared by identity throughout. A call that returns it has
        // parked this task, and invokeSuspend is called again later with that call's result.
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0 runs every migration in the list against the API given to invoke and
            // completes with Unit. Label 1 is set before runAll, so a suspended run resumes in the
            // branch that only checks for failure.
            0 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val api = receiver as MigrationApi
                        val migrations = argument as List<*>
                        label = 1
                        if (Migrations.runAll(migrations, api, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 1 applies one update message to the store. With a Data state in memory, the
            // transform is run and written under the coordinator lock straight away and its result
            // is returned; if the lock suspends, label 1 returns the result on resume.
            1 -> {
                val update = argument as UpdateMessage
                val store = receiver as DataStoreCore
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        // The in-memory state decides whether the store must be read before the
                        // transform can run.
                        val state = store.inMemoryCache.currentState()
                        if (state is DataState) {
                            val transform = update.transform
                            val callerContext = update.callerContext
                            label = 1
                            return store.coordinator().lock(TransformAndWrite(store, callerContext, transform as Function2<Any?, Any?, Any?>, null), this)
                        }
                        // Only ReadErrorState and UnInitialized can recover by reading. A
                        // final state rethrows its stored exception, and any other state is
                        // unexpected.
                        if (state !is ReadErrorState && state !is UnInitialized) {
                            if (state is FinalState) {
                                throw state.finalException
                            }
                            if (state is UnexpectedState) {
                                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                            throw NoWhenBranchMatchedException()
                        }
                        // A read is attempted only when the cached state is the very instance the
                        // message recorded as lastState. Otherwise the state is cast to
                        // ReadErrorState and its readException is thrown.
                        if (state !== update.lastState) {
                            throw (state as ReadErrorState).readException
                        }
                        // When readAndInit finishes, either directly or by resuming at label 2,
                        // control falls through to the locked transform below, whose result label
                        // 3 returns after a suspension.
                        label = 2
                        if (DataStoreCore.readAndInit(store, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    2 -> ResultHelpers.throwOnFailure(data)
                    3 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val transform = update.transform
                val callerContext = update.callerContext
                label = 3
                return store.coordinator().lock(TransformAndWrite(store, callerContext, transform as Function2<Any?, Any?, Any?>, null), this)
            }
            // Case 2 hands the Data state's value to the stored block and returns the block's
            // result; label 1 returns that result when the block suspends.
            2 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val block = receiver as SuspendLambda
                        val value = (argument as DataState).value
                        label = 1
                        return (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 3 runs handleUpdate for the message in receiver against the store in argument
            // and completes with Unit.
            3 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val update = receiver as UpdateMessage
                        val store = argument as DataStoreCore
                        label = 1
                        if (DataStoreCore.handleUpdate(store, update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 4 is a consumer loop over the actor's message queue. Each pass receives one
            // element, gives it to consumeMessage and decrements remainingMessages, ending with
            // Unit when the count reaches zero. Label 1 means the receive suspended and data is
            // the element; label 2 means the consumer suspended.
            4 -> {
                val actor = argument as SimpleActor
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultHelpers.throwOnFailure(data)
                    } else {
                        // Resumed after a suspended receive: data is the received element, and the
                        // consumer was parked in receiver before suspending, so it is read back
                        // and the slot cleared.
                        val consume: Function2<Any?, Any?, Any?> = receiver as SuspendLambdaTask
                        ResultHelpers.throwOnFailure(data)
                        receiver = null
                        label = 2
                        if (consume.invoke(data, this) === suspended) {
                            return suspended
                        }
                    }
                    // For example, a count of 3 becomes 2 and the loop receives again, while a
                    // count of 1 becomes 0 and the task returns Unit.
                    if (((actor.remainingMessages as Box).value as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    ResultHelpers.throwOnFailure(data)
                    // A fresh start needs at least one pending message; a count of zero or less
                    // fails the check.
                    if (((actor.remainingMessages as Box).value as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Receive the next message from the queue and hand it to the consumer until none remain.
                outer@ while (true) {
                    // Cancellation of the actor's scope throws here, before another element is
                    // received.
                    CoroutineHelpers.ensureActive((actor.scope as CoroutineScope).coroutineContext)
                    val consume: Function2<Any?, Any?, Any?> = actor.consumeMessage as SuspendLambdaTask
                    val queue = actor.messageQueue as BufferedQueue
                    // The consumer and label 1 are stored before receiving, so a suspended receive
                    // can resume at label 1 and still reach the consumer.
                    receiver = consume
                    label = 1
                    val sendersUpdater = BufferedQueue.SENDERS_AND_CLOSE_STATUS
                    val receiversUpdater = BufferedQueue.RECEIVERS
                    val segmentUpdater = BufferedQueue.RECEIVE_SEGMENT
                    var segment = segmentUpdater.get(queue) as Segment
                    while (!queue.isClosed(sendersUpdater.get(queue), true)) {
                        // Each attempt claims the next receive index. The segment holding it is
                        // index / SEGMENT_SIZE and the cell is index % SEGMENT_SIZE; with a
                        // segment size of 32, index 70 would land in segment 2, cell 6.
                        val index = receiversUpdater.getAndIncrement(queue)
                        val segmentSize = ChannelConstants.SEGMENT_SIZE
                        val segmentId = index / segmentSize
                        val cellIndex = (index % segmentSize).toInt()
                        val target: Segment
                        if (segment.id != segmentId) {
                            // When findSegment returns null, the loop claims a fresh index and
                            // keeps the current segment as the starting point.
                            target = queue.findSegment(segmentId, segment) ?: continue
                        } else {
                            target = segment
                        }
                        // No waiter is passed on this first try, and a SUSPEND reply is then
                        // thrown as an error.
                        var value = queue.updateCell(target, cellIndex, index, null)
                        val suspendMarker = ChannelConstants.SUSPEND
                        if (value === suspendMarker) {
                            throw IllegalStateException("unexpected")
                        }
                        val failedMarker = ChannelConstants.FAILED
                        // FAILED falls through to the cleanup below and a new index. Any other
                        // reply is either an element or the signal that no element is ready yet.
                        if (value !== failedMarker) {
                            // SUSPEND_NO_WAITER: no element is ready, so a cancellable waiter
                            // bound to this coroutine is created and the same cell is retried with
                            // it.
                            if (value === ChannelConstants.SUSPEND_NO_WAITER) {
                                val waiter = CoroutineHelpers.cancellableOf(intercepted())
                                try {
                                    var cellValue = queue.updateCell(target, cellIndex, index, waiter)
                                    if (cellValue === suspendMarker) {
                                        // The waiter is now parked in the cell, and the cell and
                                        // its index are registered with the waiter's cancellation
                                        // handling.
                                        waiter.invokeOnCancellation(target, cellIndex)
                                    } else {
                                        var resumeNow = true
                                        // The cell failed even with the waiter. Further indices
                                        // are then claimed with the same waiter until one parks it
                                        // or yields an element; if the queue closes first, the
                                        // waiter is resumed with the receive exception.
                                        if (cellValue === failedMarker) {
                                            if (index < queue.getBufferEnd()) {
                                                target.cleanPrev()
                                            }
                                            var current = segmentUpdater.get(queue) as Segment
                                            while (true) {
                                                if (queue.isClosed(sendersUpdater.get(queue), true)) {
                                                    waiter.resumeWith(ResultHelpers.createFailure(queue.getReceiveException()))
                                                    resumeNow = false
                                                    break
                                                }
                                                val nextIndex = receiversUpdater.getAndIncrement(queue)
                                                val nextSize = ChannelConstants.SEGMENT_SIZE
                                                val nextId = nextIndex / nextSize
                                                val nextCell = (nextIndex % nextSize).toInt()
                                                val next: Segment
                                                if (current.id != nextId) {
                                                    next = queue.findSegment(nextId, current) ?: continue
                                                } else {
                                                    next = current
                                                }
                                                cellValue = queue.updateCell(next, nextCell, nextIndex, waiter)
                                                if (cellValue === ChannelConstants.SUSPEND) {
                                                    waiter.invokeOnCancellation(next, nextCell)
                                                    resumeNow = false
                                                    break
                                                }
                                                if (cellValue !== ChannelConstants.FAILED) {
                                                    if (cellValue === ChannelConstants.SUSPEND_NO_WAITER) {
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    next.cleanPrev()
                                                    break
                                                }
                                                if (nextIndex < queue.getBufferEnd()) {
                                                    next.cleanPrev()
                                                }
                                                current = next
                                            }
                                        } else {
                                            target.cleanPrev()
                                        }
                                        // resumeNow stays true only when an element was obtained
                                        // without parking. The waiter then resumes with that
                                        // element, so getResult returns it instead of
                                        // COROUTINE_SUSPENDED.
                                        if (resumeNow) {
                                            waiter.resume(cellValue, null)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // If anything throws while the waiter is in use, the waiter is
                                    // released before the exception propagates.
                                    waiter.releaseClaimedReusable()
                                    throw e
                                }
                                // getResult yields the element, or COROUTINE_SUSPENDED when the
                                // waiter was parked; in that case this task resumes later at label
                                // 1 with the element as data.
                                value = waiter.getResult()
                            } else {
                                target.cleanPrev()
                            }
                            if (value === suspended) {
                                return suspended
                            }
                            // The consumer reference is cleared and label 2 set before handing
                            // over the element. A consumer that suspends then resumes in the label
                            // 2 branch, which only decrements the count.
                            receiver = null
                            label = 2
                            if (consume.invoke(value, this) === suspended) {
                                return suspended
                            }
                            if (((actor.remainingMessages as Box).value as AtomicInteger).decrementAndGet() == 0) {
                                return Unit
                            }
                            continue@outer
                        }
                        // A failed cell below the buffer end gets cleanPrev before the loop moves
                        // on.
                        if (index < queue.getBufferEnd()) {
                            target.cleanPrev()
                        }
                        // The segment just used becomes the starting point for the next index
                        // lookup.
                        segment = target
                    }
                    // The queue is closed, so the loop ends by throwing the queue's receive
                    // exception; this case never completes normally on close.
                    val error = queue.getReceiveException()
                    throw error
                }
            }
            // Case 5 passes the activity's updateUserSettings a SetValueAction holding the URL
            // string and completes with Unit once execute finishes.
            5 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val updateUserSettings = (receiver as AddURLActivity).updateUserSettings
                        val url = argument as String
                        val action = SetValueAction(url, 0)
                        label = 1
                        if (updateUserSettings.execute(this, action) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 6 does the same for the QR code activity, wrapping the edited text in a
            // SetEditableAction.
            6 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val updateUserSettings = (receiver as GenerateQRCodeActivity).updateUserSettings
                        val editable = argument as Editable
                        val action = SetEditableAction(editable, 3)
                        label = 1
                        if (updateUserSettings.execute(this, action) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 7 forwards a flow into a producer: every collected value is sent to the
            // producer's channel, so collection waits whenever send waits, and the task ends when
            // the flow completes.
            7 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val stream = receiver as Flow<Any?>
                        val producer = argument as ProducerScope<Any?>
                        val collector = FlowCollector<Any?> { producer.send(it) }
                        label = 1
                        if (await { stream.collect(collector) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 8 runs the stored block with the CoroutineScope given to invoke and discards
            // its result.
            8 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val scope = receiver as CoroutineScope
                        val block = argument as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 9 runs the transform on the prefs passed to invoke, then marks the prefs the
            // transform returned as frozen and returns them. A transform that suspends delivers
            // those prefs through label 1.
            9 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val prefs = receiver as MutablePrefs
                        val transform = argument as SuspendLambda
                        label = 1
                        value = (transform as Function2<Any?, Any?, Any?>).invoke(prefs, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        value = data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The transform's result must be MutablePrefs; anything else fails this cast
                // before frozen is set.
                val prefs = value as MutablePrefs
                (prefs.frozen.value as AtomicBoolean).set(true)
                return prefs
            }
            // Case 10 turns the prefs in receiver into a map through MapHelpers.toMutableMap and
            // wraps it in a new MutablePrefs. That new object is passed to the edit block and
            // returned, whatever the block itself returns.
            10 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val map = MapHelpers.toMutableMap((receiver as MutablePrefs).asMap())
                        val prefs = MutablePrefs(map, false)
                        val edit = argument as Function2<Any?, Any?, Any?>
                        // receiver now holds the new prefs instead of the source ones, which is
                        // where the label 1 branch reads them.
                        receiver = prefs
                        label = 1
                        // An edit that suspends resumes at label 1, which returns the copied prefs.
                        if (edit.invoke(prefs, this) === suspended) {
                            return suspended
                        }
                        return prefs
                    }
                    1 -> {
                        val prefs = receiver as MutablePrefs
                        ResultHelpers.throwOnFailure(data)
                        return prefs
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 11 collects the StateFlow only while the layout's activity is at least STARTED.
            // collectLatest means a newer value cancels the per-value action still running for an
            // older one.
            11 -> {
                val layout = argument as NavDrawerLayout
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val stateStream = receiver as StateFlow<Any?>
                        // The layout must be attached to an activity; if it is not, the null check
                        // throws NullPointerException here.
                        val activity = layout.`getActivity$oneui_design_release`()!!
                        val stream = stateStream.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                        val action = LayoutSuspendTask(layout, null, 5)
                        label = 1
                        if (await { stream.collectLatest(action as suspend (Any?) -> Unit) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 12 has the channel stream collect into the producer passed to invoke and
            // completes with Unit.
            12 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val producer = receiver as ProducerScope<Any?>
                        val stream = argument as ChannelStream
                        label = 1
                        if (stream.collectTo(producer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 13 has the operator stream collect into the collector passed to invoke.
            13 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val collector = receiver as FlowCollector<Any?>
                        val stream = argument as OperatorStream
                        label = 1
                        if (stream.collectInto(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 14 emits the single value passed to invoke into the stored collector.
            14 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val value = receiver
                        val collector = argument as FlowCollector<Any?>
                        label = 1
                        if (await { collector.emit(value) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 15 polls the drawer. Labels 0 and 1 enter the same loop, because resuming after
            // the delay only needs the loop condition checked again; once the scope is no longer
            // active, the loop ends with Unit.
            15 -> {
                val view = argument as DrawerNavigationView
                val scope = receiver as CoroutineScope
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelpers.throwOnFailure(data)
                // Keep applying the drawer offset every 20 ms while the scope is active.
                while (CoroutineHelpers.isActive(scope)) {
                    // The menu view must have a presenter; if it has none, the null check throws
                    // NullPointerException.
                    val presenter = view.menuView.presenter!!
                    presenter.applyOffset(DrawerNavigationView.getDrawerState(view).drawerOffset)
                    // The scope is saved back to receiver together with label 1 before the delay,
                    // so the resumed run reads it again from there.
                    receiver = scope
                    label = 1
                    if (CoroutineHelpers.delay(20L, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 16 refreshes the tracker and calls onDone once when the block ends, whether
            // refresh returns a Set, throws, or returns something that fails the Set cast. While
            // refresh is suspended, onDone is not called yet.
            16 -> {
                val onDone = argument as Function0<Any?>
                val value: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultHelpers.throwOnFailure(data)
                        data
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                } else {
                    ResultHelpers.throwOnFailure(data)
                    try {
                        val tracker = receiver as Tracker
                        label = 1
                        val refreshed = Tracker.refresh(tracker, this)
                        if (refreshed === suspended) {
                            return suspended
                        }
                        refreshed
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                try {
                    // The refreshed value is only checked to be a Set and is then dropped.
                    value as Set<*>
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                return Unit
            }
            // Case 17 runs the block with the transactor and returns its result, either directly
            // or through label 1 after a suspension.
            17 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val transactor = argument as Transactor
                        label = 1
                        return block.invoke(transactor, this)
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 18 reads the ref's element once, at the start, and passes it to the block,
            // returning the block's result.
            18 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val element = (argument as ObjectRef<Any?>).element
                        label = 1
                        return block.invoke(element, this)
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 19 runs the block on the pooled connection and returns its result.
            19 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val block = receiver as SuspendLambda
                        val connection = argument as PooledConnection
                        label = 1
                        return (block as Function2<Any?, Any?, Any?>).invoke(connection, this)
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 20 wraps the block in a ConnectionTask and runs it through the database's
            // useConnection with false as its first argument, returning whatever the connection
            // task returns.
            20 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val database = receiver as RoomDatabase
                        val block = argument as Function1<Any?, Any?>
                        val task = ConnectionTask(database, null, block, 1)
                        label = 1
                        return await { database.useConnection(false, task as suspend (Transactor) -> Any?) }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 21 shows the version text. It uses the cached versionName unless that is blank;
            // otherwise versionLoader loads the name for the activity, and label 1 receives the
            // loaded string. The text is formatted with the oui_des_version_info resource, and "
            // (dev)" is appended for a dev build.
            21 -> {
                val empty = ""
                var version: String
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        version = CommonUtilsAboutActivity.versionName
                        // Blank covers whitespace-only names as well, so a name of two spaces also
                        // triggers a load.
                        if (version.isBlank()) {
                            val source = CommonUtilsAboutActivity.versionLoader
                            label = 1
                            val loaded = source.load(argument as CommonUtilsAboutActivity, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            version = loaded as String
                        }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        version = data as String
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (receiver as TextView).setText(
                    (argument as CommonUtilsAboutActivity).getString(
                        R.string.oui_des_version_info,
                        version + if ((argument as CommonUtilsAboutActivity).isDevBuild()) " (dev)" else empty
                    )
                )
                return Unit
            }
            // Case 22 waits for the given job to finish before binding the view to its data
            // source, so the new collection starts only after that job completes; a null job skips
            // the wait.
            22 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val job = receiver as Job?
                        if (job != null) {
                            label = 1
                            if (await { job.join() } === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    2 -> {
                        ResultHelpers.throwOnFailure(data)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val view = argument as DataView
                // Label 2 is set before collecting, so a suspended collection resumes in the label
                // 2 branch and ends with Unit.
                label = 2
                val provider = view.dataSource
                val context: Context = view.context
                // The view's data source and context feed a block-built flow that runs on the main
                // dispatcher and is wrapped by WrappedStream; each value reaches the view through
                // CollectorTask.
                val block = FlowBlockTask(provider, context, null, 5)
                val overflow = BufferOverflow.SUSPEND
                val emptyContext = EmptyCoroutineContext
                val builder = BuilderStream(block, emptyContext, -2, overflow)
                val onMain = builder.flowOn(MainDispatcherLoader.dispatcher)
                val wrapped = WrappedStream(10, onMain)
                val stream: Flow<Any?> = wrapped
                // Non-StateFlow sources are wrapped so the view only gets values that differ
                // from the previous one.
                val collected = await { (if (stream !is StateFlow<Any?>) DistinctStream(wrapped) else stream).collect(CollectorTask(2, view)) }
                if (collected !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Case 23 converts the URL to its database entity and inserts it through the DAO;
            // label 1 only checks the insert for failure.
            23 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val url = argument as URL
                        label = 1
                        val dao = repository.urlDao
                        val entity = ResultHelpers.toEntity(url)
                        val database = dao.database
                        // The DAO insert is a suspending Room write.
                        // Label 1 is set first so a suspended write resumes at label 1.
                        val outcome = await { dao.insert(entity) }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 24 deletes the entity built from the URL through the DAO.
            24 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val url = argument as URL
                        label = 1
                        val dao = repository.urlDao
                        val database = dao.database
                        val outcome = await { dao.delete(ResultHelpers.toEntity(url)) }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 25 deletes a list of URLs in one DAO call. An empty list still reaches the DAO,
            // as an empty entity list.
            25 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val list = argument as ArrayList<*>
                        label = 1
                        val dao = repository.urlDao
                        // The input size presizes the entity list; for example, three URLs give an
                        // ArrayList of capacity 3.
                        val size = ListHelpers.collectionSize(list)
                        // Every URL is converted to an entity before the DAO call; an element
                        // of any other type fails its cast.
                        val entities = ArrayList<Any?>(size)
                        for (url in list) {
                            entities.add(ResultHelpers.toEntity(url as URL))
                        }
                        val outcome = await { dao.delete(entities as List<URLDb>) }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 26 looks up a URL by its short form. It takes only the first list emitted by
            // observeURLs and returns the first entry whose shortURL equals the key, or null when
            // none does.
            26 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val key = argument as String
                        label = 1
                        return await { repository.observeURLs().first().firstOrNull { it.shortURL == key } }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Case 27 updates the stored row for the URL's entity.
            27 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val url = argument as URL
                        label = 1
                        val dao = repository.urlDao
                        val entity = ResultHelpers.toEntity(url)
                        val database = dao.database
                        val outcome = await { dao.update(entity) }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 28 updates many URLs in one DAO call, converting each element to an entity as
            // case 25 does.
            28 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as AccessUseCase).repository
                        val list = argument as ArrayList<*>
                        label = 1
                        val dao = repository.urlDao
                        val size = ListHelpers.collectionSize(list)
                        val entities = ArrayList<Any?>(size)
                        for (url in list) {
                            entities.add(ResultHelpers.toEntity(url as URL))
                        }
                        val outcome = await { dao.update(entities as List<URLDb>) }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultHelpers.throwOnFailure(data)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Any other case id runs the settings update: the block maps the current
                // UserSettings to new ones, and updateSettings' result is returned, either
                // directly or through label 1.
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(data)
                        val repository = (receiver as DataStoreUseCase).settingsRepository
                        val block = argument as Function1<Any?, Any?>
                        label = 1
                        return await { repository.updateSettings(block as (UserSettings) -> UserSettings) }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(data)
                        return data
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}

/** Runs [block] as this task's next suspend step: its result, or COROUTINE_SUSPENDED (it then resumes this task). */
private fun SuspendLambdaTask.await(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

/**
 * DataStore state that holds a value; case 2 passes that value to its block.
 */
private typealias DataState = Data<Any?>
/**
 * Update message carrying the transform, the caller context and the lastState that case 1 compares
 * against.
 */
private typealias UpdateMessage = Message.Update<Any?>
/**
 * Read failure state whose readException case 1 throws.
 */
private typealias ReadErrorState = ReadException<Any?>
/**
 * Terminal state whose finalException case 1 throws.
 */
private typealias FinalState = Final<Any?>
/**
 * Initializer API that case 0 passes to Migrations.runAll.
 */
private typealias MigrationApi = InitializerApi<Any?>
