package coroutines;

import coroutines.g_2;

import java.io.Serializable;

import l3.p_2;

import m3.k_2;

/**
 * Neutral context. Folding returns the initial value, lookups find nothing, removal changes
 * nothing, and adding a context yields it unchanged.
 */
public final class EmptyContext implements g_2, Serializable {
   public static final EmptyContext instance = new EmptyContext();

   private EmptyContext() {
   }

   @Override
   public Object E(Object initial, p_2 operation) {
      k_2.e(operation, "operation");
      return initial;
   }

   @Override
   public g_2 G(g_2.c_2 key) {
      k_2.e(key, "key");
      return (g_2)this;
   }

   @Override
   public g_2.b_2 a(g_2.c_2 key) {
      k_2.e(key, "key");
      return null;
   }

   @Override
   public int hashCode() {
      // Every instance hashes to 0, so all of them land in the same hash bucket.
      return 0;
   }

   @Override
   public g_2 m0(g_2 context) {
      k_2.e(context, "context");
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
