package coroutines;

import coroutines.g_2;

import l3.l_2;

import m3.k_2;

public abstract class AbstractContextKey implements g_2.c_2 {
   private final l_2 safeCast;
   private final g_2.c_2 topKey;

   public AbstractContextKey(g_2.c_2 baseKey, l_2 safeCast) {
      k_2.e(baseKey, "baseKey");
      k_2.e(safeCast, "safeCast");
      this.safeCast = safeCast;
      // Keys chain to the outermost base. A key derived from another derived key still records the
      // first base as topKey.
      AbstractContextKey baseContextKey = baseKey instanceof AbstractContextKey ? (AbstractContextKey)baseKey : null;
      if (baseContextKey != null) {
         baseKey = baseContextKey.topKey;
      }

      this.topKey = baseKey;
   }

   public final boolean matches(g_2.c_2 key) {
      k_2.e(key, "key");
      boolean result;
      // Matches this key or its top base key only. An intermediate key in the chain does not
      // match.
      if (key != this && this.topKey != key) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final g_2.b_2 tryCast(g_2.b_2 element) {
      k_2.e(element, "element");
      return (g_2.b_2)this.safeCast.h(element);
   }
}
