/*
 * Holds a numeric value that may be driven by a ValueAnimator, and falls back to a fixed initial
 * value while no animator is attached or it reports no animated value. The collector constructors
 * choose the flavour: one starts from Integer -1 with state 0, and the other starts from Float
 * -1.0 with state 1. The plain constructor leaves state at 0 and collector null. New values go
 * through dispatchValue, which launches a coroutine on the current owner's dispatcher, and dispose
 * tears down any attached animator.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.datastore.SuspendLambdaDispatcher;

import app.coroutines.CoroutineHelpers;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.MutableValueFlow;

import app.values.ValueProducer;
import app.values.ValueCollector;

import app.main.FlowOwner;

import app.functions.SuspendCallable;

import app.runtime.UiDispatcher;

import app.scheduler.IoDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedValueFlow implements MutableValueFlow {
   public ValueAnimator animator;
   public SuspendCallable collector;
   public final Number initialValue;
   public final ValueProducer producer;
   /**
    * This is 0 for the Integer-based flow and 1 for the Float-based one, and dispose switches on
    * it.
    */
   public int state;

   public AnimatedValueFlow(Number initialValue, ValueProducer producer) {
      super();
      this.initialValue = initialValue;
      this.producer = producer;
   }

   public AnimatedValueFlow(ValueProducer producer, ValueCollector collector) {
      this(Integer.valueOf(-1), producer);
      state = 0;
      this.collector = collector;
   }

   public AnimatedValueFlow(ValueProducer producer, ValueCollector collector, byte variant) {
      this(Float.valueOf(-1.0F), producer);
      state = 1;
      this.collector = collector;
   }

   /**
    * While no animator is attached or it reports null, this returns initialValue, for example
    * Integer -1 after the first collector constructor.
    */
   public final Object getCurrentValue() {
      Object animatedValue;
      ValueAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         animatedValue = currentAnimator.getAnimatedValue();
      } else {
         animatedValue = null;
      }

      return animatedValue == null ? this.initialValue : animatedValue;
   }

   public final void dispatchValue(Number value) {
      UiDispatcher mainDispatcher = FlowOwner.current.dispatcher;
      // A null dispatcher fails here, before any scope is created.
      Intrinsics.checkNotNullParameter(mainDispatcher, "dispatcher");
      CoroutineHelpers.launch(CoroutineHelpers.createScope(mainDispatcher), null, new SuspendLambdaDispatcher(this, value, this.producer, null, 12), 3);
   }

   @Override
   public void dispose() {
      switch (this.state) {
         case 1:
            {
               // Listeners are removed before cancel because ValueAnimator.cancel notifies
               // onAnimationCancel and onAnimationEnd, so attached listeners get no callback from
               // this teardown.
               ValueAnimator currentAnimator = this.animator;
               if (currentAnimator != null) {
                  currentAnimator.removeAllListeners();
                  currentAnimator.cancel();
               }
               return;
            }
         default:
            {
               ValueAnimator currentAnimator = this.animator;
               if (currentAnimator != null) {
                  currentAnimator.removeAllListeners();
                  currentAnimator.cancel();
               }
               return;
            }
      }
   }
}
