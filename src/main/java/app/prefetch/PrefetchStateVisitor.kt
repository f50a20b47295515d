package app.prefetch

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import auth.AuthCodeHolder
import kotlin.jvm.internal.Ref
import prefetch.PrefetchItem

/**
 * Serves as the callback for node traversals, with kind choosing the behavior and the result
 * written into state. Kind 0 keeps the first attached node and stops. Kind 1 keeps the first
 * PrefetchItem that should prefetch. Kind 2 keeps the last AuthCodeHolder seen. Any other kind
 * collects each node's prefetch state and skips its subtree.
 */
class PrefetchStateVisitor(
    private val kind: Int,
    private val state: Ref.ObjectRef<Any?>
) : Function1<Any, Any> {

    override fun invoke(node: Any): Any {
        return when (kind) {
            0 -> {
                val candidate = node as TraversableNode
                // Only an attached node is taken; returning false stops the traversal
                if ((candidate as Modifier.Node).node.isAttached) {
                    state.element = candidate
                    false
                } else {
                    true
                }
            }
            1 -> {
                val item = node as PrefetchItem

                // The check that state is empty means later matches never replace the first.
                if (state.element == null && item.shouldPrefetch) {
                    state.element = item
                }

                true
            }
            2 -> {
                val filtered = node as AuthCodeHolder
                // Each visit overwrites the previous holder.
                state.element = filtered
                true
            }
            else -> {
                val prefetchNode = node as TraversableNode
                // getMethod finds only public methods, so a node without a public getPrefetchState
                // throws.
                val target =
                    prefetchNode.javaClass.getMethod("getPrefetchState").apply { isAccessible = true }.invoke(prefetchNode) as LazyLayoutPrefetchState

                val selected = state.element as MutableList<LazyLayoutPrefetchState>?

                state.element = selected?.apply {
                    add(target)
                } ?: mutableListOf(target)

                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
