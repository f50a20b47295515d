/*
 * Starts playback of the given tracks from startIndex via PlaybackManager.
 */
package app.focus

internal suspend fun HomeViewModel.updateMusicQueue(tracks: List<Sound>, startIndex: Int) {
    PlaybackManager.instance.playQueue(repository.context, tracks, startIndex)
}
