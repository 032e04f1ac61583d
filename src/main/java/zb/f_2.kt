/*
 * Gives j two behaviours, picked by i, which the chosen constructor fixes. The shared instance j
 * (i = 0) keeps only the nd.c_2 items from a list built out of the module and hands them to
 * xa.j_2.H0. An instance built with an l_2 (i = 1) returns whether the descriptor's fqName is a
 * key of d_2.j.
 */
package zb

import ac.b0_2
import dc.a0_2

class f_2 : kb.b_2 {
    companion object {
        @JvmField
        val j = f_2()
    }

    @JvmField
    val i: Int

    constructor() {
        i = 0
    }

    constructor(owner: l_2) {
        i = 1
    }

    override fun j(o: Any?): Any? {
        when (i) {
            0 -> {
                val module = o as b0_2
                val iterable = i6.e_2.A((module.j0(g_2.f) as a0_2).n, a0_2.q[0]) as List<*>
                val list = ArrayList<Any?>()
                for (item in iterable) {
                    if (item is nd.c_2) {
                        list.add(item)
                    }
                }
                return xa.j_2.H0(list) as nd.c_2?
            }
            else -> {
                val descriptor = o as ac.c_2
                var matches = false
                // Only when k() returns 1 is the cast to ac.e_2 made; any other value returns
                // false.
                if (descriptor.k() == 1) {
                    val classDescriptor = descriptor.q_3() as ac.e_2
                    val fqName = cd.e_2.g(classDescriptor)
                    if (d_2.j.containsKey(fqName)) {
                        matches = true
                    }
                }
                return matches
            }
        }
    }
}
