package coroutines;

import coroutines.g_2;

import l3.p_2;

import m3.k_2;

/**
 * A context element with a fixed key. All lookups, removals, folds and merges defer to the shared
 * helpers in g_2.b_2.a_2.
 */
public abstract class AbstractContextElement implements g_2.b_2 {
   private final g_2.c_2 key;

   public AbstractContextElement(g_2.c_2 key) {
      k_2.e(key, "key");
      this.key = key;
   }

   @Override
   public Object E(Object initial, p_2 operation) {
      return g_2.b_2.a_2.a(this, initial, operation);
   }

   @Override
   public g_2 G(g_2.c_2 key) {
      return g_2.b_2.a_2.c(this, key);
   }

   @Override
   public g_2.b_2 a(g_2.c_2 key) {
      return g_2.b_2.a_2.b(this, key);
   }

   @Override
   public g_2.c_2 getKey() {
      return this.key;
   }

   @Override
   public g_2 m0(g_2 context) {
      return g_2.b_2.a_2.d(this, context);
   }
}
