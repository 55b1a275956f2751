/*
 * Implements a coroutine context with no elements as one shared instance. Lookups find nothing,
 * folding returns the initial value, removal changes nothing, and adding another context returns
 * that context.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext instance = new EmptyContext();

   /**
    * The private constructor leaves instance as the only way code here obtains one.
    */
   private EmptyContext() {
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return initial;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Merging onto the empty context yields the other context unchanged, so empty is the
      // identity for plus.
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
