package app.focus

internal suspend fun HomeViewModel.watchListFetch(append: Boolean) {
    val session = repository.currentAccount.value ?: return
    val response = repository.apiClient.request(
        "/api/v1/watch/lists?after=${if (append) lastSyncTime else 0}",
        bearer = session.token
    )
    // Drop the response if the account signed out or changed while the request was pending.
    if (repository.currentAccount.value?.token != session.token) return
    val items = response.getJSONArray("items")
    val fetched = (0 until items.length()).map { index ->
        val item = items.getJSONObject(index)
        ListChoice(
            localId = item.getLong("id"),
            title = item.getString("title"),
            supported = item.getBoolean("supported"),
            reason = item.optString("reason"),
            source = item.optString("source", "general")
        )
    }
    // Appending keeps earlier pages; a fresh fetch starts from cursor 0 and replaces them.
    downloadItems.value = if (append) downloadItems.value + fetched else fetched
    lastSyncTime = response.getLong("next_after")
    pickerVisible.value = response.getBoolean("has_more")
}
