// Stand-in name for Volley's Response as ExecutorDelivery.postResponse takes it: an alias of the real class.
package request

typealias QueuedResponse = com.android.volley.Response<*>
