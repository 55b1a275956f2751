package coroutines;

import Z2.q_2;

import l3.p_2;

import m3.k_2;

public abstract class StartCoroutineKt {
   public static final void startCoroutine(p_2 block, Object receiver, Continuation completion) {
      k_2.e(block, "<this>");
      k_2.e(completion, "completion");
      completion = d3.b_2.b(d3.b_2.a(block, receiver, completion));
      Z2.k_2.a_2 resultCompanion = Z2.k_2.f;
      // The block starts only with this resume on the continuation built above, not on the
      // caller's completion.
      completion.resumeWith(Z2.k_2.a(q_2.a));
   }
}
