/*
 * Passes "dd-tracing-v1" to its base class and overrides two methods. The first builds a q6.b_2
 * from the context, six values read from a5.a_2, and two results taken from its y. The second
 * builds an r6.a_2 from the inherited b and two more a5.a_2 values.
 */
package tracing

import android.content.Context

internal object TracingIntegration : a5.b_2("dd-tracing-v1") {

    override fun a(
        context: Context,
        options: z4.b_2.c_2
    ): f5.f_2 {
        val sdkCoreInstance = a5.a_2.y
        val clock = a5.a_2.h
        val sampler = a5.a_2.f
        val propagator = a5.a_2.j
        val serviceName = a5.a_2.s
        val executorService = sdkCoreInstance.b()
        val logger = a5.a_2.i
        val config = sdkCoreInstance.a()
        return q6.b_2(
            context,
            config,
            clock,
            sampler,
            propagator,
            serviceName,
            executorService,
            logger
        )
    }

    override fun b(): l5.b_2 {
        return r6.a_2(
            b,
            a5.a_2.m,
            a5.a_2.k
        )
    }
}
