package app.focus

internal suspend fun HomeViewModel.loadTaskPage(plan: FolderTier, append: Boolean) {
    val account = repository.currentAccount.value ?: return
    // Appending continues from the offset saved by the previous page; a fresh load starts at 0.
    val offset = if (append) retryCount else 0
    val response = repository.api.request("/api/v1/watch/tasks?plan_id=${plan.id}&offset=$offset", token = account.token)
    // The account may have changed while the request was running.
    if (repository.currentAccount.value?.token != account.token) return
    val items = response.getJSONArray("items")
    val page = (0 until items.length()).map { index ->
        val item = items.getJSONObject(index)
        FocusTask(plan.id, item.getString("id"), item.getString("title"), item.getLong("stage_id"), plan.source, item.optLong("module_id"), item.optLong("topic_id"))
    }
    taskItems.value = if (append) taskItems.value + page else page
    // Saved so the next append asks for the page after this one.
    retryCount = response.getInt("next_offset")
    noiseEnabled.value = response.getBoolean("has_more")
}

/** A page of a list's tasks as a job for runIfIdle ("load more" appends); the body is [loadTaskPage]. */
class LoadListTasks(
    private val viewModel: HomeViewModel,
    private val list: FolderTier,
    private val append: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadTaskPage(list, append)
}
