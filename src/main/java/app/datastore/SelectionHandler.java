/*
 * Runs one of two handlers, picked by the opcode and fed by three captured objects. With opcode 0
 * the argument is a throwable: it goes to the completion object and to the owner's channel, and
 * then leftover elements are taken from that channel one at a time and passed, each with the
 * throwable, to a FoldFunction until none is left. Any other opcode takes a Boolean. When it is
 * true, the captured item becomes the selection in the w_2 holder, every other item in the list is
 * set to false, and the selected item is set true through setValueSilence.
 */
package app.datastore;

import androidx.picker.loader.select.SelectableItem;

import ee.q1_2;
import functions.Function1;
import intrinsics.Intrinsics;
import stdlib.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectionHandler implements Function1 {
    public final int opcode;
    /**
     * first, second and third are cast per opcode: completion, owner and fold function for 0, or
     * holder, item and list otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SelectionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                a1.j_2 completion = (a1.j_2) this.first;
                a1.p_2 owner = (a1.p_2) this.second;
                FoldFunction foldFunction = (FoldFunction) this.third;
                Throwable th = (Throwable) obj;
                // The completion object and the channel both get the throwable before draining
                // starts.
                completion.j(th);
                ge.c_2 channel = (ge.c_2) owner.l;
                channel.h(th, false);
                // Drains the remaining elements and hands each one to the fold function.
                while (true) {
                    channel.getClass();
                    AtomicLongFieldUpdater atomicLongFieldUpdater = ge.c_2.k;
                    long receiveIndex = atomicLongFieldUpdater.get(channel);
                    AtomicLongFieldUpdater atomicLongFieldUpdater2 = ge.c_2.j;
                    long sendStatus = atomicLongFieldUpdater2.get(channel);
                    receive:
                    {
                        // When channel.r reports true at once, the element is taken from channel.m
                        // and wrapped in ge.h.
                        if (channel.r(sendStatus, true)) {
                            obj = new ge.h(channel.m());
                        } else {
                            ge.i_2 failedResult = ge.j_2.a;
                            // Compares receiveIndex with the low 60 bits of sendStatus; when it is
                            // not below them, this pass ends with the failed-result marker.
                            if (receiveIndex < (sendStatus & 0xfffffffffffffffL)) {
                                e8.j_2 waiter = ge.e_2.k;
                                ge.k_2 segment = (ge.k_2) ge.c_2.o.get(channel);
                                while (!channel.r(atomicLongFieldUpdater2.get(channel), true)) {
                                    // Claims the next index atomically and splits it into a
                                    // segment id and a slot; e.g. with a segment size of 32, index
                                    // 70 is segment 2, slot 6.
                                    long andIncrement = atomicLongFieldUpdater.getAndIncrement(channel);
                                    long segmentSize = ge.e_2.b;
                                    long segmentId = andIncrement / segmentSize;
                                    int index = (int) (andIncrement % segmentSize);
                                    if (segment.c != segmentId) {
                                        // When the cached segment has another id, channel.l
                                        // supplies a replacement; a null result starts the loop
                                        // over with a new index.
                                        ge.k_2 foundSegment = channel.l(segmentId, segment);
                                        if (foundSegment == null) {
                                            continue;
                                        }
                                        segment = foundSegment;
                                    }
                                    obj = channel.A(segment, index, andIncrement, waiter);
                                    // The slot result picks the path: ge.e_2.m ends this pass with
                                    // the failed-result marker, ge.e_2.n throws, ge.e_2.o tries
                                    // another index, and any other value is the element taken.
                                    if (obj == ge.e_2.m) {
                                        q1_2 waiterHandle = (Object) waiter instanceof q1_2 ? (q1_2) (Object) waiter : null;
                                        if (waiterHandle != null) {
                                            waiterHandle.a(segment, index);
                                        }
                                        channel.C(andIncrement);
                                        segment.h();
                                        obj = failedResult;
                                        break receive;
                                    }
                                    if (obj != ge.e_2.o) {
                                        if (obj == ge.e_2.n) {
                                            throw new IllegalStateException("unexpected");
                                        }
                                        segment.a();
                                        break receive;
                                    } else if (andIncrement < channel.p()) {
                                        segment.a();
                                    }
                                }
                                // Reached when the loop stops because channel.r reports true; the
                                // element then comes from channel.m.
                                obj = new ge.h(channel.m());
                            } else {
                                obj = failedResult;
                            }
                        }
                    }
                    // The failed-result marker and a null element both end the drain with Unit.
                    if (obj instanceof ge.i_2) {
                        obj = null;
                    }
                    if (obj == null) {
                        return Unit.a;
                    }
                    // Each element drained goes to the fold function with the original throwable,
                    // and the fold's result is dropped.
                    foldFunction.invoke(obj, th);
                }
            default:
                lb.w_2 selected = (lb.w_2) this.first;
                SelectableItem selectableItem = (SelectableItem) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                // A false value leaves the holder and every item unchanged.
                if (((Boolean) obj).booleanValue()) {
                    selected.i = selectableItem;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Only items that Intrinsics.a does not match with the selection go into
                        // the reset list.
                        if (!Intrinsics.a((SelectableItem) next, selected.i)) {
                            arrayList2.add(next);
                        }
                    }
                    // The other items are set false with setValue first; the selection is set true
                    // afterwards with setValueSilence.
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ((SelectableItem) it2.next()).setValue(Boolean.FALSE);
                    }
                    ((SelectableItem) selected.i).setValueSilence(Boolean.TRUE);
                }
                return Unit.a;
        }
    }
}
