/*
 * Gives a coroutine context element a fixed key and routes folding, key removal, lookup and
 * merging to the stock Element helpers, so a subclass only has to choose its key. The element then
 * behaves as a context that holds just itself.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A context element with a fixed key. All lookups, removals, folds and merges defer to the shared
 * helpers in CoroutineContext.Element.DefaultImpls.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final CoroutineContext.Key key;

   public AbstractContextElement(CoroutineContext.Key key) {
      // A null key is rejected here because every default helper compares against the key that
      // getKey returns.
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public CoroutineContext.Key getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
