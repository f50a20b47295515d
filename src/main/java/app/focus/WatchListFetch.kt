/*
 * Loads task lists from the server page by page using a time cursor, and separately fills the
 * download rows from repository.musicDownloads. lastSyncTime holds the cursor between calls: a
 * fresh load asks from 0 and replaces the list, while an append asks after the stored cursor and
 * adds to it. pickerVisible follows the server's has_more flag.
 */
package app.focus

import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeViewModel.watchListFetch(append: Boolean) {
    // With no signed-in account nothing is requested and the list stays as it is.
    val session = repository.currentAccount.value ?: return
    val response = repository.apiClient.request(
        "/api/v1/watch/lists?after=${if (append) lastSyncTime else 0}",
        bearer = session.token
    )
    // If the account changed or signed out during the request, the page belongs to another token
    // and is discarded.
    if (repository.currentAccount.value?.token != session.token) return
    val items = response.getJSONArray("items")
    val fetched = (0 until items.length()).map { index ->
        val item = items.getJSONObject(index)
        ListChoice(
            item.getLong("id"),
            item.getString("title"),
            item.getBoolean("supported"),
            item.optString("reason"),
            item.optString("source", "general")
        )
    }
    // 20 items on screen plus an appended 10-item page give 30; a non-append load replaces them.
    listItems.value = if (append) listItems.value + fetched else fetched
    // The cursor is stored only after the items parse, so a page that throws earlier leaves it
    // unchanged.
    lastSyncTime = response.getLong("next_after")
    pickerVisible.value = response.getBoolean("has_more")
}

/** A page of task lists as a job for runIfIdle ("load more" appends); the body is [watchListFetch]. */
class LoadLists(private val viewModel: HomeViewModel, private val append: Boolean) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.watchListFetch(append)
}

/** Fills the downloads tab with the current user's download rows. */
class WatchListFetch(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Replaces the whole download list with the rows for the current user id.
        viewModel.downloadItems.value = repository.musicDownloads.queryDownloads(repository.currentUserId())
    }
}
