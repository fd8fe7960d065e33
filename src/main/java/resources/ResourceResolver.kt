package resources

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

/** Theme attribute lookup, on material's MaterialAttributes. */
object ResourceResolver {
    @JvmStatic
    fun resolve(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    /** As resolve, but a missing attribute throws, naming the component that needs it. */
    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, component: String?): TypedValue =
        resolve(context, attr) ?: throw IllegalArgumentException(
            "$component requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme.")
}
