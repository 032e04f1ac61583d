// Stand-in name for androidx.activity's ActivityResultCallback as FragmentManager's permission-result callback uses it: an alias of the real type.
package result

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
