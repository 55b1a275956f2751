/*
 * Builds a key that stands for a subtype of the elements stored under a base key. matches accepts
 * either this key or the topmost base key, and tryCast narrows an element through the supplied
 * function.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements CoroutineContext.Key {
   private final Function1 safeCast;
   private final CoroutineContext.Key topKey;

   public AbstractContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      Intrinsics.checkNotNullParameter(safeCast, "safeCast");
      this.safeCast = safeCast;
      // Collapses chains of such keys, so a key built on a key built on K still records K as its
      // top key.
      AbstractContextKey baseContextKey = baseKey instanceof AbstractContextKey ? (AbstractContextKey)baseKey : null;
      if (baseContextKey != null) {
         baseKey = baseContextKey.topKey;
      }

      this.topKey = baseKey;
   }

   public final boolean matches(CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      boolean result;
      // Both checks compare by identity. A subkey of K matches itself and K, but not a sibling
      // subkey of K.
      if (key != this && this.topKey != key) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // Returns whatever the supplied function yields, cast to Element.
      return (CoroutineContext.Element)this.safeCast.invoke(element);
   }
}
