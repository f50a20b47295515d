// Stand-in for an R8-merged Compose prefetch node (not identified): PrefetchStateVisitor reads shouldPrefetch.
package prefetch;

public interface PrefetchItem {
    boolean getShouldPrefetch();
}
